package turBO.avtoatua.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.NewsServer;
import turBO.avtoatua.mobile.db.DBHelper;

/** Drives the app as its user does: from the launcher activity, by taps. */
final class AppDriver {

    static NewsServer server;

    /** Brings up the news server replacement once, and resets the section chosen last, as a new process has it; the splash fills the catalogues afresh. */
    static void reset() throws Exception {
        if (server == null) server = NewsServer.startAsProxy();
        Config.lastSection = 0;
    }

    /** Stores an enabled bus of ЛАЗ with the given picture URL, as the web API's import does. */
    static void addBus(String name, String picture) {
        ContentValues bus = new ContentValues();
        bus.put("model_name", name);
        bus.put("producer_id", 278);
        bus.put("veh_type", Config.vehTypesCdEnum.Bus);
        bus.put("isEnabled", true);
        bus.put("veh_img", picture);
        bus.put("veh_content", "Городской автобус.");
        bus.put("modifications", "");
        new DBHelper(context()).getWritableDatabase().insert("models", null, bus);
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_MOBILE, 0, online, state);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setActiveNetworkInfo(online ? mobile : null);
    }

    /** Lets the main thread run what is due within the next ms milliseconds. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main thread until the condition holds or ms milliseconds of real time pass. */
    static boolean waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }

    /** Starts the activity that `from` asked for last, which must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app at its launcher activity and lets the splash hand over to the tree, after its news update if one is due. */
    static ItemListActivity start() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(500);
        try {
            waitFor(welcome::isFinishing, 10000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return next(welcome, ItemListActivity.class);
    }

    /** Starts the app and taps through the tree to the category's list, opening its section first. */
    static ItemDetailActivity openCategory(String section, String title) {
        return openCategory(start(), section, title);
    }

    static ItemDetailActivity openCategory(ItemListActivity list, String section, String title) {
        if (find(content(list), title) == null) tap(content(list), section);
        tap(content(list), title);
        ItemDetailActivity detail = next(list, ItemDetailActivity.class);
        idle(10);
        return detail;
    }

    static ListView rows(Activity activity) {
        return activity.findViewById(R.id.testView);
    }

    /** The titles the list shows, row by row. */
    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.Title)).getText().toString());
        }
        return titles;
    }

    /** Taps the first row with this title. */
    static void tapRow(ListView list, String title) {
        int position = titles(list).indexOf(title);
        if (position < 0) throw new AssertionError("no row \"" + title + "\" in " + titles(list));
        shadowOf(list).performItemClick(position);
    }

    /** Taps the view that shows the text: the nearest ancestor that takes clicks. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\"");
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The HTML the activity's WebView was given last. */
    static String page(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
