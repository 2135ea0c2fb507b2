/*
 * Screen listing recordings above a player bar. onCreate binds views, then observes the view
 * model's recordings list, current session item and playback state. Each loaded playlist gets a
 * new RecordingsAdapter, and a tap on a row flows through onRecordingSelected, which stops the
 * player, posts the item as the session and starts playback. Session changes scroll to and
 * highlight that row, and playback states toggle its equalizer. Help tips appear once the list has
 * loaded.
 */
package com.zenvato.al_huda_live.recordings;

import android.app.PendingIntent;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.zenvato.al_huda_live.common.CommonUtils;
import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.model.MediaItem;
import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;
import com.zenvato.alhudalive.R;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.ui.PlayerControlView;

import app.functional.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements PlaybackPreparer so playerControls can call preparePlayback().
 */
public class RecordingsActivity extends AppCompatActivity implements PlaybackPreparer {

    /**
     * Used by ViewModelProviders in onCreate, so it must be set before that line runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * View fields are filled by ButterKnife.bind through RecordingsActivity_ViewBinding and are
     * null before that call.
     */
    TextView emptyPlaylist;
    Toolbar myToolbar;
    RecyclerView rvRecordings;
    SwipeRefreshLayout refreshRecordings;
    PlayerControlView playerControls;
    RelativeLayout layoutSeekbar;
    /**
     * Filled from string resources by the view binding.
     */
    String PLAY_ACTION;
    String PAUSE_ACTION;
    String STOP_ACTION;
    String NOTIFICATION_TRACK;
    RecordingsViewModel viewModel;
    /**
     * Null until the first playlist loads and replaced on every load, which is why several
     * callbacks check it first.
     */
    RecordingsAdapter adapter;
    /**
     * Read by showHelpTips to tell which tips were already shown.
     */
    PreferenceStore preferences;

    /**
     * Does nothing unless a session item exists, so state events before any selection are ignored.
     */
    private void onPlayerStateChanged(PlaybackState state) {
        if (state != null && viewModel.getSession() != null) {
            MediaItem item = viewModel.getSession().getValue();
            if (item == null) {
                return;
            }
            // The control view is reattached on every state event before acting on it.
            viewModel.attachView(playerControls);
            switch (state) {
                case IDLE:
                case RELEASE:
                    if (adapter != null) {
                        adapter.setPlaying(false);
                    }
                    viewModel.stopPlayer();
                    break;
                // BUFFERING and READY also call play(); READY clears the row's equalizer, while
                // STARTED turns it on and logs the view.
                case BUFFERING:
                    viewModel.play();
                    Toast.makeText(this, "Buffering...", Toast.LENGTH_LONG).show();
                    break;
                case READY: {
                    viewModel.play();
                    if (adapter != null) {
                        adapter.setPlaying(false);
                    }
                    break;
                }
                case STARTED: {
                    viewModel.play();
                    if (adapter != null) {
                        adapter.setPlaying(true);
                    }
                    // log the started recording as an analytics event
                    Answers answers = Answers.getInstance();
                    ContentViewEvent event = new ContentViewEvent();
                    event.putContentName(CommonUtils.stripHtml(item.title));
                    event.putContentType(item.playerType.name());
                    // String concatenation converts the numeric id to text.
                    event.putContentId("" + item.id);
                    answers.logContentView(event);
                    break;
                }
                case ENDED:
                    if (adapter != null) {
                        adapter.setPlaying(false);
                    }
                    viewModel.stopPlayer();
                    break;
                default:
                    break;
            }
            Timber.i("player event: %s", state.name());
        }
    }

    /**
     * A null playlist stops the spinner and shows the empty message; otherwise the old adapter is
     * replaced.
     */
    private void onRecordingsLoaded(PlaylistInfo playlist) {
        if (playlist == null) {
            refreshRecordings.setRefreshing(false);
            emptyPlaylist.setVisibility(View.VISIBLE);
            return;
        }
        emptyPlaylist.setVisibility(View.GONE);
        adapter = new RecordingsAdapter(playlist);
        rvRecordings.setAdapter(adapter);
        // Posted to the list, so it runs on a later pass of the main thread rather than inside
        // this callback.
        rvRecordings.post(LoadRunnable.create(this));
        // Each adapter creates a fresh selection LiveData, so the observer must be attached again
        // on every load.
        adapter.getSelectedRecording().observe(this, SelectionObserver.create(this));
    }

