/*
 * Shows the warning lights stored in the bundled SQLite database and starts the question flow for
 * the one the user taps. On the first launch, installDatabase runs the SQL script from assets into
 * the database inside one transaction and sets the version to 1, so later launches skip the
 * script. It stores the open database in the static field. loadLights then reads the distinct
 * light names from it, decodes them, and binds them to the list. A tap sends the tapped name to
 * Dash1 as the "lightname" extra. The help menu item opens Help; both moves slide the new screen
 * in from the right.
 */
package oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import oht.dash.Dash1;
import oht.help.Help;

import unnamed.TextCoder;

/**
 * The start: lists the warning lights of the shipped database; a tap opens the question flow for
 * that light, and the options menu opens Help.
 */
public class MainActivity extends AppCompatActivity {
    /** The shipped database, shared with the question screens. */
    public static SQLiteDatabase database;
    /**
     * The file name given to openOrCreateDatabase, so the database lives in the app's private
     * storage.
     */
    public String databaseName = "DashLight.bin";

    public ListView lvLights;
    public ArrayList<String> lightNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // Order matters here. loadLights queries the static database that installDatabase opens,
        // and it also assigns lvLights, so the click listener can only be set after it.
        installDatabase();
        loadLights();
        lvLights.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(MainActivity.this, Dash1.class);
            // The adapter shows lightNames in the same order, so the row position picks the
            // decoded name of the tapped light.
            intent.putExtra("lightname", lightNames.get(position));
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        });
    }

    /**
     * The first time, fills DashLight.bin from the SQL data file in assets; version 1 marks it done.
     */
    public final void installDatabase() {
        database = openOrCreateDatabase(databaseName, MODE_PRIVATE, null);
        // The version stays 0 until a run of the script commits, so a launch that failed part way
        // runs the whole script again.
        if (database.getVersion() > 0) {
            return;
        }
        // If an exception escapes before setTransactionSuccessful, endTransaction rolls back the
        // statements already run, and no half-filled database is left.
        database.beginTransaction();
        try (InputStream in = getAssets().open("DashLight.sql");
             Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n")) {
            while (statements.hasNext()) {
                database.execSQL(statements.next());
            }
            database.setVersion(1);
            database.setTransactionSuccessful();
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked failure of onCreate. The finally
            // block still ends the transaction without committing it.
            throw new IllegalStateException("DashLight.sql is missing from assets", e);
        } finally {
            database.endTransaction();
        }
    }

    public final void loadLights() {
        lightNames = new ArrayList<>();
        // The distinct flag lists a name that appears on several Dash1 rows only once. Because no
        // ordering is given, rows come in the order SQLite returns them.
        Cursor cursor = database.query(true, "Dash1", new String[]{"lightname"}, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            lightNames.add(TextCoder.decode(cursor.getString(0)));
        }
        cursor.close();
        database.close();
        lvLights = findViewById(R.id.lvLights);
        lvLights.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lightNames));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item is consumed here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_help) {
            startActivity(new Intent(this, Help.class));
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
