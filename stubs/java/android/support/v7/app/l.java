// Stands for the support AlertDialog; only its Builder (a_2) is used.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public final class l {

    private l() {
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        public a_2 a(CharSequence title) {
            setTitle(title);
            return this;
        }

        public a_2 a(CharSequence[] items, DialogInterface.OnClickListener listener) {
            setItems(items, listener);
            return this;
        }

        public AlertDialog c() {
            return show();
        }
    }
}
