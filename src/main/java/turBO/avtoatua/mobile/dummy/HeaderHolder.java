package turBO.avtoatua.mobile.dummy;

import android.content.Context;

import turBO.avtoatua.mobile.R;

/** A category node inside a section of the category tree. */
public class HeaderHolder extends IconTreeItemHolder {

    public HeaderHolder(Context context) {
        super(context, R.layout.layout_header_node);
    }
}
