// Stands for ExoPlayer's DefaultLoadControl.
package b.c.a.a;

import com.google.android.exoplayer2.DefaultLoadControl;

public class e_2 extends DefaultLoadControl {
}
