package oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights;

import android.view.Menu;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): launches MainActivity through its real lifecycle under Robolectric and prints
 * what its screen shows. Left out of the normal test run; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + activity.getSupportActionBar().getTitle());
        Menu menu = activity.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("   [" + menu.getItem(i).getTitle() + "]");
        }
        ListAdapter lights = activity.lvLights.getAdapter();
        for (int i = 0; i < lights.getCount(); i++) {
            System.out.println(" - " + lights.getItem(i));
        }
    }
}
