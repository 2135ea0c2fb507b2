// Stands for ExoPlayer's trackselection.AdaptiveTrackSelection; a_3 = its Factory.
package b.c.a.a.k;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

public final class a_2 {

    private a_2() {
    }

    /**
     * 2.14.2's factory takes no bandwidth meter: the player hands its own to the selection, so the
     * meter given here is not used.
     */
    public static class a_3 extends AdaptiveTrackSelection.Factory {
        public a_3(b.c.a.a.l.m bandwidthMeter) {
            super();
        }
    }
}
