/*
 * Copies four string resources (event action, in-progress and upcoming labels, app name) into
 * RefreshAppJob's package-private fields when constructed; the View variant just takes the view's
 * context, and unbind has nothing to release.
 */
package com.zenvato.al_huda_live.job;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.zenvato.alhudalive.R;

public class RefreshAppJob_ViewBinding implements Unbinder {
    public RefreshAppJob_ViewBinding(RefreshAppJob jobInstance, Context context) {
        Resources res = context.getResources();

        jobInstance.NOTIFICATION_EVENT_ACTION = res.getString(R.string.NOTIFICATION_EVENT_ACTION);
        jobInstance.EVENT_IN_PROGRESS = res.getString(R.string.event_in_progress);
        jobInstance.UPCOMING_EVENT = res.getString(R.string.upcoming_event);
        jobInstance.APP_NAME = res.getString(R.string.app_name);
    }

    @Deprecated
    public RefreshAppJob_ViewBinding(RefreshAppJob jobInstance, View source) {
        this(jobInstance, source.getContext());
    }

    @Override
    public void unbind() {
    }
}
