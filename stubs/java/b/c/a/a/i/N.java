// Stands for ExoPlayer's source.TrackGroupArray (final in 2.14.2): holds the real value.
package b.c.a.a.i;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class N {

    public final TrackGroupArray trackGroups;

    public N(TrackGroupArray trackGroups) {
        this.trackGroups = trackGroups;
    }
}
