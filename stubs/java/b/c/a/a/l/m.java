// Stands for ExoPlayer's upstream.DefaultBandwidthMeter (final in 2.14.2): holds a real one.
package b.c.a.a.l;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class m {

    final DefaultBandwidthMeter meter = new DefaultBandwidthMeter();
}
