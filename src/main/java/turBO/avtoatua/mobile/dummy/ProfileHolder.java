package turBO.avtoatua.mobile.dummy;

import android.content.Context;

import turBO.avtoatua.mobile.R;

/** A section node of the category tree. */
public class ProfileHolder extends IconTreeItemHolder {

    public ProfileHolder(Context context) {
        super(context, R.layout.layout_profile_node);
    }
}
