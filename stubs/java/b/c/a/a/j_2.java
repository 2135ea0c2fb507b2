// Stands for ExoPlayer 2.8's ExoPlayerFactory (gone in 2.14.2): builds with SimpleExoPlayer.Builder.
package b.c.a.a;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class j_2 {

    private j_2() {
    }

    public static J a(g_2 renderersFactory, TrackSelector trackSelector, LoadControl loadControl) {
        return new J(new SimpleExoPlayer.Builder(renderersFactory.context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl));
    }
}
