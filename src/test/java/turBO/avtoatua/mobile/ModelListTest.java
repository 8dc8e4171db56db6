/*
 * Tests the model lists that a category opens in ItemDetailActivity. Built-in and database-stored
 * models are listed, and an enabled model opens ModelDetails. A disabled model answers with a Lite
 * toast for cars and buses, or with a dialog offering the PRO version for motorcycles, trams and
 * trains. A category with no stored models shows one placeholder row whose tap starts nothing.
 */
package turBO.avtoatua.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import turBO.avtoatua.mobile.db.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class ModelListTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.reset();
    }

    @Test
    public void passengerCarsListBuiltInModels_andAnEnabledOneOpensItsDetails() {
        ItemDetailActivity cars = AppDriver.openCategory("Автомобили", "Легковые");
        ListView rows = AppDriver.rows(cars);
        // containsAll checks only that these models are present, not their order or that nothing
        // else is listed.
        assertTrue(AppDriver.titles(rows).containsAll(Arrays.asList("ВАЗ-2101", "ГАЗ-24 «Волга»", "УАЗ-469")));

        AppDriver.tapRow(rows, "ВАЗ-2101");
        AppDriver.next(cars, ModelDetails.class);
    }

    @Test
    public void databaseCategoriesListTheirModels() {
        // Each call starts the app again through AppDriver.openCategory, so every category is
        // reached from a fresh splash and tree.
        assertRows("Автомобили", "Грузовые", "КамАЗ-5320", "МАЗ-500", "Урал-4320");
        assertRows("Городской транспорт", "Автобусы", "ЛАЗ-695", "ЛиАЗ-677", "ПАЗ-672");
        assertRows("Городской транспорт", "Троллейбусы", "ЗиУ-10", "ЗиУ-9");
        assertRows("Городской транспорт", "Трамваи", "Tatra T3", "РВЗ-6");
        assertRows("Железная дорога", "Москва", "ВЛ80", "ЭР2");
        assertRows("Мототехника", "Мотоциклы", "ИЖ Юпитер-3", "Урал М-62", "Минск М103");
    }

    @Test
    public void aModelWithNoPictureIsListedWithThePlaceholder() {
        ItemListActivity list = AppDriver.start();
        // Stored after start, since the splash fills the catalogues afresh; the test checks only
        // that a bus with a null picture still gets its row.
        AppDriver.addBus("ЛАЗ-699", null);

        assertTrue(AppDriver.titles(AppDriver.rows(AppDriver.openCategory(list, "Городской транспорт", "Автобусы"))).contains("ЛАЗ-699"));
    }

    private void assertRows(String section, String category, String... titles) {
        List<String> shown = AppDriver.titles(AppDriver.rows(AppDriver.openCategory(section, category)));
        assertTrue(category + ": " + shown, shown.containsAll(Arrays.asList(titles)));
    }

    @Test
    public void disabledModels_liteToastForCarsAndBuses_proDialogForMotorcyclesTramsAndTrains() {
        AppDriver.tapRow(AppDriver.rows(AppDriver.openCategory("Автомобили", "Легковые")), "УАЗ-469");
        assertEquals("Модель недоступна в Lite-версии программы!", ShadowToast.getTextOfLatestToast());
        // Both toasts have the same text, so clearing here makes the next check prove that a
        // second toast was shown.
        ShadowToast.reset();
        AppDriver.tapRow(AppDriver.rows(AppDriver.openCategory("Городской транспорт", "Автобусы")), "ЛиАЗ-677");
        assertEquals("Модель недоступна в Lite-версии программы!", ShadowToast.getTextOfLatestToast());

        for (String[] place : new String[][]{{"Мототехника", "Мотоциклы", "Минск М103"},
                {"Городской транспорт", "Трамваи", "РВЗ-6"}, {"Железная дорога", "Москва", "ЭР2"}}) {
            // Clears the recorded dialogs, so the dialog read below is the one this row's tap
            // opened.
            ShadowAlertDialog.reset();
            ItemDetailActivity detail = AppDriver.openCategory(place[0], place[1]);
            AppDriver.tapRow(AppDriver.rows(detail), place[2]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Эта Модель недоступна!", shadowOf(dialog).getTitle().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the main thread catch up after the click before the started activity is read;
            // its data must be the PRO address.
            AppDriver.idle(10);
            Intent store = shadowOf(detail).getNextStartedActivity();
            assertEquals(Config.url_pro, store.getDataString());
        }
    }

    @Test
    public void trucksWithNothingLoadedShowThePlaceholderRowAndToast() {
        ItemListActivity list = AppDriver.start();
        // Deletes every stored truck after the splash, so the truck list has nothing loaded to
        // show.
        DBHelper.DELETE_DB_rows(AppDriver.context(), "models", "veh_type = ?", new String[]{Config.vehTypesCdEnum.Truck});
        // Clears earlier toasts, so showedToast below counts only what the truck list shows.
        ShadowToast.reset();

        ItemDetailActivity trucks = AppDriver.openCategory(list, "Автомобили", "Грузовые");
        assertEquals(Arrays.asList("Во время загрузки отсутствовало интернет соединение!"), AppDriver.titles(AppDriver.rows(trucks)));
        assertTrue(ShadowToast.showedToast("Во время загрузки отсутствовало интернет соединение!"));
        AppDriver.tapRow(AppDriver.rows(trucks), "Во время загрузки отсутствовало интернет соединение!");
        // Tapping the placeholder row starts no activity.
        assertNull(shadowOf(trucks).getNextStartedActivity());
    }
}
