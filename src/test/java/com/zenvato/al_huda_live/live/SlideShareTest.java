package com.zenvato.al_huda_live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.zenvato.al_huda_live.StandIn;
import com.zenvato.al_huda_live.api.model.token.TokenResponse;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** Slides shared through the token-guarded presentation socket. */
@RunWith(RobolectricTestRunner.class)
public class SlideShareTest {
    private static final String SLIDE = "https://live-socket.example/slides/slide-1.png";
    private LiveActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        // Held still: the current-event card, due a minute on, would restart the player and with
        // it the presentation.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        activity = (LiveActivity) Host.launch();
        // Playback STARTED: a token from /getjwt, then /presentation joined and authenticated with it
        // (this activity's token: activities of earlier tests may still be connected).
        assertTrue(until(() -> activity.viewModel.getSocketLiveData().getValue() != null && log().contains(
                "socket /presentation authenticate " + activity.viewModel.getSocketLiveData().getValue().token + " accepted ")));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void pushedSlidesShowInTheSlideViewAndCloseBringsTheEventsBack() throws Exception {
        Bitmap first = slide(SLIDE);
        assertEquals(320, first.getWidth());
        assertEquals(View.VISIBLE, activity.slideLayout.getVisibility());
        assertEquals(View.GONE, activity.eventLayout.getVisibility());
        assertTrue(until(() -> activity.slideLoadingIndicator.getVisibility() == View.GONE));

        // A second slide replaces it; the first one sent again after it shows again.
        Bitmap second = slide("https://www.lecture-host.example/slides/slide-1.png");
        assertNotSame(first, second);
        assertNotSame(second, slide(SLIDE));

        StandIn.emit("/presentation", "close", "[]");
        assertTrue(until(() -> activity.eventLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.slideLayout.getVisibility());
        // The presentation is cleared: its socket leaves.
        assertTrue(until(() -> log().contains("socket /presentation disconnect ")));
    }

    @Test
    public void unreadableSlideToastsAndUnknownTokenIsRefusedThenRenewed() throws Exception {
        StandIn.emit("/presentation", "slide", "[\"https://live-socket.example/slides/none.png\"]");
        assertTrue(until(() -> ShadowToast.showedToast("Error loading slide")));
        // The slide panel shows, and the failed load hides its loading indicator.
        assertEquals(View.VISIBLE, activity.slideLayout.getVisibility());
        assertTrue(until(() -> activity.slideLoadingIndicator.getVisibility() == View.GONE));

        TokenResponse unknown = new TokenResponse();
        unknown.token = "unknown-token";
        activity.viewModel.getSocketLiveData().postValue(unknown);
        assertTrue(until(() -> log().contains("authenticate unknown-token unauthorized")));
        Matcher refused = Pattern.compile("authenticate unknown-token unauthorized (\\S+)").matcher(log());
        assertTrue(refused.find());
        // Back to the events; the refused client disconnects and a new token is fetched and accepted.
        assertTrue(until(() -> log().contains("socket /presentation disconnect " + refused.group(1))
                && log().matches("(?s).*unauthorized .*GET live-socket\\.example/getjwt\n.*accepted .*")));
        assertEquals(View.VISIBLE, activity.eventLayout.getVisibility());
        assertEquals(View.GONE, activity.slideLayout.getVisibility());
    }

    /** Pushes a slide and waits for a new image in the slide view. */
    private Bitmap slide(String url) throws Exception {
        Bitmap before = shown();
        StandIn.emit("/presentation", "slide", "[\"" + url + "\"]");
        assertTrue(until(() -> shown() != null && shown() != before));
        return shown();
    }

    private Bitmap shown() {
        Drawable drawable = ((ImageView) activity.slideView.getCurrentView()).getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private static boolean until(BooleanSupplier condition) throws InterruptedException {
        return Host.until(condition, Duration.ofSeconds(60));
    }

    private static String log() {
        try {
            return StandIn.log();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
