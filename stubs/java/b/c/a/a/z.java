package b.c.a.a;

import com.google.android.exoplayer2.PlaybackParameters;

/** Stand-in name for ExoPlayer's PlaybackParameters (final in 2.14.2): holds the real value. */
public final class z {

    public final PlaybackParameters parameters;

    public z(PlaybackParameters parameters) {
        this.parameters = parameters;
    }
}
