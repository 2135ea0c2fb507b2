// Stands for the support DividerItemDecoration.
package android.support.v7.widget;

import android.content.Context;

public class ia extends DividerItemDecoration {

    public ia(Context context, int orientation) {
        super(context, orientation);
    }
}
