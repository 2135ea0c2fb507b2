/*
 * Runs the live lecture screen, which holds the stream's player controls, a list of scheduled
 * events, a card for the event in progress and a slide image for shared presentations. onCreate
 * injects dependencies, binds views and subscribes observer classes to the LiveViewModel's live
 * data. Those observers call back into the package-private methods here, such as the onLoaded
 * overloads, handlePresentation, showThumbnail and handlePlayerState, which update the views and
 * the player. Sync status drives a progress overlay that blocks touches until loading ends, and
 * errors lead to a toast or a retry dialog. The single dialog field keeps the last error or update
 * dialog so onDestroy can dismiss it.
 */
package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvato.al_huda_live.common.CommonUtils;
import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.model.Event;
import com.zenvato.al_huda_live.common.model.LectureEvent;
import com.zenvato.al_huda_live.common.model.Resource;
import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import com.zenvato.al_huda_live.common.model.socket.PresentationStatus;
import com.zenvato.al_huda_live.recordings.RecordingsActivity;
import com.zenvato.al_huda_live.view.AboutActivity;
import com.zenvato.alhudalive.R;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.wang.avi.AVLoadingIndicatorView;

import app.functional.AndroidInjection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;
import uk.co.senab.photoview.PhotoView;

/**
 * Implements PlaybackPreparer so the player control view can ask this activity to prepare the live
 * stream through preparePlayback.
 */
public class LiveActivity extends AppCompatActivity implements PlaybackPreparer {
    @BindView(R.id.layout_progress)
    LinearLayout progressView;

