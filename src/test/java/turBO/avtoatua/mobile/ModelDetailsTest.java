/*
 * Tests the model page, ModelDetails, opened by tapping a model row in a category list. It checks
 * the HTML its WebView was given for a car, a bus and a truck, including the specification tables
 * of buses and trucks. It also checks the message shown when a bus's specification is missing.
 * Finally it checks that a model without a picture shows none carried over from a model opened
 * earlier.
 */
package turBO.avtoatua.mobile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class ModelDetailsTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.reset();
    }

    /**
     * Starts the app, walks the tree to the category, taps the model's row and returns the
     * ModelDetails that the tap started.
     */
    private static ModelDetails open(String section, String category, String model) {
        ItemDetailActivity list = AppDriver.openCategory(section, category);
        AppDriver.tapRow(AppDriver.rows(list), model);
        return AppDriver.next(list, ModelDetails.class);
    }

    @Test
    public void carPageShowsNamePictureAndDescription_andCloses() {
        ModelDetails details = open("Автомобили", "Легковые", "ВАЗ-2121 Нива");
        String page = AppDriver.page(details);
        assertTrue(page.contains("ВАЗ-2121 Нива"));
        assertTrue(page.contains("src='file:///android_asset/va21.jpg'"));
        assertTrue(page.contains("постоянным полным приводом"));
        // Car pages carry no specification table.
        assertFalse(page.contains("Технические характеристики"));

        details.findViewById(R.id.btn_cancel2).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void aModelWithNoPictureDoesNotShowThePictureOfTheOneOpenedBefore() {
        ItemListActivity list = AppDriver.start();
        // The bus is stored after start, since the splash fills the catalogues afresh; its empty
        // picture address is the case under test.
        AppDriver.addBus("ЛАЗ-699", "");

        // The car page is opened first, so its picture is the one that could be left over.
        ItemDetailActivity cars = AppDriver.openCategory(list, "Автомобили", "Легковые");
        AppDriver.tapRow(AppDriver.rows(cars), "ВАЗ-2121 Нива");
        assertTrue(AppDriver.page(AppDriver.next(cars, ModelDetails.class)).contains("va21.jpg"));
        ItemDetailActivity buses = AppDriver.openCategory(list, "Городской транспорт", "Автобусы");
        AppDriver.tapRow(AppDriver.rows(buses), "ЛАЗ-699");
        assertFalse(AppDriver.page(AppDriver.next(buses, ModelDetails.class)).contains("va21.jpg"));
    }

    @Test
    public void busAndTruckPagesShowTheirSpecificationTables() {
        String bus = AppDriver.page(open("Городской транспорт", "Автобусы", "ЛАЗ-695"));
        assertTrue(bus.contains("Технические характеристики ЛАЗ-695Н:"));
        assertTrue(bus.contains("<td>Длина, м</td><td>9,19</td>"));
        assertTrue(bus.contains("src='file:///android_asset/laz695.jpg'"));

        String truck = AppDriver.page(open("Автомобили", "Грузовые", "КамАЗ-5320"));
        assertTrue(truck.contains("Технические характеристики КамАЗ-5320 бортовой:"));
        assertTrue(truck.contains("<td>Модель</td><td>КамАЗ-740.10</td>"));
        assertTrue(truck.contains("<td>Грузоподъемность, кг</td><td>8000</td>"));
    }

    @Test
    public void busWhoseModificationIsMissingSaysNotFound() {
        // ПАЗ-672 is listed among the buses, yet its page reports the specification as not found.
        String bus = AppDriver.page(open("Городской транспорт", "Автобусы", "ПАЗ-672"));
        assertTrue(bus.contains("Технические характеристики ПАЗ-672 не найдены"));
    }
}
