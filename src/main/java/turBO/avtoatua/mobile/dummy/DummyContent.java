package turBO.avtoatua.mobile.dummy;

import java.util.HashMap;
import java.util.Map;

import turBO.avtoatua.mobile.content.Category;

/**
 * The categories a detail screen can be opened with. An item's id is its position in Category
 * followed by "1", as ItemListActivity.setClick sends it ("11" for position 1, "111" for 11), and
 * its content is the very title object Category holds, because ItemDetailFragment compares titles
 * with ==. Items are looked up when asked for, so categories added later are found too; an
 * unknown id gives null.
 */
public class DummyContent {

    public static final Map<String, DummyItem> ITEM_MAP = new HashMap<String, DummyItem>() {
        @Override
        public DummyItem get(Object id) {
            for (int i = 0; i < Category.getCount(); i++) {
                if ((i + "1").equals(id)) {
                    return new DummyItem((String) id, Category.getTitle(i));
                }
            }
            return null;
        }
    };

    public static class DummyItem {
        public String id;
        public String content;

        public DummyItem(String id, String content) {
            this.id = id;
            this.content = content;
        }

        @Override
        public String toString() {
            return content;
        }
    }
}
