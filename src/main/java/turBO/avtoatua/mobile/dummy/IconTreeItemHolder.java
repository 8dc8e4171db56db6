package turBO.avtoatua.mobile.dummy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

import turBO.avtoatua.mobile.R;

/**
 * A node of the category tree: its icon glyph (the text of an R.string.ic_* resource) and its
 * title, laid out by the layout the subclass gives.
 */
public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    private final int layout;

    public IconTreeItemHolder(Context context, int layout) {
        super(context);
        this.layout = layout;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        View view = LayoutInflater.from(context).inflate(layout, null, false);
        ((TextView) view.findViewById(R.id.node_icon)).setText(context.getString(value.icon));
        ((TextView) view.findViewById(R.id.node_value)).setText(value.text);
        return view;
    }

    public static class IconTreeItem {
        public int icon;
        public String text;

        public IconTreeItem(int icon, String text) {
            this.icon = icon;
            this.text = text;
        }
    }
}
