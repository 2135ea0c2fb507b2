/*
 * Runs PlayerService under Robolectric: setUp creates the service, tearDown releases it, and
 * prepare hands preparePlaylist an emitter whose errors collect in a list. The focus test takes
 * the listener from the last audio-focus request the shadow AudioManager recorded and calls it by
 * hand. The error test feeds ExoPlaybackException values to onPlayerError and checks the message
 * of the first error emitted.
 */
package com.zenvato.al_huda_live.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;

import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import com.zenvato.al_huda_live.common.model.player.StreamType;
import com.zenvato.al_huda_live.live.LiveActivity;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import io.reactivex.BackpressureStrategy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

/** The rules inside PlayerService: audio focus, and how playback errors are told to the screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    /**
     * Holds each error the prepared emitter signals; error() clears it first so get(0) belongs to
     * the current call.
     */
    private final List<Throwable> errors = new ArrayList<>();
    private PlayerService service;

    @Before
    public void setUp() {
        service = Robolectric.buildService(PlayerService.class).create().get();
    }

    @After
    public void tearDown() {
        // In the focus test this is a second release, so the test passes only if release can run
        // twice.
        service.release();
    }

    @Test
    public void focusLossPausesAndRegainResumesOnlyWhatWasPlaying() {
        prepare(StreamType.Live);
        assertTrue(service.requestAudioFocus());
        AudioManager.OnAudioFocusChangeListener listener =
                shadowOf((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;

        service.player.setPlayWhenReady(true);
        // A duckable transient loss must leave playback on; only the plain transient loss that
        // follows pauses it.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertTrue(service.player.getPlayWhenReady());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.player.getPlayWhenReady());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.player.getPlayWhenReady());

        // Paused by the user before a loss: the regain leaves it paused.
        service.player.setPlayWhenReady(false);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(service.player.getPlayWhenReady());

        // After release, focus changes are ignored.
        service.release();
        // There is no assertion; the test only requires that this call after release does not
        // throw.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    }

    @Test
    public void httpErrorsOtherThanAMissingLiveStreamAreToldAsUnreachableOrTheirText() {
        DataSpec spec = new DataSpec(Uri.parse("https://backend.example/a.mp3"));
        // A 404 on a recording gives the unreachable message, while the 500 on live below gives
        // its response-code text.
        assertEquals("Media link unreachable", error(StreamType.Recording, new HttpDataSource.InvalidResponseCodeException(
                404, "Not Found", Collections.emptyMap(), spec, new byte[0])));
        assertEquals("Response code: 500", error(StreamType.Live, new HttpDataSource.InvalidResponseCodeException(
                500, "Server Error", Collections.emptyMap(), spec, new byte[0])));
        assertEquals("Media link unreachable", error(StreamType.Live, new HttpDataSource.HttpDataSourceException(
                "Unable to connect", spec, HttpDataSource.HttpDataSourceException.TYPE_OPEN)));
    }

    private String error(StreamType type, IOException cause) {
        errors.clear();
        prepare(type);
        // createForSource wraps the IOException as a source error, so the message depends on the
        // cause's type.
        service.onPlayerError(ExoPlaybackException.createForSource(cause));
        // Throws IndexOutOfBoundsException if onPlayerError signalled nothing through the emitter.
        return errors.get(0).getMessage();
    }

    /** Hands the service an emitter as PlayerConnection does, with no playlist to play. */
    private void prepare(StreamType type) {
        // Flowable.create runs the lambda during subscribe, so preparePlaylist has been called by
        // the time prepare returns; a null playlist means nothing plays, and the empty onNext
        // ignores states.
        Flowable.create((FlowableOnSubscribe<PlaybackState>) emitter -> service.preparePlaylist(null, new PlayerControlView(service), type,
                false, LiveActivity.class, emitter), BackpressureStrategy.BUFFER).subscribe(state -> { }, errors::add);
    }
}
