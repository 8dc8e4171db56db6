/*
 * Builds a collapsible tree of vehicle categories and opens the detail screen for whichever leaf
 * is tapped. onCreate attaches four groups to a hidden root, filling most leaves from Category
 * titles at fixed indexes and the train leaves from database rows, then expands the one group that
 * holds Config.lastSection. A tap passes through nodeClickListener, which finds the leaf's text
 * among the Category titles, saves that index in Config.lastSection and calls setClick. setClick
 * shows the detail in a side fragment when the layout has a detail container, and otherwise starts
 * ItemDetailActivity. onResume checks connectivity on every return to the foreground.
 */
package turBO.avtoatua.mobile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;

import turBO.avtoatua.mobile.content.Category;
import turBO.avtoatua.mobile.db.DBHelper;
import turBO.avtoatua.mobile.dummy.HeaderHolder;
import turBO.avtoatua.mobile.dummy.IconTreeItemHolder;
import turBO.avtoatua.mobile.dummy.ProfileHolder;
import turBO.avtoatua.mobile.webapi.WebApi;

/**
 * An activity representing a tree of categories. When a detail container is
 * present in the layout, the selected item details are shown side-by-side in
 * an {@link ItemDetailFragment}; otherwise a {@link ItemDetailActivity} is
 * started for the selected item.
 * <p>
 * This activity also implements the required
 * {@link ItemListFragment.Callbacks} interface to listen for item selections.
 */

public class ItemListActivity extends FragmentActivity implements ItemListFragment.Callbacks {
    /**
     * True only when the layout has item_detail_container; setClick then swaps fragments in place
     * instead of starting ItemDetailActivity.
     */
    private boolean mTwoPane;
    /**
     * The first detail fragment, created only in two-pane mode.
     */
    private ItemDetailFragment fragment;

    private TextView userAgreement;
    static String content;

