// Stands for ExoPlayer 2.8's PlaybackPreparer: the real 2.14.2 interface, c() = preparePlayback().
package b.c.a.a;

import com.google.android.exoplayer2.PlaybackPreparer;

public interface A extends PlaybackPreparer {

    void c();

    @Override
    default void preparePlayback() {
        c();
    }
}
