/*
 * Drives the guide screen under Robolectric. A click on its background before any permission is
 * granted must start nothing. Once UserOnGuide grants everything, the guide must move on to
 * MainActivity without another click.
 */
package com.belnofen.icallscreen;

import com.belnofen.icallscreen.activity.GuideActivity;
import com.belnofen.icallscreen.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideFlowTest {

    @Test
    public void theGuideStaysUntilEverythingIsGrantedThenOpensTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.background_image).performClick();
        // Idling the main looper runs any work the click posted, so the null check below also
        // catches a start that would only have been queued.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(guide).getNextStartedActivity());

        UserOnGuide.grantEverything(guide);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