    void onLoad() {
        refreshRecordings.setRefreshing(false);
        showHelpTips();
    }

    /**
     * postValue delivers the session item to observers later on the main thread, while playback
     * starts right away here.
     */
    private void onRecordingSelected(MediaItem item) {
        if (item == null) {
            return;
        }
        viewModel.stopPlayer();
        viewModel.getSession().postValue(item);
        playRecording(item);
    }

    /**
     * Scrolls first so the row can be laid out, then highlights it in a posted step; item.position
     * is the adapter index stored when the row was bound.
     */
    void onSessionChanged(MediaItem item) {
        if (item != null && adapter != null) {
            rvRecordings.scrollToPosition(item.position);
            rvRecordings.post(SelectRowRunnable.create(this, item));
        }
    }

    /**
     * setSelectedPosition also turns the equalizer on when the position changes.
     */
    void selectRow(MediaItem item) {
        adapter.setSelectedPosition(item.position);
    }

    void onRefresh() {
        viewModel.refresh();
    }

    void onPlaybackChanged(PlaybackState state) {
        onPlayerStateChanged(state);
    }

    void onRecordingChanged(PlaylistInfo playlist) {
        onRecordingsLoaded(playlist);
    }

    void onSelectionChanged(MediaItem item) {
        onRecordingSelected(item);
    }

    /**
     * Builds up to two tips, each only while its preference key is unset, and both point at the
     * first layout_recording view in the hierarchy.
     */
    final void showHelpTips() {
        List<TapTarget> targets = new ArrayList<>();
        if (preferences.get("has-help-shown-recordings-list") == null) {
            TapTarget help = TapTarget.forView(findViewById(R.id.layout_recording), "Recordings Update",
                    "Pull down the list to get latest recordings.");
            help.id(0);
            help.drawShadow(true);
            targets.add(help);
        }

        if (preferences.get("has-help-shown-recordings-item") == null) {

            TapTarget help = TapTarget.forView(findViewById(R.id.layout_recording),
                    "Recordings Playback", "Tap on item to play recording.");
            help.id(1);
            help.drawShadow(true);
            targets.add(help);
        }

        TapTargetSequence sequence = new TapTargetSequence(this);
        sequence.targets(targets);
        sequence.continueOnCancel(true);
        sequence.listener(new HelpShownListener(this));
        sequence.start();
    }

    @Override
    public void preparePlayback() {
        if (adapter.getSelectedRecording().getValue() != null)
            playRecording(adapter.getSelectedRecording().getValue());
    }

    /**
     * The PendingIntent reopens this activity; any exception from starting playback is logged, not
     * rethrown.
     */
    private void playRecording(MediaItem newItem) {
        try {
            viewModel.startPlayback(newItem, playerControls, PendingIntent.getActivity(this, 0,
                    new Intent(this, RecordingsActivity.class), 0));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, and views are bound before any of them is touched
        // below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordings);
        setTitle("Recordings");
        ButterKnife.bind(this);

        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutSeekbar.setVisibility(View.VISIBLE);
        rvRecordings.setLayoutManager(new LinearLayoutManager(this));
        rvRecordings.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Scoped to this activity, so the same view model survives configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RecordingsViewModel.class);

        viewModel.getRecording().observe(this, RecordingLoadedObserver.create(this));
        refreshRecordings.setOnRefreshListener(RefreshListener.create(this));

        viewModel.getSession().observe(this, SessionObserver.create(this));
        viewModel.getState().observe(this, PlaybackStateObserver.create(this));

        playerControls.setPlaybackPreparer(this);

        // Called only after every observer is attached.
        viewModel.ensureLoaded();
    }
}
