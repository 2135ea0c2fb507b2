// Stands for ExoPlayer 2.8's Player (the real 2.14.2 interface; J implements it), and b_2 for
// Player.EventListener: the real listener's methods hand each event on to the 2.8 lettered method.
package b.c.a.a;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface B extends Player {

    interface b_2 extends Player.EventListener {
        void a(boolean playWhenReady, int playbackState);

        void a(h_2 error);

        void a(L timeline, Object manifest, int reason);

        void a(b.c.a.a.i.N trackGroups, b.c.a.a.k.j_2 trackSelections);

        void a(z playbackParameters);

        void a();

        void b(boolean shuffleModeEnabled);

        void a(int repeatMode);

        void a(boolean isLoading);

        void c(int reason);

        @Override
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            a(playWhenReady, playbackState);
        }

        @Override
        default void onPlayerError(ExoPlaybackException error) {
            a(new h_2(error));
        }

        @Override
        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            a(new L(timeline), manifest, reason);
        }

        @Override
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            a(new b.c.a.a.i.N(trackGroups), new b.c.a.a.k.j_2(trackSelections));
        }

        @Override
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            a(new z(playbackParameters));
        }

        @Override
        default void onSeekProcessed() {
            a();
        }

        @Override
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            b(shuffleModeEnabled);
        }

        @Override
        default void onRepeatModeChanged(int repeatMode) {
            a(repeatMode);
        }

        @Override
        default void onLoadingChanged(boolean isLoading) {
            a(isLoading);
        }

        @Override
        default void onPositionDiscontinuity(int reason) {
            c(reason);
        }
    }
}
