// Stands for ExoPlayer's source.ConcatenatingMediaSource (final in 2.14.2): holds the real one.
package b.c.a.a.i;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

public final class j_2 {

    public final ConcatenatingMediaSource source = new ConcatenatingMediaSource();

    public void a(b_2 mediaSource) {
        source.addMediaSource(mediaSource.source);
    }
}
