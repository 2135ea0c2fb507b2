/*
 * Launches the app through Host and checks two things: the Application is App, and LiveActivity
 * comes up with its injected view model and preferences, every bound view and an action bar.
 */
package com.zenvato.al_huda_live.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenvato.al_huda_live.App;
import com.zenvato.al_huda_live.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Host;

/** The manifest's application builds its graph and the launcher opens injected, with its views bound. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
    }

    @Test
    public void launcherOpensInjectedWithItsViewsBound() throws Exception {
        // Robolectric creates the application class the manifest names, so this fails if the
        // manifest names another class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        LiveActivity activity = (LiveActivity) Host.launch();

        // A null here means injection or view binding did not run before the launch returned.
        assertTrue(activity.viewModel != null && activity.preferences != null);
        for (Object view : new Object[]{activity.progressView, activity.progressTitle, activity.rvEvent, activity.currentEvent,
                activity.cvCurrentEvent, activity.noEvents, activity.eventLayout, activity.slideLayout,
                activity.slideLoadingIndicator, activity.slideView, activity.myToolbar, activity.playerControls})
            assertNotNull(view);
        // Non-null only if the activity set a toolbar as its support action bar.
        assertNotNull(activity.getSupportActionBar());
    }
}
