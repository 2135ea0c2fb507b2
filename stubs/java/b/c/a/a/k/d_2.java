// Stands for ExoPlayer's trackselection.DefaultTrackSelector.
package b.c.a.a.k;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public class d_2 extends DefaultTrackSelector {

    public d_2(ExoTrackSelection.Factory trackSelectionFactory) {
        super(trackSelectionFactory);
    }
}
