/*
 * These Robolectric tests cover the interstitial ad counter on the question screens. The count is
 * kept under "numberPress" in the "sharedPreferences" file. Each tap on an answer reads the count
 * and either stores it plus one, or shows the ad when the count is already 2. Once the ad is
 * dismissed, the count is reset to 0 and the next screen opens. When there is no ad, or no
 * network, a tap opens the next screen at once and leaves the count as it was.
 */
package oht.dash;

import static oht.dash.Screens.open;
import static oht.dash.Screens.start;
import static oht.dash.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * This is the same preference file the screens write, read through the application context, so
     * their commits are visible here.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 when the key has never been written, as on a fresh install.
     */
    private static int storedCount() {
        return preferences().getInt("numberPress", 0);
    }

    @Test
    public void theThirdTapShowsOneAdThenOpensTheTappedAnswer() {
        MainActivity main = start();
        // A banner is present because Robolectric reports an active network by default.
        Dash1 dash1 = open(Dash1.class, tap(main, main.lvLights, 0));
        assertNotNull(dash1.adView);
        Dash2 dash2 = open(Dash2.class, tap(dash1, dash1.lvQues1Traloi, 0));
        // The screen is built through its controller so that the test can later pause and resume
        // it.
        ActivityController<Dash3> controller = Robolectric.buildActivity(Dash3.class, tap(dash2, dash2.lvQues2Traloi, 0)).setup();
        Dash3 dash3 = controller.get();
        // The taps on Dash1 and Dash2 stored 1 and then 2, and Dash3 read that 2 when it was
        // created.
        assertEquals(2, dash3.pressCount);

        // The ad is shown; the next screen opens only once it is dismissed.
        dash3.lvQues3Traloi.performItemClick(null, 1, 1);
        // Nothing has started yet, because this third tap showed the ad instead of opening Dash4.
        assertNull(shadowOf(dash3).getNextStartedActivity());
        // Running the main looper's queued work lets the ad finish, and the intent for the tapped
        // answer starts only after that.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toDash4 = shadowOf(dash3).getNextStartedActivity();
        // Position 1 is the second answer of the third question, so the key ends in "No".
        assertEquals("L1a-2a-3No", toDash4.getStringExtra("ques3id_and_dk3screen"));
        // Dismissing the ad resets the stored count to 0 and drops the used ad.
        assertEquals(0, storedCount());
        assertNull(dash3.interstitialAd);

        // A used ad is replaced on resume, and the next taps count from zero again.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dash3.interstitialAd);
        Dash4 dash4 = open(Dash4.class, toDash4);
        assertNotNull(tap(dash4, dash4.answerList, 0));
        // The first tap after the reset stores 1.
        assertEquals(1, storedCount());
    }

    @Test
    public void dismissingTheAdStoresTheResetCountOnTheFirstScreens() {
        start();
        // The count is seeded with 2 so that the very next tap is the third one and shows the ad.
        preferences().edit().putInt("numberPress", 2).commit();
        Dash1 dash1 = open(Dash1.class, new Intent().putExtra("lightname", "Check Engine Light"));
        Dash2 dash2 = open(Dash2.class, tap(dash1, dash1.lvQues1Traloi, 0));
        // Dash1's tap went down the ad path and stored the reset 0, which Dash2 read on creation.
        assertEquals(0, dash2.pressCount);

        // The count is seeded again and Dash2 is reopened with its own intent, to check the same
        // reset on the second screen.
        preferences().edit().putInt("numberPress", 2).commit();
        dash2 = open(Dash2.class, dash2.getIntent());
        assertNotNull(tap(dash2, dash2.lvQues2Traloi, 0));
        assertEquals(0, storedCount());
    }

    @Test
    public void offlineOrWithNoAdTheTapOpensAtOnceAndTheCountStays() {
        start();
        preferences().edit().putInt("numberPress", 2).commit();
        Intent key = new Intent().putExtra("ques1id_and_dk1screen", "L1Steady");

        Dash2 noAd = open(Dash2.class, key);
        // This mimics an ad that never loaded: the tap still opens the next screen, and 2 is
        // neither raised nor reset.
        noAd.interstitialAd = null;
        assertNotNull(tap(noAd, noAd.lvQues2Traloi, 0));
        assertEquals(2, storedCount());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen creates neither the banner nor the interstitial.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Dash2 offline = open(Dash2.class, key);
        assertNull(offline.adView);
        assertNull(offline.interstitialAd);
        assertNotNull(tap(offline, offline.lvQues2Traloi, 0));
        assertEquals(2, storedCount());

        // Every screen with a banner starts and stops offline without one.
        Robolectric.buildActivity(Dash4.class, new Intent().putExtra("ques3id_and_dk3screen", "?")).setup().destroy();
        Robolectric.buildActivity(Dash5.class, new Intent().putExtra("ques4id_and_dk4screen", "?")).setup().destroy();
    }

    @Test
    public void theCountIsReadAndWrittenAcrossScreens() {
        MainActivity main = start();
        // Position 1 is the second light, and Dash1 reads a count of 0 because nothing has been
        // stored yet.
        Dash1 dash1 = open(Dash1.class, tap(main, main.lvLights, 1));
        assertEquals(0, dash1.pressCount);
        Intent toDash2 = tap(dash1, dash1.lvQues1Traloi, 0);
        // The count is raised to 1 when the tap happens, before Dash2 exists, which is why Dash2
        // reads 1.
        assertEquals(1, storedCount());
        Dash2 dash2 = open(Dash2.class, toDash2);
        assertEquals(1, dash2.pressCount);
        tap(dash2, dash2.lvQues2Traloi, 0);
        assertEquals(2, storedCount());
    }
}
