/*
 * Robolectric tests walk the shipped data from the list of lights to a final text. Each answer tap
 * passes a key extra to the next screen, and the key grows by one step segment per screen:
 * "L1Steady", then "L1a-2Yes", and so on. The tests also check that an absent or unknown key
 * leaves a screen empty without failing. For every Dash screen and for Help, they check the up,
 * back and home moves and their animations.
 */
package oht.dash;

import static oht.dash.Screens.open;
import static oht.dash.Screens.start;
import static oht.dash.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oht.help.Help;
import oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights.MainActivity;
import oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights.R;

@RunWith(RobolectricTestRunner.class)
public class QuestionFlowTest {

    @Test
    public void walkFromTheListToTheResult() {
        MainActivity main = start();
        // The shipped database holds three distinct lights.
        assertEquals(3, main.lvLights.getAdapter().getCount());
        Intent toDash1 = tap(main, main.lvLights, 0);
        assertEquals("Check Engine Light", toDash1.getStringExtra("lightname"));

        Dash1 dash1 = open(Dash1.class, toDash1);
        // The stored two-character "\n" marker is shown as a real line break.
        assertEquals("Is the check engine light steady or flashing?\nLook at it with the engine running.",
                dash1.txtQues1Screen.getText().toString());
        Intent toDash2 = tap(dash1, dash1.lvQues1Traloi, 0);
        // Answer position 0 of the first question gives the key that Dash2 looks up.
        assertEquals("L1Steady", toDash2.getStringExtra("ques1id_and_dk1screen"));

        Dash2 dash2 = open(Dash2.class, toDash2);
        assertEquals("Does the car drive normally?", dash2.txtQues2Screen.getText().toString());
        Intent toDash3 = tap(dash2, dash2.lvQues2Traloi, 0);
        assertEquals("L1a-2Yes", toDash3.getStringExtra("ques2id_and_dk2screen"));

        Dash3 dash3 = open(Dash3.class, toDash3);
        Intent toDash4 = tap(dash3, dash3.lvQues3Traloi, 0);
        assertEquals("L1a-2a-3Yes", toDash4.getStringExtra("ques3id_and_dk3screen"));

        Dash4 dash4 = open(Dash4.class, toDash4);
        assertEquals("Is the fuel cap closed until it clicks?", dash4.questionText.getText().toString());
        // Dash4's first answer is "No", and it extends the key with "a-4No".
        Intent noToDash5 = tap(dash4, dash4.answerList, 0);
        assertEquals("L1a-2a-3a-4No", noToDash5.getStringExtra("ques4id_and_dk4screen"));
        assertEquals("A loose fuel cap is a common cause. Close it until it clicks; the light should go out after a few drives.",
                open(Dash5.class, noToDash5).questionText.getText().toString());

        // The other answer of the same question leads to another text.
        assertEquals("The engine computer has stored a fault. Have the fault code read at a garage soon.",
                open(Dash5.class, tap(dash4, dash4.answerList, 1)).questionText.getText().toString());
    }

    @Test
    public void anUnknownKeyOrAMissingExtraLeavesTheScreenEmpty() {
        start();
        // With no extra at all, the question is empty and there are no answers.
        Dash1 dash1 = open(Dash1.class, new Intent());
        assertEquals("", dash1.txtQues1Screen.getText().toString());
        assertTrue(dash1.ques1TraLoiArray.isEmpty());
        dash1 = open(Dash1.class, new Intent().putExtra("lightname", "No Such Light"));
        assertTrue(dash1.ques1TraLoiArray.isEmpty());

        // Each screen is given "L9Maybe", a key with no rows, and each shows nothing.
        Dash2 dash2 = open(Dash2.class, new Intent().putExtra("ques1id_and_dk1screen", "L9Maybe"));
        assertEquals("", dash2.txtQues2Screen.getText().toString());
        assertTrue(dash2.ques2TraLoiArray.isEmpty());
        assertTrue(open(Dash3.class, new Intent().putExtra("ques2id_and_dk2screen", "L9Maybe")).ques3TraLoiArray.isEmpty());
        assertTrue(open(Dash4.class, new Intent().putExtra("ques3id_and_dk3screen", "L9Maybe")).answers.isEmpty());
        assertEquals("", open(Dash5.class, new Intent().putExtra("ques4id_and_dk4screen", "L9Maybe"))
                .questionText.getText().toString());
    }

    @Test
    public void upBackAndHomeOnEveryScreen() {
        start();
        // One intent carries every extra, so each screen finds its own key. "?" matches nothing,
        // but the toolbar and its menu still work.
        Intent unknown = new Intent().putExtra("lightname", "?").putExtra("ques1id_and_dk1screen", "?")
                .putExtra("ques2id_and_dk2screen", "?").putExtra("ques3id_and_dk3screen", "?")
                .putExtra("ques4id_and_dk4screen", "?");
        for (Class<? extends Activity> screen : new Class[]{Dash1.class, Dash2.class, Dash3.class, Dash4.class, Dash5.class}) {
            Activity up = Robolectric.buildActivity(screen, unknown).setup().get();
            // Up finishes the screen and pairs it with the pull_in_left enter animation.
            assertTrue(shadowOf(up).clickMenuItem(android.R.id.home));
            assertTrue(screen.getName(), up.isFinishing());
            assertEquals(R.anim.pull_in_left, shadowOf(up).getPendingTransitionEnterAnimationResourceId());

            Activity activity = Robolectric.buildActivity(screen, unknown).setup().get();
            // Back also finishes the screen, here with push_out_right as the exit animation.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertEquals(R.anim.push_out_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

            Activity home = Robolectric.buildActivity(screen, unknown).setup().get();
            assertTrue(shadowOf(home).clickMenuItem(R.id.action_home));
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            // The mask check requires CLEAR_TOP, so the existing MainActivity is reused, while any
            // other flags are allowed.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            assertTrue(home.isFinishing());
        }

        Activity help = Robolectric.buildActivity(Help.class).setup().get();
        // Help's up uses pull_in_right, unlike the Dash screens.
        assertTrue(shadowOf(help).clickMenuItem(android.R.id.home));
        assertTrue(help.isFinishing());
        assertEquals(R.anim.pull_in_right, shadowOf(help).getPendingTransitionEnterAnimationResourceId());
    }
}
