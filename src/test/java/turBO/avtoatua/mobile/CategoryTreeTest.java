/*
 * Tests the category tree that ItemListActivity shows after the splash. It checks which section
 * starts expanded, how taps expand sections and open a category's list, and the user agreement
 * link. It also checks the offline toast and the large-screen layout, where the list opens in a
 * side pane instead of a new activity.
 */
package turBO.avtoatua.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryTreeTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.reset();
    }

    @Test
    public void treeShowsSectionsAndCities_andTappingACategoryOpensItsList() {
        ItemListActivity list = AppDriver.start();
        View tree = AppDriver.content(list);

        // the car section opens expanded; the others show their titles only
        assertNotNull(AppDriver.find(tree, "Легковые"));
        assertNotNull(AppDriver.find(tree, "Городской транспорт"));
        // Buses belong to the collapsed city transport section, so their node is not yet in the
        // view tree.
        assertNull(AppDriver.find(tree, "Автобусы"));

        AppDriver.tap(tree, "Железная дорога");
        assertNotNull(AppDriver.find(tree, "Москва"));
        assertNotNull(AppDriver.find(tree, "Ж/Д новости СНГ"));

        AppDriver.tap(tree, "Городской транспорт");
        AppDriver.tap(tree, "Автобусы");
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The id is the category's position followed by "1", as DummyContent reads it, so "61"
        // means position 6.
        assertEquals("61", intent.getStringExtra("item_id"));

        // the section used last opens expanded next time
        View again = AppDriver.content(AppDriver.start());
        // Nothing within one test resets the remembered section, so the second start expands city
        // transport and collapses cars.
        assertNotNull(AppDriver.find(again, "Автобусы"));
        assertNull(AppDriver.find(again, "Легковые"));
    }

    @Test
    public void userAgreementOpensItsAddress() {
        ItemListActivity list = AppDriver.start();
        list.findViewById(R.id.userAgreement).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(turBO.avtoatua.mobile.Config.urls.userAgreementUrl, intent.getDataString());
    }

    @Test
    public void offlineResumeShowsToast() {
        // Marks the mobile network disconnected and clears the active network before the app
        // starts.
        AppDriver.setOnline(false);
        AppDriver.start();
        assertEquals("Не удалось подключиться! Проверьте интернет соединение!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenShowsTheListInTheSidePane() {
        ItemListActivity list = AppDriver.start();
        AppDriver.idle(10);
        // the side pane starts on the passenger cars
        assertNotNull(AppDriver.find(list.findViewById(R.id.item_detail_container), "ВАЗ-2101"));

        AppDriver.tap(AppDriver.content(list), "Марки");
        AppDriver.idle(10);
        // On a large screen the tap replaces the side pane's list and starts no activity.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertNotNull(AppDriver.find(list.findViewById(R.id.item_detail_container), "БелАЗ"));
    }
}
