/*
 * What Android does for the app and Robolectric leaves out, for the start command and the tests:
 * it brings up the stand-in server (stubs/server) with the sample data (stubs/data), creates the
 * app's own services from the manifest and hands their binders to bindService, opens activities
 * from intents, and drives the main looper while background work runs.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

public final class Host {
    private Host() {
    }

    /** The stand-in server with the sample data; null when another process already serves. */
    public static StandInServer server() throws Exception {
        return StandInServer.start(Paths.get("stubs/data").toAbsolutePath());
    }

    /** Creates the app's services, then opens the launcher activity. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager manager = app.getPackageManager();
        for (ServiceInfo info : manager.getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            if (!info.name.startsWith("com.zenvato."))
                continue;
            Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), service.onBind(intent));
        }
        return open(manager.getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens the activity an explicit intent names, as Android would. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Drives the main looper until the condition holds or the time is up; tells which. */
    public static boolean until(BooleanSupplier condition, Duration time) throws InterruptedException {
        long end = System.nanoTime() + time.toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Drives the main looper for the given time. */
    public static void run(Duration time) throws InterruptedException {
        until(() -> false, time);
    }
}