    DBHelper.myDownlObject dbo;
    private AndroidTreeView tView;
    private ViewGroup containerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_item_list);

        if (findViewById(R.id.item_detail_container) != null) {
            // If the detail container view is present, the
            // activity is in two-pane mode.
            mTwoPane = true;
            Bundle arguments = new Bundle();
            // Before any node is tapped, the side pane opens on the detail for id "3".
            arguments.putString(ItemDetailFragment.ARG_ITEM_ID, "3");
            fragment = new ItemDetailFragment();
            fragment.setArguments(arguments);
            // A recreated activity keeps the detail fragment the user chose, which the fragment
            // manager restores.
            if (savedInstanceState == null)
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, fragment).commit();

        }
        userAgreement = (TextView) findViewById(R.id.userAgreement);
        userAgreement.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The title and message given here are never read, because showDialog only opens
                // the user agreement link.
                showDialog(ItemListActivity.this, "asd", "");

            }
        });

        containerView = (ViewGroup) findViewById(R.id.container);

        // Group nodes use ProfileHolder and leaves use HeaderHolder. Each leaf's text is whatever
        // Category holds at the fixed index passed in, and nodeClickListener later searches for
        // that same text.
        TreeNode root = TreeNode.root();
        TreeNode parent;

        // SECTION 0 FOR CARS
        parent = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_car, Category.getTitle(0)))
                .setViewHolder(new ProfileHolder(this));

        // parent is reused for every group, so each group node is kept in its own variable for the
        // expand test and for adding to root.
        TreeNode parent_car = parent;

        TreeNode child = new TreeNode(
                new IconTreeItemHolder.IconTreeItem(R.string.ic_car, Category.getTitle(1))).setViewHolder(new HeaderHolder(
                this));
        parent.addChild(child);
 
        child = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_truck, Category.getTitle(2))).setViewHolder(new HeaderHolder(
                this));
        parent.addChild(child);

        child = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_brands, Category.getTitle(3))).setViewHolder(new HeaderHolder(
                this));
        parent.addChild(child);

        child = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_carnews, Category.getTitle(4))).setViewHolder(new HeaderHolder(
                this));
        parent.addChild(child);

        // The four range tests (below 5, 5 to 9, 10 to 11, above 11) don't overlap and cover every
        // int, so exactly one group opens; with lastSection 7, only the group built from titles 5
        // to 9 is expanded.
        if (Config.lastSection < 5)
            parent_car.setExpanded(true);
        
        root.addChild(parent_car);

        
        // SECTION 1 FOR BUS & TROLS
        parent = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_wb_auto, Category.getTitle(5))).setViewHolder(new ProfileHolder(
                this));
        TreeNode parent_bus = parent;

        child = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_bus, Category.getTitle(6))).setViewHolder(new HeaderHolder(
                this));
        parent.addChild(child);

        child = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_bus, Category.getTitle(7))).setViewHolder(new HeaderHolder(
                this));
        parent.addChild(child);

        child = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_trol, Category.getTitle(8))).setViewHolder(new HeaderHolder(
                this));
        parent.addChild(child);

        child = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_carnews, Category.getTitle(9))).setViewHolder(new HeaderHolder(
                this));

        parent.addChild(child);

        if (Config.lastSection > 4 && Config.lastSection < 10)
            parent_bus.setExpanded(true);
        
        root.addChild(parent_bus);

        // SECTION 2 FOR MOTORZ (numbers 10 & 11)
        parent = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_moto, Category.getTitle(10))).setViewHolder(new ProfileHolder(
                this));
        TreeNode parent_moto = parent;

        child = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_moto, Category.getTitle(11))).setViewHolder(new HeaderHolder(
                this));

        parent.addChild(child);

        if (Config.lastSection > 9 && Config.lastSection < 12)
            parent_moto.setExpanded(true);
        
        root.addChild(parent_moto);

        
        // SECTION 3 FOR TRAINS (numbers 12 and up)
        parent = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_trains, Category.getTitle(12)))
                .setViewHolder(new ProfileHolder(this));
        TreeNode parent_trains = parent;

        // add Trains cities
        ArrayList<Category.CategoryItem> citiesList = DBHelper.GET_CATEGORIES(Config.trainsCategoryId, getApplication());
        for (int i = 0; i < citiesList.size(); i++) {
            int drawableId = 0;
            // Icons alternate by position: index 0 gets ic_trol, 1 gets ic_trains, 2 gets ic_trol
            // again.
            if (i % 2 == 0) drawableId = R.string.ic_trol;
            else drawableId = R.string.ic_trains;
            child = new TreeNode(new IconTreeItemHolder.IconTreeItem(drawableId, citiesList.get(i).title)).setViewHolder(new HeaderHolder(this));
            parent_trains.addChild(child);
        }

        // This fixed leaf comes after the cities; tapping it navigates only if Category holds
        // exactly this text.
        child = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_carnews, "Ж/Д новости СНГ")).setViewHolder(new HeaderHolder(
                this));
        parent_trains.addChild(child);

        if (Config.lastSection > 11)
            parent_trains.setExpanded(true);
        
        root.addChild(parent_trains);

        
        // Every node tap goes to nodeClickListener. The view is added to containerView only after
        // all four groups are attached to root.
        tView = new AndroidTreeView(getApplication(), root);
        tView.setDefaultAnimation(true);
        tView.setDefaultNodeClickListener(nodeClickListener);

        tView.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true);
        
        containerView.addView(tView.getView());        
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("-->cat", "onResumeЭ");
        // When online, truck presence is queried; when offline, a long toast is shown in the
        // centre of the screen.
        if (WebApi.isOnline(getApplication())) {
            // GET_VEH_TYPE_PRESENCE already runs here while the log text is being built, so it is
            // queried on every online resume, whatever todayTrucksLoaded holds.
            Log.i("-->CAT Load trucks 000", Config.todayTrucksLoaded + " "
                    + DBHelper.GET_VEH_TYPE_PRESENCE(Config.vehTypesCdEnum.Truck, this));
            if (Config.todayTrucksLoaded != true) {
                // When the flag is not true, the query runs a second time; its Boolean is unboxed
                // and the value dropped.
                DBHelper.GET_VEH_TYPE_PRESENCE(Config.vehTypesCdEnum.Truck, this).booleanValue();
            }

        } else {
            Toast toast;
            toast = Toast.makeText(this, "Не удалось подключиться! Проверьте интернет соединение!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This only forwards to the base class; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callback method from {@link ItemListFragment.Callbacks} indicating that
     * the item with the given ID was selected.
     */
    @Override
    public void onItemSelected(String id) {
        // Selections from the fragment take the same route as taps on tree nodes.
        setClick(id);
    }

    /**
     * Both branches pass the id under ARG_ITEM_ID, the same key the initial fragment reads in
     * onCreate.
     */
    public void setClick(String id) {
        if (mTwoPane) {
            // In two-pane mode, show the detail view in this activity by
            // adding or replacing the detail fragment using a
            // fragment transaction.
            Bundle bdl2 = new Bundle();
            bdl2.putString(ItemDetailFragment.ARG_ITEM_ID, id);
            ItemDetailFragment fragment2 = new ItemDetailFragment();
            fragment2.setArguments(bdl2);
            Log.v(" *** onItemSelected", "mTwoPane");
            // replace discards whatever fragment the container held, including the first one, so
            // only the latest selection is shown.
            getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, fragment2).commit();

        } else {
            // In single-pane mode, simply start the detail activity
            // for the selected item ID.
            Log.v(" *** onItemSelected", "onePans " + id);
            Intent detailIntent = new Intent(this, ItemDetailActivity.class);
            // The same key is used as in two-pane mode, so the id reaches the detail screen under
            // one name in both layouts.
            detailIntent.putExtra(ItemDetailFragment.ARG_ITEM_ID, id);
            startActivity(detailIntent);
        }
    }

    /**
     * Shared tap handler for every node: it maps the tapped text back to a Category index and
     * navigates by that index.
     */
    public TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {

        // Saves the index in the static Config.lastSection, which the next onCreate reads to
        // choose the expanded group. It then opens the detail id made by appending "1": section 6
        // gives "61", section 13 gives "131".
        public void setSection(int sec) {
            Config.lastSection = sec;
            setClick(sec + "1");
        }

        @Override
        public void onClick(TreeNode node, Object value) {
            // The cast holds for every node built in onCreate, since each one is made from an
            // IconTreeItem.
            IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;
            // section headers (5, 10, 12) are not selectable. A title that Category holds twice
            // (the railway cities and news) opens its list once, at its first place.
            for (int i = 1; i < Category.getCount(); i++)
                if (i != 5 && i != 10 && i != 12)
                    if (item.text.equals(Category.getTitle(i))) {
                        setSection(i);
                        return;
                    }

        }
    };

    /**
     * Opens Config.urls.userAgreementUrl through ACTION_VIEW; the activity, title and message
     * parameters are not read.
     */
    public void showDialog(Activity activity, String title, CharSequence message) {

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.urls.userAgreementUrl)));

    }

}
