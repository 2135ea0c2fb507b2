/*
 * The README's start command: runs the app under Robolectric, its host here, as Android would.
 * Brings up the stand-in server (stubs/server) with the sample data (stubs/data), creates the
 * application from the manifest and the launcher activity, lets it load, prints what the screen
 * shows (waiting up to -Dwait=70 seconds for the current-event card) and writes a screenshot
 * under target/screens/. With -Dtap=sync|recordings|about it then
 * taps that toolbar menu item and shows the screen it leads to the same way. Not a test.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final Duration LOAD = Duration.ofSeconds(8);

    @Test
    public void start() throws Exception {
        StandInServer server = Host.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity live = Host.launch();
            // the current event is published a minute after the list (LiveViewModel.loadEventDetails)
            View card = live.findViewById(app.getResources().getIdentifier("cv_currentEvent", "id", app.getPackageName()));
            Host.until(() -> card.getVisibility() == View.VISIBLE, Duration.ofSeconds(Long.getLong("wait", 70)));
            show(live, "live");

            String tap = System.getProperty("tap", "");
            if (!tap.isEmpty()) {
                int item = app.getResources().getIdentifier("option_" + tap, "id", app.getPackageName());
                shadowOf(live).clickMenuItem(item);
                Host.run(LOAD);
                Intent next = shadowOf(live).getNextStartedActivity();
                Activity shown = next == null ? live : Host.open(next);
                Host.run(LOAD);
                show(shown, tap);
            }
        } finally {
            if (server != null)
                server.stop();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("===== " + activity.getClass().getSimpleName() + " =====");
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            print(dialog.getWindow().getDecorView(), "");
        }
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        ShadowToast.reset(); // the next screen shows only its own

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** Prints the text of every shown TextView, one a line, indented by depth. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", "\n" + indent));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + " ");
    }
}
