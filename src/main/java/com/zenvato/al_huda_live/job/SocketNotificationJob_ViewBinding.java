/*
 * Copies the event action string and the app name from resources into SocketNotificationJob's
 * fields when constructed; the View constructor just takes the view's context, and unbind does
 * nothing because nothing is held.
 */
package com.zenvato.al_huda_live.job;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.zenvato.alhudalive.R;

public class SocketNotificationJob_ViewBinding implements Unbinder {
    public SocketNotificationJob_ViewBinding(SocketNotificationJob jobInstance, Context context) {
        Resources res = context.getResources();

        jobInstance.NOTIFICATION_EVENT_ACTION = res.getString(R.string.NOTIFICATION_EVENT_ACTION);
        jobInstance.APP_NAME = res.getString(R.string.app_name);
    }

    @Deprecated
    public SocketNotificationJob_ViewBinding(SocketNotificationJob jobInstance, View source) {
        this(jobInstance, source.getContext());
    }

    @Override
    public void unbind() {
    }
}
