/*
 * Tests the news part of the app against the news server that AppDriver.reset starts. The update
 * at splash stores posts, saves their pictures and records the day, downloading in a background
 * task under a progress dialog while the splash waits. Stored news fill the news categories and
 * open as articles, a notification opens the newest post of its category, and NewsActivity
 * requests the news page. Waits use real time because the downloads run off the main thread.
 */
package turBO.avtoatua.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import turBO.avtoatua.mobile.db.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        // The server is started once and shared, so its request log grows across tests; counts are
        // compared with the count taken at the start of a test.
        AppDriver.reset();
    }

    /**
     * The path where a downloaded news picture is expected: the files directory, news-media, then
     * the media id, so 71 gives news-media/71.jpg.
     */
    private static File picture(int mediaId) {
        return new File(AppDriver.context().getFilesDir() + "/news-media/" + mediaId + ".jpg");
    }

    /** Starts the app online with the update due and waits until the news pictures are saved. */
    private static ItemListActivity startAndUpdate() throws Exception {
        ItemListActivity list = AppDriver.start();
        AppDriver.idle(500);
        // All four pictures, 71 to 74, being present marks the end of the update; waitFor gives up
        // after 10 s of real time, and the assert then fails.
        assertTrue(AppDriver.waitFor(() -> picture(71).isFile() && picture(72).isFile() && picture(73).isFile() && picture(74).isFile(), 10000));
        return list;
    }

    @Test
    public void updateAtStartStoresNewsAndSavesTheirPictures() throws Exception {
        startAndUpdate();
        Context context = AppDriver.context();

        assertEquals(2, DBHelper.GET_NEWS(Config.newsCategories.Auto, context).size());
        assertTrue(DBHelper.IF_MEDIA_DOWNLOADED(71, context));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The last update is kept in the shared preferences under LAST_UPDATE, as the test's own
        // day in yyyy-MM-dd form.
        assertEquals(today, context.getSharedPreferences("NashTransportLite", 0).getString("LAST_UPDATE", ""));
    }

    @Test
    public void updateDownloadsOffTheMainThreadUnderItsDialog_andTheSplashHandsOverWhenItIsDone() throws Exception {
        List<Runnable> held = new ArrayList<>();
        // Holding every AsyncTask body in held keeps the download from running. The state before
        // it can then be checked: the dialog is shown, the splash is still open, and there is no
        // new request.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        int requests = Collections.frequency(AppDriver.server.requests(), "/wp-json/app/v1/news");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppDriver.idle(500);
        ProgressDialog dialog = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(welcome.isFinishing());
        assertEquals(requests, Collections.frequency(AppDriver.server.requests(), "/wp-json/app/v1/news"));

        // Runs the held task on a thread of its own, as a background thread would, then waits for
        // the main thread's part to finish the splash.
        Thread worker = new Thread(held.get(0));
        worker.start();
        worker.join();
        assertTrue(AppDriver.waitFor(welcome::isFinishing, 10000));
        assertFalse(dialog.isShowing());
        assertEquals(requests + 1, Collections.frequency(AppDriver.server.requests(), "/wp-json/app/v1/news"));
        AppDriver.next(welcome, ItemListActivity.class);
    }

    @Test
    public void offlineWithNothingStoredShowsTheNoConnectionToast() {
        AppDriver.setOnline(false);
        AppDriver.start();
        // With no connection and nothing stored, the splash shows this toast and stores no news.
        assertTrue(ShadowToast.showedToast("Нет соединения!\r\nЧасть данных может быть недоступна"));
        assertEquals(0, DBHelper.GET_NEWS(Config.newsCategories.Auto, AppDriver.context()).size());
    }

    @Test
    public void newsListsShowStoredNewsWithPictures_andATapOpensTheArticle() throws Exception {
        ItemListActivity list = startAndUpdate();

        ItemDetailActivity carNews = AppDriver.openCategory(list, "Автомобили", "Автоновости");
        ListView rows = AppDriver.rows(carNews);
        // newest post first, its title's quote entities turned into plain quotes
        assertEquals(List.of("Выставка Ретро-автомобили открылась в Москве", "Новый седан ВАЗ прошёл испытания"), AppDriver.titles(rows));
        ImageView picture = rows.getAdapter().getView(0, null, rows).findViewById(R.id.Icon);
        // The first row's icon must be a BitmapDrawable once the pictures are saved.
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);

        AppDriver.tapRow(rows, "Новый седан ВАЗ прошёл испытания");
        NewsContent article = AppDriver.next(carNews, NewsContent.class);
        String page = AppDriver.page(article);
        assertTrue(page.contains("Новый седан ВАЗ прошёл испытания"));
        assertTrue(page.contains("2026-12-01"));
        assertTrue(page.contains("Завод завершил ходовые испытания нового седана."));
        // The article page carries no caption markup from the post.
        assertFalse(page.contains("caption"));
        article.findViewById(R.id.btn_cancel2).performClick();
        assertTrue(article.isFinishing());

        // two posts of one day, both kept
        assertEquals(List.of("Трамвайная линия продлена до вокзала", "На маршруты вышли новые троллейбусы"),
                AppDriver.titles(AppDriver.rows(AppDriver.openCategory(list, "Городской транспорт", "Новости гортранса"))));
        assertEquals(List.of("Электропоезду ЭР2 исполнилось 64 года"),
                AppDriver.titles(AppDriver.rows(AppDriver.openCategory(list, "Железная дорога", "Ж/Д новости СНГ"))));
    }

    @Test
    public void notificationArticleShowsTheNewestPostOfItsCategory() throws Exception {
        // NewsContent gets its notification input through static state, set before create: media
        // 0, the body and category 0.
        NewsContent.set_media(0);
        Config.notifBody = "Новости каталога";
        Config.notifCategoryId = 0;
        ActivityController<NewsContent> controller = Robolectric.buildActivity(NewsContent.class).create();
        NewsContent content = controller.get();
        // Right after create the page shows only the loading text; the post appears only after the
        // activity is started and resumed.
        assertTrue(AppDriver.page(content).contains("Загрузка... Подождите..."));

        controller.start().resume().visible();

        assertTrue(AppDriver.waitFor(() -> AppDriver.page(content).contains("Обновление каталога: добавлены трамваи"), 10000));
        // The gallery shortcode is not left in the shown text.
        assertFalse(AppDriver.page(content).contains("[gallery"));
        // Category 0 leads to a request for one post of category 100.
        assertTrue(AppDriver.server.requests().contains("/wp-json/wp/v2/posts/?categories=100&per_page=1"));
    }

    @Test
    public void newsScreenRequestsTheNewsPageOnline_andOfflineWithNothingStoredShowsTheToast() throws Exception {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        int requests = Collections.frequency(AppDriver.server.requests(), "/wp-json/app/v1/news");
        Robolectric.buildActivity(NewsActivity.class).setup();
        ProgressDialog dialog = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
        // The dialog's message is checked as given, before the task runs.
        assertEquals("w...", shadowOf(dialog).getMessage().toString());
        // the request waits for the task's background thread
        assertEquals(requests, Collections.frequency(AppDriver.server.requests(), "/wp-json/app/v1/news"));
        // Here the held task runs on the test thread, unlike in the splash test, since only the
        // request count is checked.
        held.get(0).run();
        assertEquals(requests + 1, Collections.frequency(AppDriver.server.requests(), "/wp-json/app/v1/news"));

        AppDriver.setOnline(false);
        // With the executor still held, the toast comes from setting up the activity offline with
        // nothing stored.
        Robolectric.buildActivity(NewsActivity.class).setup();
        assertEquals("r!", ShadowToast.getTextOfLatestToast());
    }
}
