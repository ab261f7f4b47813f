/*
 * Dash5 is the last screen of the question chain. It reads the key built by Dash4 from its Intent
 * and looks up the matching row in the Dash5 table of the same database. It shows that row's
 * ques5screen text. A banner ad is loaded when online. The toolbar's up arrow finishes the screen,
 * and the home item returns to MainActivity.
 */
package oht.dash;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights.MainActivity;
import oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights.R;

import unnamed.AdLoadRequest;
import unnamed.Answer;
import unnamed.AnswerAdapter;

public class Dash5 extends AppCompatActivity {

    /**
     * Same file name as in Dash4, so both screens read one database.
     */
    public String databaseName = "DashLight.bin";
    public Toolbar toolbar;
    public ActionBar actionBar;

    public AdView adView;
    public AdLoadRequest adRequest;
    public TextView questionText;
    public ListView answerList;
    public ArrayList<Answer> answers;
    public ArrayAdapter<Answer> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash5);

        setupToolbar();
        loadAds();
        // initViews has to run before loadQuestion, which sets text on questionText.
        initViews();
        loadQuestion();
    }

    public final void initViews() {
        questionText = findViewById(R.id.txtQues5Screen);
        answerList = findViewById(R.id.lvQues5Traloi);
        answers = new ArrayList<>();
        adapter = new AnswerAdapter(this, R.layout.item_custom_tra_loi, answers);
        answerList.setAdapter(adapter);
    }

    public final void loadAds() {
        // Offline, adView stays null, which onResume checks before resuming it.
        if (isOnline(this)) {
            adView = (AdView) findViewById(R.id.adView);
            adRequest = new AdLoadRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
    }

    public final void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_24dp);
    }

    public final void loadQuestion() {
        Intent intent = getIntent();
        // Holds Dash4's questionId followed directly by the chosen answer's text.
        String stringId = intent.getStringExtra("ques4id_and_dk4screen");

        MainActivity.database = openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
        // Only the first column is read below; ques5id is requested but not used in this method.
        Cursor cursor = MainActivity.database.query("Dash5", new String[]{"ques5screen", "ques5id"}, "ques4idanddk4screen=?", new String[]{stringId}, null, null, null);

        // If several rows match, each overwrites the text, so the last row returned is the one
        // displayed.
        while (cursor.moveToNext()) {
            String strQues = cursor.getString(0);
            questionText.setText(strQues.toString());
        }

        cursor.close();
        MainActivity.database.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dash5, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Finishing with the left-to-right animations mirrors the transition Dash4 used to
            // open this screen.
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            return true;
        }

        if (id == R.id.action_home) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP returns to an existing MainActivity and removes Dash4 and this screen
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    // Called when returning to the activity
    @Override
    public void onResume() {
        super.onResume();
        // The banner exists only if the device was online in onCreate, hence the null check.
        if (adView != null) {
            adView.resume();
        }
    }

}
