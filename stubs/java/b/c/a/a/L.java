// Stands for ExoPlayer's Timeline: a real Timeline forwarding to the player's one.
package b.c.a.a;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;

public final class L extends ForwardingTimeline {

    L(Timeline timeline) {
        super(timeline);
    }
}
