package android.support.v7.widget;

import android.content.Context;

/** Stand-in name for the support DividerItemDecoration. */
public class ia extends DividerItemDecoration {

    public ia(Context context, int orientation) {
        super(context, orientation);
    }
}
