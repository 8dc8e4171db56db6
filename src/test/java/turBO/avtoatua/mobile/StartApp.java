package turBO.avtoatua.mobile;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way its host does: WelcomeActivity, with the news server replacement as the
 * HTTP proxy, lets the splash hand over and prints the category tree ItemListActivity shows, every
 * section opened. Run by the README's start command; surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.reset();
        ItemListActivity list = AppDriver.start();
        View tree = AppDriver.content(list);
        for (String section : new String[]{"Городской транспорт", "Мототехника", "Железная дорога"}) {
            AppDriver.tap(tree, section);
        }
        StringBuilder out = new StringBuilder("\nItemListActivity shows:\n");
        print(tree, out);
        System.out.println(out);
    }

    private static void print(View view, StringBuilder out) {
        if (view.getId() == R.id.node_value) {
            View node = (View) view.getParent();
            TextView icon = node.findViewById(R.id.node_icon);
            String indent = node.getPaddingLeft() > 8 * view.getResources().getDisplayMetrics().density ? "    " : "";
            out.append(indent).append(icon.getText()).append(' ').append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) print(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }
}