    @BindView(R.id.progress_title)
    TextView progressTitle;
    @BindView(R.id.rv_event)
    RecyclerView rvEvent;
    @BindView(R.id.currentEvent)
    TextSwitcher currentEvent;
    @BindView(R.id.cv_currentEvent)
    CardView cvCurrentEvent;
    @BindView(R.id.no_events)
    TextView noEvents;
    @BindView(R.id.eventLayout)
    LinearLayout eventLayout;
    @BindView(R.id.slideLayout)
    RelativeLayout slideLayout;
    @BindView(R.id.slideLoadingIndicator)
    AVLoadingIndicatorView slideLoadingIndicator;
    @BindView(R.id.slideView)
    ImageSwitcher slideView;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.playerControls)
    PlayerControlView playerControls;

    @Inject
    PreferenceStore preferences;


    @Inject
    ViewModelProvider.Factory viewModelFactory;


    LiveViewModel viewModel;

    EventAdapter eventAdapter;

    private AlertDialog dialog;

    /**
     * LiveActivity_ViewBinding fills these from resources when ButterKnife.bind runs in onCreate,
     * so they are unset before that call.
     */
    String NOTIFICATION_TRACK;
    String ERROR_INIT_SOCKET;
    String ERROR_NETWORK;
    String EVENT_IN_PROGRESS;
    int TEXT_SIZE_TITLE;

    /**
     * Guards showHelpTips so the tap-target sequence is built at most once per activity instance,
     * on the first events emission.
     */
    boolean helpShown = false;

    // Creates the image views shown in the slide switcher
    private ViewSwitcher.ViewFactory slideFactory = SlideViewFactory.create(this);

    // Creates the text views shown in the current event switcher
    private ViewSwitcher.ViewFactory currentEventFactory = CurrentEventViewFactory.create(this);

    /**
     * Slides fill the switcher, and CENTER_INSIDE scales a large slide down to fit whole but never
     * scales a small one up.
     */
    View makeSlideView() {
        PhotoView imageView = new PhotoView(this);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    /**
     * TEXT_SIZE_TITLE is already a pixel size from getDimensionPixelSize, so COMPLEX_UNIT_PX
     * applies it without a second density scaling.
     */
    View makeCurrentEventView() {
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE_TITLE);
        return view;
    }

    @Override
    public void preparePlayback() {
        // Restarts the live stream without a title, unlike playEvent, which passes the current
        // event's summary.
        viewModel.playLive(playerControls);
    }

    /**
     * INITIALISING and SYNC fall through to the blocking progress overlay with a label, while
     * ERROR and SUCCESS return early and hide the overlay through handleError or checkVersion;
     * other statuses change nothing.
     */
    private void handleSyncState(Resource resource) {
        Timber.i(resource.status.name());

        String text = "";

        switch (resource.status) {
            case INITIALISING:

                text = "Initializing";

                break;
            case SYNC:

                text = "Downloading data";

                break;
            case ERROR:

                handleError(resource.error);

                return;
            case SUCCESS:

                checkVersion(resource.data);

                // Event polling starts with argument 0 after a successful sync, while later polls
                // in this class pass 1.
                viewModel.pollEvents(0);

                return;
            default:
                return;
        }

        showProgress(text, true);
    }

    /**
     * Hides the overlay, then offers an update only for Integer data above 21: a value of 22 shows
     * the dialog, while 21 or non-Integer data is only logged.
     */
    private void checkVersion(Object data) {
        showProgress("", false);

        if (data instanceof Integer) {
            if ((int) data > 21) {
                showUpdateDialog();
            }
        }

        Timber.i(data.toString());
    }

    private void playEvent(String title) {
        // Restarts only when nothing is ready or buffering, or when the title differs. Repeated
        // emissions of the same event therefore do not restart the stream.
        if (!isPlayerActive() || !viewModel.getCurrentItem().title.equals(title))
            viewModel.playLive(playerControls, title);
    }

    /**
     * Overwrites the shared dialog field, and the dialog cannot be cancelled by back or an outside
     * touch, so RETRY is the only way out.
     */
    private void showErrorDialog(String message, DialogInterface.OnClickListener retryListener) {
        dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.title_error));
        dialog.setMessage(message);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "RETRY", retryListener);

        dialog.show();
    }

    /**
     * The not-touchable flag is always cleared first and set again only when shown, so the window
     * ignores touches exactly while the overlay is visible.
     */
    private void showProgress(String message, boolean show) {
        progressTitle.setText(message);
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        if (show) {
            noEvents.setVisibility(View.GONE);
            // Removing the adapter empties the list during loading, and onLoaded with the event
            // list installs a new adapter afterwards.
            rvEvent.setAdapter(null);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Hides the overlay, then ignores errors with a null or empty message. The message text
     * chooses the reaction: "EVENT_OFFLINE" gives a toast with ERROR_NETWORK and polls again,
     * "SOCKET_ERROR" gives a dialog whose retry reconnects the socket, and any other message is
     * shown as-is in a dialog whose retry reloads.
     */
    private void handleError(Throwable error) {
        showProgress("", false);

        if (error.getLocalizedMessage() == null || error.getLocalizedMessage().isEmpty())
            return;

        DialogInterface.OnClickListener clickListener;

        String message;

        switch (error.getLocalizedMessage()) {
            case "EVENT_OFFLINE":

                clickListener = null;

                message = ERROR_NETWORK;

                break;
            case "SOCKET_ERROR":

                clickListener = TokenRetryClickListener.create(this);

                message = ERROR_INIT_SOCKET;

                break;
            default:

                clickListener = ReloadRetryClickListener.create(this);

                message = error.getLocalizedMessage();

                break;
        }

        // Offline events only get a toast, the rest a retry dialog
        if (clickListener == null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            viewModel.pollEvents(1);
        } else {
            showErrorDialog(message, clickListener);
        }

        Timber.w(error.getLocalizedMessage());
    }

    /**
     * Retry for socket errors: reconnects the socket, then closes the dialog.
     */
    void retryTokenClick(DialogInterface dialogInterface, int which) {
        viewModel.connectSocket();
        dialogInterface.dismiss();
    }

    /**
     * Retry for other errors: asks the view model to reconnect, then closes the dialog.
     */
    void retryLoadClick(DialogInterface dialogInterface, int which) {
        viewModel.reconnect();
        dialogInterface.dismiss();
    }

    /**
     * Returns from slide mode to the event list, clears the presentation in the view model and
     * hides the slide loading indicator.
     */
    final void showEvents() {
        viewModel.clearPresentation();
        eventLayout.setVisibility(View.VISIBLE);
        slideLayout.setVisibility(View.GONE);
        slideLoadingIndicator.smoothToHide();
    }

    /*
        Helper Methods
     */

    private boolean isPlayerActive() {
        // A player that is attached but paused, idle or ended counts as inactive, so playEvent
        // restarts the stream in that case.
        return playerControls.getPlayer() != null &&
                playerControls.getPlayer().getPlayWhenReady() &&
                (playerControls.getPlayer().getPlaybackState() == Player.STATE_READY || playerControls.getPlayer().getPlaybackState() == Player.STATE_BUFFERING);
    }

    /**
     * Leaves the loading indicator alone; loadThumbnail receives it and drives it.
     */
    final void showSlide() {
        eventLayout.setVisibility(View.GONE);
        slideLayout.setVisibility(View.VISIBLE);
    }

    /* Android Overrides */

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so preferences and viewModelFactory are set before
        // any later step uses them.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);

        // Binding must come before setFactory below, because the current event factory reads
        // TEXT_SIZE_TITLE, which the binding fills.
        ButterKnife.bind(this);

        setSupportActionBar(myToolbar);

        // Both switchers share these two animations, so new content slides in from the left and
        // old content leaves to the right.
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

        currentEvent.setFactory(currentEventFactory);
        currentEvent.setInAnimation(in);
        currentEvent.setOutAnimation(out);
        // setCurrentText shows the placeholder without running the in animation.
        currentEvent.setCurrentText(getString(R.string.no_event));

        slideView.setFactory(slideFactory);
        slideView.setInAnimation(in);
        slideView.setOutAnimation(out);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveViewModel.class);

        viewModel.getStateLiveData().observe(this, LiveStateObserver.create(this));
        viewModel.getConfigLiveData().observe(this, FlagObserver.getInstance());

        rvEvent.setLayoutManager(new LinearLayoutManager(this));

        viewModel.getEventsLiveData().observe(this, (Observer) ListObserver.create(this));
        viewModel.getCurrentEventLiveData().observe(this, StatusObserver.create(this));
        viewModel.getSocketLiveData().observe(this, ModelStateObserver.create(viewModel));
        viewModel.getPresentationLiveData().observe(this, PresentationObserver.create(this));
        viewModel.getThumbnailLiveData().observe(this, ThumbnailObserver.create(this));
        viewModel.getPlayerStateLiveData().observe(this, PlayerStateObserver.create(this));

        // The preparer is registered before the first playLive, so a later play press can prepare
        // the stream again.
        playerControls.setPlaybackPreparer(this);

        viewModel.playLive(playerControls);

        // Called last, once every observer above is attached.
        viewModel.loadIfNeeded();
    }

    void onLoaded(Resource resource) {
        handleSyncState(resource);
    }

    static void logOnline(Boolean online) {
        Timber.i("Online: " + online);
    }

    /**
     * Help tips appear on the first call even when the list is null. A null list returns without
     * polling. An empty list shows the no-events label. A non-empty list gets a new adapter and
     * scrolls to today's event when CommonUtils.indexOfToday finds one, for example index 3 of 5,
     * while a result of -1 skips the scroll. Both non-null cases then poll again.
     */
    void onLoaded(List<LectureEvent> events) {
        if (!helpShown)
            showHelpTips();

        if (events == null)
            return;

        if (events.size() == 0) {
            noEvents.setVisibility(View.VISIBLE);
        } else {
            noEvents.setVisibility(View.GONE);

            eventAdapter = new EventAdapter(events);
            rvEvent.setAdapter(eventAdapter);

            int currentIndex = CommonUtils.indexOfToday(events);

            if (currentIndex >= 0)
                rvEvent.post(PositionRunnable.create(this, currentIndex));
        }

        viewModel.pollEvents(1);
    }

    void scrollToEvent(int currentIndex) {
        rvEvent.smoothScrollToPosition(currentIndex);
    }

    /**
     * A null event hides the card. Otherwise the text reads like "EVENT_IN_PROGRESS, blank line,
     * 7:00PM - 8:30PM Summary", with the label and the time range highlighted, and playback
     * switches to the event's summary.
     */
    void onLoaded(Event event) {
        if (event == null) {
            cvCurrentEvent.setVisibility(View.GONE);
        } else {
            cvCurrentEvent.setVisibility(View.VISIBLE);

            SimpleDateFormat format = new SimpleDateFormat("h:mma");

            List<String> highlights = new ArrayList<>();

            String time = String.format("%s - %s", format.format(event.getStart()), format.format(event.getEnd()));

            highlights.add(time);
            highlights.add(EVENT_IN_PROGRESS);

            String text = String.format("%s\n\n%s %s", EVENT_IN_PROGRESS, time, event.getSummary());

            currentEvent.setText(CommonUtils.highlightMatches(text, highlights));

            playEvent(event.getSummary());
        }
    }

    /**
     * Static bridge so observer classes can reach the private handler.
     */
    static void handlePresentation(LiveActivity activity, PresentationStatus status) {
        activity.handlePresentation(status);
    }

    /**
     * Unauthorized returns to the event list and reconnects the socket. Share shows the slide
     * layout and loads a thumbnail from the string form of the first argument, and the loading
     * indicator is handed to that load. Disconnect and Close return to the event list. Any other
     * status is only logged.
     */
    private void handlePresentation(PresentationStatus status) {
        Timber.i("socket status: %s", status.getStatus());

        if (status.getStatus().equals(PresentationStatus.PresentationType.Unauthorized)) {
            showEvents();
            Timber.i("regenerating token");
            viewModel.connectSocket();
        } else if (status.getStatus().equals(PresentationStatus.PresentationType.Share)) {
            showSlide();
            viewModel.loadThumbnail(status.getArgs()[0].toString(), slideLoadingIndicator);
        } else if (status.getStatus().equals(PresentationStatus.PresentationType.Disconnect)
                || status.getStatus().equals(PresentationStatus.PresentationType.Close)) {
            showEvents();
        }
    }

    static void showThumbnail(LiveActivity activity, Bitmap bitmap) {
        // Wraps the bitmap with this activity's resources so it is drawn at the screen's density.
        activity.slideView.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
    }

    static void handlePlayerState(LiveActivity activity, PlaybackState state) {
        activity.handlePlayerState(state);
    }

    /**
     * Null states are ignored, and the control view is attached again before each state is
     * handled. IDLE and RELEASE leave slide mode and stop the player. BUFFERING and READY keep
     * playing, READY also returning to the events. STARTED plays, connects the socket and logs a
     * "Live" event, so the socket connects only after playback has started.
     */
    private void handlePlayerState(PlaybackState state) {
        if (state == null)
            return;

        viewModel.attachPlayerView(playerControls);

        switch (state) {
            case IDLE:
            case RELEASE:
                showEvents();
                viewModel.stopPlayer();
                break;
            case BUFFERING:
                viewModel.play();
                Toast.makeText(this, "Buffering...", Toast.LENGTH_LONG).show();
                break;
            case READY:
                viewModel.play();
                showEvents();
                break;
            case STARTED:
                viewModel.play();
                viewModel.connectSocket();
                Answers.getInstance().logCustom(new CustomEvent("Live"));
                break;
            default:
                break;
        }

        Timber.i("player event: %s", state.name());
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_icons, menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog here keeps it from outliving the activity's window.
        cvCurrentEvent.setVisibility(View.GONE);

        super.onDestroy();

        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

    }

    /**
     * Recordings and About release the player before starting their activity. Sync retries with a
     * sync resource and stays on this screen. Unknown items are still reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        Intent intent;

        switch (item.getItemId()) {
            case R.id.option_recordings:

                viewModel.releasePlayer();

                Answers.getInstance().logCustom(new CustomEvent("Recordings"));

                intent = new Intent(this, RecordingsActivity.class);

                break;
            case R.id.option_about:

                viewModel.releasePlayer();

                Answers.getInstance().logCustom(new CustomEvent("About"));

                intent = new Intent(this, AboutActivity.class);

                break;
            case R.id.option_sync:

                Answers.getInstance().logCustom(new CustomEvent("Sync App"));

                viewModel.retry(Resource.sync());

                return true;
            default:
                return true;
        }

        startActivity(intent);

        return true;
    }

    /**
     * Back cancels this dialog but an outside touch does not, and it replaces whatever dialog the
     * shared field held before.
     */
    private void showUpdateDialog() {
        dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.title_update));
        dialog.setMessage(getString(R.string.update_app));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Later", DismissDialogClickListener.getInstance());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Update", ConfirmDialogClickListener.create(this));

        dialog.show();
    }

    static void dismissClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }

    /**
     * Opens the store listing for this app's own package through a market URI, then closes the
     * dialog.
     */
    void confirmClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        startActivity(intent);
        dialogInterface.dismiss();
    }

    /**
     * Adds a target only for each help key with no stored value, using ids 0 to 3 in a fixed
     * order, so tips already marked as shown are skipped. Cancelling one tip continues the
     * sequence, and HelpDismissCallback receives the sequence events. Any exception while building
     * or starting is swallowed, so the screen carries on without tips.
     */
    final void showHelpTips() {
        helpShown = true;

        final List<TapTarget> targets = new ArrayList<>();

        try {

            if (preferences.get("has-help-shown-refresh-app") == null) {
                TapTarget target = TapTarget.forView(findViewById(R.id.option_sync), "Refresh App", "Use above icon to refresh app with latest data.");

                target.id(0);
                target.drawShadow(true);

                targets.add(target);
            }
            if (preferences.get("has-help-shown-lecture-recordings") == null) {
                TapTarget target = TapTarget.forView(findViewById(R.id.option_recordings), "Lecture Recordings", "Use above icon to listen to recorded lectures.");

                target.id(1);
                target.drawShadow(true);

                targets.add(target);
            }
            if (preferences.get("has-help-shown-player-controls") == null) {
                TapTarget target = TapTarget.forView(findViewById(R.id.playerControls), "Player", "You can control player from here.");

                target.id(2);
                target.drawShadow(true);
                target.tintTarget(false);


                targets.add(target);
            }
            if (preferences.get("has-help-shown-help") == null) {
                TapTarget target = TapTarget.forView(findViewById(R.id.option_about), "Help", "For issues/suggestions email to help@mail.example.");

                target.id(3);

                target.drawShadow(true);
                target.tintTarget(true);

                targets.add(target);
            }

            TapTargetSequence sequence = new TapTargetSequence(this);

            sequence.targets(targets);
            sequence.continueOnCancel(true);

            sequence.listener(new HelpDismissCallback(this));

            sequence.start();
        } catch (Exception ignore) {
        }
    }
}
