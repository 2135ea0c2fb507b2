package b.c.a.a.l;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/** Stand-in name for ExoPlayer's upstream.DefaultBandwidthMeter (final in 2.14.2): holds a real one. */
public final class m {

    public final DefaultBandwidthMeter meter = new DefaultBandwidthMeter();
}
