package turBO.avtoatua.mobile;

/**
 * Holds the contract of the category list: the activity that shows the list is told which
 * category was chosen.
 */
public class ItemListFragment {

    public interface Callbacks {
        /** Called with the id of the chosen category, as DummyContent.ITEM_MAP knows it. */
        void onItemSelected(String id);
    }
}
