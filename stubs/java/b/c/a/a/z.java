// Stands for ExoPlayer's PlaybackParameters (final in 2.14.2): holds the real value.
package b.c.a.a;

import com.google.android.exoplayer2.PlaybackParameters;

public final class z {

    public final PlaybackParameters parameters;

    z(PlaybackParameters parameters) {
        this.parameters = parameters;
    }
}
