/*
 * Fills RecordingsActivity's view fields from a layout root and its string fields from resources,
 * and clears the view fields on unbind. findRequiredViewAsType fails when a view is missing or of
 * the wrong type, and the description string names the field in that error. The target is nulled
 * on the first unbind, so a second call throws.
 */
package com.zenvato.al_huda_live.recordings;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvato.alhudalive.R;
import com.google.android.exoplayer2.ui.PlayerControlView;

public class RecordingsActivity_ViewBinding implements Unbinder {
  private RecordingsActivity target;

  public RecordingsActivity_ViewBinding(RecordingsActivity target, View source) {
    this.target = target;

    target.emptyPlaylist = Utils.findRequiredViewAsType(source, R.id.empty_playlist, "field 'emptyPlaylist'", TextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.rvRecordings = Utils.findRequiredViewAsType(source, R.id.rv_recordings, "field 'rvRecordings'", RecyclerView.class);
    target.refreshRecordings = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_recordings, "field 'refreshRecordings'", SwipeRefreshLayout.class);
    target.playerControls = Utils.findRequiredViewAsType(source, R.id.playerControls, "field 'playerControls'", PlayerControlView.class);
    target.layoutSeekbar = Utils.findRequiredViewAsType(source, R.id.layout_seekbar, "field 'layoutSeekbar'", RelativeLayout.class);
    // Strings come from the root view's context resources, so they follow its current
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.PLAY_ACTION = res.getString(R.string.PLAY_ACTION);
    target.PAUSE_ACTION = res.getString(R.string.PAUSE_ACTION);
    target.STOP_ACTION = res.getString(R.string.STOP_ACTION);
    target.NOTIFICATION_TRACK = res.getString(R.string.NOTIFICATION_TRACK);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only view fields are cleared; the four string fields keep their values.
    target.emptyPlaylist = null;
    target.myToolbar = null;
    target.rvRecordings = null;
    target.refreshRecordings = null;
    target.playerControls = null;
    target.layoutSeekbar = null;
  }
}
