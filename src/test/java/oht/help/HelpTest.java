/*
 * Robolectric tests reach Help through the main screen's menu. The contact button has to start a
 * SENDTO intent with a mailto URI. Share has to wrap a plain-text SEND intent in a chooser. When
 * no app can take the email intent, a toast has to show instead.
 */
package oht.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights.MainActivity;
import oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights.R;

import static oht.dash.Screens.open;
import static oht.dash.Screens.start;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Going through the menu means Help receives the exact intent that MainActivity starts.
     */
    private static Help openHelpFromTheStart() {
        MainActivity main = start();
        ShadowActivity shadowMain = shadowOf(main);
        assertTrue(shadowMain.clickMenuItem(R.id.action_help));
        return open(Help.class, shadowMain.getNextStartedActivity());
    }

    @Test
    public void contactOpensAnEmailDraft() {
        Help help = openHelpFromTheStart();
        help.findViewById(R.id.btnContact).performClick();
        Intent email = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The subject and body in the mailto URI are percent-encoded, with each space written as
        // %20.
        assertEquals("mailto:support@mail.example?cc=&subject=Dashboard%20Warning%20Lights%20Android&body=%20",
                email.getDataString());
    }

    @Test
    public void shareOpensTheChooser() {
        Help help = openHelpFromTheStart();
        help.findViewById(R.id.btnRate).performClick();
        Intent chooser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Dashboard Warning Lights", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Dashboard Warning Lights help you know"));
    }

    @Test
    public void withNoEmailAppAToastShows() {
        Help help = openHelpFromTheStart();
        // With activity checking on, starting an intent that nothing resolves throws, and Help
        // reports that failure with the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        help.findViewById(R.id.btnContact).performClick();
        assertEquals("Error to open email app", ShadowToast.getTextOfLatestToast());
    }
}
