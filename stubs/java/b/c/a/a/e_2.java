package b.c.a.a;

import com.google.android.exoplayer2.DefaultLoadControl;

/** Stand-in name for ExoPlayer's DefaultLoadControl. */
public class e_2 extends DefaultLoadControl {
}
