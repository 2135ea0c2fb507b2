// Stands for ExoPlayer's util.Util.
package b.c.a.a.m;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.util.Util;

public final class E {

    private E() {
    }

    public static String a(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }

    public static ComponentName a(Context context, Intent intent) {
        return Util.startForegroundService(context, intent);
    }
}
