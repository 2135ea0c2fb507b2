package b.c.a.a;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;

/** Stand-in name for ExoPlayer's Timeline: a real Timeline forwarding to the player's one. */
public final class L extends ForwardingTimeline {

    public L(Timeline timeline) {
        super(timeline);
    }
}
