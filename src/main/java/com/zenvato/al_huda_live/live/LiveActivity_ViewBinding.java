/*
 * Binds LiveActivity's annotated fields to views found under the given source view, and fills its
 * resource fields from that view's context. Each view lookup is required by id and type, so a
 * layout missing one of these ids, or holding a view of another type there, fails at bind time
 * instead of later. unbind clears the twelve view fields and forbids a second call, while the four
 * strings and the title text size stay set.
 */
package com.zenvato.al_huda_live.live;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvato.alhudalive.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.wang.avi.AVLoadingIndicatorView;

public class LiveActivity_ViewBinding implements Unbinder {
    private LiveActivity target;

    /**
     * Runs inside ButterKnife.bind, which is why LiveActivity binds before configuring its
     * switchers.
     */
    public LiveActivity_ViewBinding(LiveActivity target, View source) {
        this.target = target;

        target.progressView = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'progressView'", LinearLayout.class);
        target.progressTitle = Utils.findRequiredViewAsType(source, R.id.progress_title, "field 'progressTitle'", TextView.class);
        target.rvEvent = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'rvEvent'", RecyclerView.class);
        target.currentEvent = Utils.findRequiredViewAsType(source, R.id.currentEvent, "field 'currentEvent'", TextSwitcher.class);
        target.cvCurrentEvent = Utils.findRequiredViewAsType(source, R.id.cv_currentEvent, "field 'cvCurrentEvent'", CardView.class);
        target.noEvents = Utils.findRequiredViewAsType(source, R.id.no_events, "field 'noEvents'", TextView.class);
        target.eventLayout = Utils.findRequiredViewAsType(source, R.id.eventLayout, "field 'eventLayout'", LinearLayout.class);
        target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", RelativeLayout.class);
        target.slideLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.slideLoadingIndicator, "field 'slideLoadingIndicator'", AVLoadingIndicatorView.class);
        target.slideView = Utils.findRequiredViewAsType(source, R.id.slideView, "field 'slideView'", ImageSwitcher.class);
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
        target.playerControls = Utils.findRequiredViewAsType(source, R.id.playerControls, "field 'playerControls'", PlayerControlView.class);

        Context context = source.getContext();

        Resources resources = context.getResources();

        // getDimensionPixelSize rounds the dimension to whole pixels, and makeCurrentEventView
        // applies it in pixel units.
        target.TEXT_SIZE_TITLE = resources.getDimensionPixelSize(R.dimen.text_size_title);
        target.ERROR_INIT_SOCKET = resources.getString(R.string.error_init_socket);
        target.ERROR_NETWORK = resources.getString(R.string.error_network);
        target.EVENT_IN_PROGRESS = resources.getString(R.string.event_in_progress);
        target.NOTIFICATION_TRACK = resources.getString(R.string.NOTIFICATION_TRACK);
    }

    /**
     * Callable once per binding; a second call throws instead of clearing fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        LiveActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target reference is cleared before the fields, so the null check above catches any
        // repeated call.
        this.target = null;

        target.progressView = null;
        target.progressTitle = null;
        target.rvEvent = null;
        target.currentEvent = null;
        target.cvCurrentEvent = null;
        target.noEvents = null;
        target.eventLayout = null;
        target.slideLayout = null;
        target.slideLoadingIndicator = null;
        target.slideView = null;
        target.myToolbar = null;
        target.playerControls = null;
    }
}
