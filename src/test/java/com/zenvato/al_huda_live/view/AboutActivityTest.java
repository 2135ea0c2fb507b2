package com.zenvato.al_huda_live.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenvato.al_huda_live.live.LiveActivity;
import com.zenvato.alhudalive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Host;

/** The About screen shows name (Caviar bold), version and help address, and its up arrow leads back to the live screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsNameVersionAndHelpAndGoesUpToTheLiveScreen() throws Exception {
        AboutActivity activity = (AboutActivity) Host.open(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));

        TextView name = activity.findViewById(R.id.about_name);
        assertEquals("Al Huda Live", name.getText().toString());
        assertEquals("fonts/caviar_dreams_bold.ttf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.about_help)).getText().toString().contains("help@mail.example"));

        // Robolectric hands navigateUpTo on to no task stack: the up arrow is handled and names the live screen.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(LiveActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
