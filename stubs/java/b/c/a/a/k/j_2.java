package b.c.a.a.k;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** Stand-in name for ExoPlayer's trackselection.TrackSelectionArray (final in 2.14.2): holds the real value. */
public final class j_2 {

    public final TrackSelectionArray trackSelections;

    public j_2(TrackSelectionArray trackSelections) {
        this.trackSelections = trackSelections;
    }
}
