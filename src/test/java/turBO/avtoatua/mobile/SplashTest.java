/*
 * Checks the splash screen and a repeated start. Building WelcomeActivity must start the push
 * service and fill the category, model and database catalogues. Tapping the logo must start
 * ItemListActivity. The splash must then finish on its own after starting ItemListActivity a
 * second time. A second AppDriver.start in the same process must leave the catalogue sizes
 * unchanged. Opening one railway entry must start only one detail screen.
 */
package turBO.avtoatua.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import turBO.avtoatua.mobile.content.Category;
import turBO.avtoatua.mobile.content.MarkCollection;
import turBO.avtoatua.mobile.content.Model;
import turBO.avtoatua.mobile.content.ModelCollection;
import turBO.avtoatua.mobile.content.ModelData;
import turBO.avtoatua.mobile.db.DBHelper;
import turBO.avtoatua.mobile.db.MyFirebaseInstanceId;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.reset();
    }

    @Test
    public void splashFillsCatalogues_importsAssets_startsPushService_andHandsOverToTree_asTheLogoDoes() throws Exception {
        // setup() drives the activity through its normal launch, so every check below sees the
        // state the splash left.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertEquals(MyFirebaseInstanceId.class.getName(),
                shadowOf(welcome).getNextStartedService().getComponent().getClassName());
        assertEquals("Легковые", Category.getTitle(1));
        assertEquals("Железная дорога", Category.getTitle(12));
        // The last index, getCount() - 1, is the final category.
        assertEquals("Ж/Д новости СНГ", Category.getTitle(Category.getCount() - 1));
        assertTrue(ModelData.getCarsList(Model.VehTypes.TYPE_MOTO).size() > 0);
        assertEquals(3, DBHelper.GET_CATEGORIES(Config.trainsCategoryId, welcome).size());
        // The two truck model lists are added together, so only their combined total of two is
        // fixed.
        assertEquals(2, DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Truck, 605, welcome).size() + DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Truck, 788, welcome).size());
        assertEquals(2, DBHelper.GET_TRAINS_LIST(102, welcome).size());

        welcome.findViewById(R.id.imageView).performClick();
        assertEquals(ItemListActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // Idling lets the splash's delayed hand-over run, and waitFor allows up to 10000 ms for it
        // to finish the activity.
        AppDriver.idle(500);
        assertTrue(AppDriver.waitFor(welcome::isFinishing, 10000));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ItemListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aSecondStartInTheSameProcessKeepsOneCopyOfEachCatalogue() {
        AppDriver.start();
        // These sizes are taken after the first start, so the second start must add nothing to any
        // catalogue.
        int cars = ModelData.getCarsList(Model.VehTypes.TYPE_CAR).size(), marks = MarkCollection.Marks.size(), models = ModelCollection.Models.size();
        ItemListActivity list = AppDriver.start();
        assertEquals(cars, ModelData.getCarsList(Model.VehTypes.TYPE_CAR).size());
        assertEquals(marks, MarkCollection.Marks.size());
        assertEquals(models, ModelCollection.Models.size());

        AppDriver.tap(AppDriver.content(list), "Железная дорога");
        AppDriver.tap(AppDriver.content(list), "Москва");
        AppDriver.next(list, ItemDetailActivity.class);
        // Once AppDriver.next has taken the detail screen's start, no further activity may be
        // queued.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
