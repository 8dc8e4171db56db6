/*
 * Tests the brand screens as a user reaches them by taps. The "Марки" category lists the brands,
 * and a brand opens MarkActivity with a history page in its WebView. The read-more button loads
 * the brand's second page. The models button opens a chooser whose picks lead to ModelDetails or
 * to a dialog for a model that is not available. Each test starts from the launcher, so the splash
 * runs before every walk through the tree.
 */
package turBO.avtoatua.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrandsTest {

    @Before
    public void setUp() throws Exception {
        // Resets the section remembered last, so each test's tree starts as a fresh process has
        // it.
        AppDriver.reset();
    }

    /**
     * Taps the first row with the brand's title and returns the MarkActivity that the tap asked
     * for; next fails if some other activity was started.
     */
    private static MarkActivity openBrand(ItemDetailActivity brands, String brand) {
        AppDriver.tapRow(AppDriver.rows(brands), brand);
        return AppDriver.next(brands, MarkActivity.class);
    }

    private static String url(MarkActivity mark) {
        return shadowOf((WebView) mark.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** Opens the brand's model chooser and returns what it offers. */
    private static AlertDialog chooser(MarkActivity mark, List<String> offered) {
        // The dialog is read as Robolectric's latest alert dialog, so this relies on the click
        // opening it at once; the text of each adapter item is appended to offered.
        mark.findViewById(R.id.btn_models).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter adapter = dialog.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) offered.add(adapter.getItem(i).toString());
        return dialog;
    }

    @Test
    public void brandPageLoadsWithItsSecondPage_andChooserOpensADatabaseModel() {
        ItemDetailActivity brands = AppDriver.openCategory("Автомобили", "Марки");
        assertEquals(23, AppDriver.rows(brands).getAdapter().getCount());

        MarkActivity paz = openBrand(brands, "ПАЗ");
        assertEquals("file:///android_asset/history/mark_paz.html", url(paz));
        Button more = paz.findViewById(R.id.btn_readmore);
        more.performClick();
        assertEquals("file:///android_asset/history/mark_paz2.html", url(paz));
        // After the second page is loaded, the same button offers the way back to the start.
        assertEquals("< В начало", more.getText().toString());

        List<String> offered = new ArrayList<>();
        AlertDialog dialog = chooser(paz, offered);
        assertEquals(List.of("ПАЗ-672"), offered);
        shadowOf(dialog).clickOnItem(0);
        AppDriver.next(paz, ModelDetails.class);
    }

    @Test
    public void builtInBrandOffersItsModels_andADisabledOneShowsTheProDialog() {
        ItemDetailActivity brands = AppDriver.openCategory("Автомобили", "Марки");
        MarkActivity gaz = openBrand(brands, "ГАЗ");
        List<String> offered = new ArrayList<>();
        AlertDialog dialog = chooser(gaz, offered);
        // One chooser entry can name several models, joined by commas.
        assertEquals("ГАЗ-А, ГАЗ-АА, ГАЗ-ММ, ГАЗ-ААА, ГАЗ-03-30", offered.get(0));

        shadowOf(dialog).clickOnItem(offered.indexOf("ГАЗ-Сайбер (PRO)"));
        assertEquals("Эта модель недоступна!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // The chooser is opened again for the second pick. The index still comes from the first
        // listing, which holds only while the chooser offers the same entries in the same order.
        dialog = chooser(gaz, new ArrayList<>());
        shadowOf(dialog).clickOnItem(offered.indexOf("ГАЗ-21 «Волга»"));
        ModelDetails details = AppDriver.next(gaz, ModelDetails.class);
        assertTrue(AppDriver.page(details).contains("<h1 style='color:#60c000'>ГАЗ-21 «Волга»</h1>"));
    }

    @Test
    public void everyBrandHasBothHistoryPages() throws Exception {
        ItemDetailActivity brands = AppDriver.openCategory("Автомобили", "Марки");
        ListView rows = AppDriver.rows(brands);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            shadowOf(rows).performItemClick(i);
            String url = url(AppDriver.next(brands, MarkActivity.class));
            // Strips the asset prefix and derives the second page by the naming rule, so
            // history/mark_paz.html gives history/mark_paz2.html. open throws if either asset is
            // missing, which fails the test.
            String page = url.substring("file:///android_asset/".length());
            brands.getAssets().open(page).close();
            brands.getAssets().open(page.replace(".html", "2.html")).close();
        }
    }
}
