// Stands for ExoPlayer's source.BaseMediaSource: holds the real 2.14.2 media source made by a factory.
package b.c.a.a.i;

import com.google.android.exoplayer2.source.MediaSource;

public final class b_2 {

    public final MediaSource source;

    public b_2(MediaSource source) {
        this.source = source;
    }
}
