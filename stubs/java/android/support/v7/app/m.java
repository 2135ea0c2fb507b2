// Stands for AppCompatActivity: a(Toolbar) = setSupportActionBar, k() = getSupportActionBar.
package android.support.v7.app;

import android.support.v7.widget.Toolbar;

public class m extends AppCompatActivity {

    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Null when the activity has no action bar, as getSupportActionBar(). */
    public Bar k() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new Bar(actionBar);
    }

    /** The support ActionBar, with its obfuscated member d(boolean) = setDisplayHomeAsUpEnabled. */
    public static final class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void d(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
