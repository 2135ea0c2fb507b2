// Stands for ExoPlayer 2.8's SimpleExoPlayer: a real 2.14.2 SimpleExoPlayer, built by j_2.
package b.c.a.a;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class J extends SimpleExoPlayer implements B {

    J(SimpleExoPlayer.Builder builder) {
        super(builder);
    }

    public void a(Player.EventListener listener) {
        addListener(listener);
    }

    /** 2.14.2 has no setAudioAttributes(attributes): audio focus stays with the caller. */
    public void a(b.c.a.a.b.d_2 audioAttributes) {
        setAudioAttributes(audioAttributes.attributes, false);
    }

    public void a(int windowIndex, long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    public void c(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public boolean e() {
        return getPlayWhenReady();
    }

    public void a(b.c.a.a.i.j_2 mediaSource, boolean resetPosition, boolean resetState) {
        prepare(mediaSource.source, resetPosition, resetState);
    }

    public int h() {
        return getCurrentWindowIndex();
    }

    public long i() {
        return getCurrentPosition();
    }

    public void a() {
        release();
    }

    public void b(boolean reset) {
        stop(reset);
    }
}
