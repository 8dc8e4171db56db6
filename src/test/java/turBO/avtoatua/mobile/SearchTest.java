/*
 * Checks the search box in the category screens' app bar. Each test opens a category through
 * AppDriver, types into the SearchView and reads the list's titles back. A one-character query
 * keeps every row, while two or more characters narrow the list. Matching ignores case, since
 * lowercase queries find capitalised titles. Clearing the query restores the full list.
 * AppDriver.reset runs before every test, so each one starts from the same state.
 */
package turBO.avtoatua.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.reset();
    }

    /**
     * Robolectric's shadow exposes the activity's created options menu, and the search item's
     * action view is the SearchView. The menu must already exist when this is called.
     */
    private static SearchView searchView(ItemDetailActivity activity) {
        return (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.app_bar_search).getActionView();
    }

    @Test
    public void searchFiltersCarsFromTwoCharacters() {
        ItemDetailActivity cars = AppDriver.openCategory("Автомобили", "Легковые");
        ListView rows = AppDriver.rows(cars);
        int all = rows.getAdapter().getCount();

        // Passing false as the submit flag only changes the text, so the filter has to react to
        // text changes alone.
        searchView(cars).setQuery("нива", false);
        assertEquals(Arrays.asList("ВАЗ-2121 Нива"), AppDriver.titles(AppDriver.rows(cars)));

        // With a single character, the list must fall back to the count taken before any search.
        searchView(cars).setQuery("н", false);
        assertEquals(all, AppDriver.rows(cars).getAdapter().getCount());
    }

    @Test
    public void searchFiltersTrucksAndBusesFromTheDatabase() {
        ItemDetailActivity trucks = AppDriver.openCategory("Автомобили", "Грузовые");
        searchView(trucks).setQuery("урал", false);
        assertEquals(Arrays.asList("Урал-4320"), AppDriver.titles(AppDriver.rows(trucks)));

        ItemDetailActivity buses = AppDriver.openCategory("Городской транспорт", "Автобусы");
        searchView(buses).setQuery("лаз", false);
        assertEquals(Arrays.asList("ЛАЗ-695"), AppDriver.titles(AppDriver.rows(buses)));
    }

    @Test
    public void searchFiltersTrolleybusesTramsAndMotorcycles_andAnErasedQueryListsThemAllAgain() {
        // Each row holds the section, the category, the query and the only title that query may
        // leave.
        for (String[] place : new String[][]{{"Городской транспорт", "Троллейбусы", "зиу-9", "ЗиУ-9"},
                {"Городской транспорт", "Трамваи", "tatra", "Tatra T3"}, {"Мототехника", "Мотоциклы", "урал", "Урал М-62"}}) {
            ItemDetailActivity list = AppDriver.openCategory(place[0], place[1]);
            int all = AppDriver.rows(list).getAdapter().getCount();
            searchView(list).setQuery(place[2], false);
            assertEquals(Arrays.asList(place[3]), AppDriver.titles(AppDriver.rows(list)));
            searchView(list).setQuery("", false);
            assertEquals(all, AppDriver.rows(list).getAdapter().getCount());
        }
    }
}
