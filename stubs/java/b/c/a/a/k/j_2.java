// Stands for ExoPlayer's trackselection.TrackSelectionArray (final in 2.14.2): holds the real value.
package b.c.a.a.k;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class j_2 {

    public final TrackSelectionArray trackSelections;

    public j_2(TrackSelectionArray trackSelections) {
        this.trackSelections = trackSelections;
    }
}
