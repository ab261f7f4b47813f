/*
 * Dash4 shows one question and its answer choices read from a local SQLite database. It picks the
 * question row by a key passed in the launching Intent. Tapping an answer opens Dash5, passing the
 * question id joined with that answer's text. A tap counter saved in shared preferences decides
 * when a full-screen interstitial ad is shown first; in that case the ad's callbacks, not the
 * click handler, open Dash5 using the stored selectedIndex. A banner ad and the interstitial are
 * loaded only when a network connection is active.
 */
package oht.dash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights.MainActivity;
import oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights.R;

import unnamed.AdLoadError;
import unnamed.AdLoadRequest;
import unnamed.AdShowError;
import unnamed.Answer;
import unnamed.AnswerAdapter;
import unnamed.Interstitial;
import unnamed.InterstitialLoadCallback;
import unnamed.FullScreenCallback;

public class Dash4 extends AppCompatActivity {

    /**
     * Database file opened by both loadQuestion and loadAnswers, so the question table and the
     * answer table live in the same file.
     */
    public String databaseName = "DashLight.bin";
    public ActionBar actionBar;
    public Toolbar toolbar;

    public AdView adView;
    public AdLoadRequest adRequest;
    public Interstitial interstitialAd;
    /**
     * Answer taps since the last interstitial. It is mirrored in shared preferences under
     * "numberPress" in the "sharedPreferences" file, so it carries over between Dash4 instances.
     */
    public int pressCount;

    public TextView questionText;
    public ListView answerList;
    public ArrayList<Answer> answers;
    public ArrayAdapter<Answer> adapter;

    /**
     * Set by loadQuestion from the matching row, then used by loadAnswers as the answer lookup key
     * and by startDash5 as the prefix of the next screen's key.
     */
    public String questionId;
    /**
     * Kept in a field because the ad callbacks run after onItemClick has returned, and they still
     * need to know which row was tapped.
     */
    public int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash4);

        // initViews must come before loadQuestion, because loadQuestion writes questionText and
        // fills answers through the adapter; loadPressCount must run before the listener can see
        // any tap.
        initViews();
        loadAds();
        setupToolbar();
        loadQuestion();
        loadPressCount();
        setAnswerClickListener();
    }

    public final void initViews() {
        questionText = findViewById(R.id.txtQues4Screen);
        answerList = findViewById(R.id.lvQues4Traloi);
        answers = new ArrayList<>();
        adapter = new AnswerAdapter(this, R.layout.item_custom_tra_loi, answers);
        answerList.setAdapter(adapter);
    }

    public final void setAnswerClickListener() {
        answerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a stored count of 0, the first tap saves 1 and the second saves 2, and both
                // open Dash5 at once; the third tap reaches the ad branch.
                selectedIndex = position;
                // Display ads
                if (pressCount >= 2) {
                    // The count is stored before the reset below; the ad's dismissal stores the
                    // reset count.
                    Dash4.this.savePressCount(pressCount);

                    // If the device is offline or no interstitial has arrived, control falls
                    // through to startDash5 with the count still at 2 or more, so every later tap
                    // tries the ad again.
                    if (Dash4.this.isOnline(Dash4.this) && interstitialAd != null) {
                        // Only the in-memory count drops to 0 here. Dash5 is opened from
                        // onAdDismissed or onAdFailedToShow instead of below.
                        pressCount = 0;
                        displayInterstitial();
                        return;
                    }

                } else {
                    pressCount++;
                    Dash4.this.savePressCount(pressCount);
                }

                startDash5(position);

            }
        });
    }

    public final void loadAds() {
        // When offline, nothing is loaded and adView and interstitialAd stay null; onPause,
        // onDestroy and onResume check for that.
        if (isOnline(this)) {
            adView = findViewById(R.id.adView);
            adRequest = new AdLoadRequest.Builder().build();
            adView.loadAd(adRequest);

            String adUnitId = "ca-app-pub-0000000000000000/0000000000";
            // Loading is asynchronous, so until onAdLoaded runs, interstitialAd is null and taps
            // open Dash5 directly.
            Interstitial.load(this, adUnitId, adRequest, new InterstitialLoadCallback() {
                @Override
                public void onAdFailedToLoad(AdLoadError error) {
                    super.onAdFailedToLoad(error);
                    // A null ad makes onResume call loadAds again the next time the activity comes
                    // to the foreground.
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(Interstitial interstitial) {
                    super.onAdLoaded(interstitial);
                    interstitialAd = interstitial;
                    interstitialAd.setFullScreenCallback(new FullScreenCallback() {
                        @Override
                        public void onAdDismissed() {
                            super.onAdDismissed();
                            // Persisting 0 here replaces the pre-reset count saved in the click
                            // handler. Clearing the ad lets onResume request a fresh one.
                            pressCount = 0;
                            savePressCount(pressCount);
                            interstitialAd = null;
                            startDash5(selectedIndex);
                        }

                        @Override
                        public void onAdFailedToShow(AdShowError adError) {
                            super.onAdFailedToShow(adError);
                            // Dash5 still opens, but the stored count keeps the pre-reset value
                            // saved in the click handler, while only the in-memory count is 0.
                            interstitialAd = null;
                            startDash5(selectedIndex);
                        }
                    });
                }
            });
        }
    }

    public final void loadPressCount() {
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        // Falls back to 0 when no count has been saved yet.
        pressCount = sharedPreferences.getInt("numberPress", 0);
    }

    public boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and it reports itself connected.
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
    }

    public void savePressCount(int pressCount) {
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("numberPress", pressCount);
        // commit writes synchronously, so a Dash4 created right after this reads the new value in
        // loadPressCount.
        editor.commit();
    }

    public final void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_24dp);
    }

    public final void loadQuestion() {
        Intent intent = getIntent();
        // Key chosen by the previous screen; it matches the ques3idanddk3screen column of the
        // Dash4 table.
        String stringId = intent.getStringExtra("ques3id_and_dk3screen");

        MainActivity.database = openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
        Cursor cursor = MainActivity.database.query("Dash4", new String[]{"ques4screen", "ques4id"}, "ques3idanddk3screen=?", new String[]{stringId}, null, null, null);

        // Each matching row overwrites the text and questionId and reloads the answers, so the
        // last row returned decides what is shown.
        while (cursor.moveToNext()) {
            String questionScreen = cursor.getString(0);
            questionText.setText(questionScreen.toString());

            questionId = cursor.getString(1);
            loadAnswers(questionId);
        }

        cursor.close();
        // Closes the handle held in MainActivity's static field once all rows are read.
        MainActivity.database.close();
    }

    public final void loadAnswers(String key) {
        // A separate handle is opened here, while the one in MainActivity.database from
        // loadQuestion is still open.
        SQLiteDatabase database = openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
        Cursor cursor = database.query("Dash5", new String[]{"ques4id", "dk4screen"}, "ques4id=?", new String[]{key}, null, null, null);
        // Clearing first means a repeated call replaces the list instead of appending to it.
        answers.clear();

        while (cursor.moveToNext()) {
            String answerScreen = cursor.getString(1);
            Answer answer = new Answer(answerScreen);
            answers.add(answer);
        }

        cursor.close();
        database.close();
        // The adapter shares the answers list, so the ListView only redraws after this call.
        adapter.notifyDataSetChanged();
    }

    public final void displayInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }

    public final void startDash5(int index) {
        Intent intent = new Intent(Dash4.this, Dash5.class);
        // The key is a plain concatenation with no separator: questionId "q7" and answer text
        // "Yes" give "q7Yes", which Dash5 matches against ques4idanddk4screen.
        String strId = questionId + answers.get(index).getText();

        intent.putExtra("ques4id_and_dk4screen", strId);
        startActivity(intent);

        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dash4, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            return true;
        }

        if (id == R.id.action_home) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP reuses an existing MainActivity and drops the screens above it, instead of
            // stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Called when leaving the activity
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    // Called when returning to the activity
    @Override
    public void onResume() {
        super.onResume();

        // A shown or failed ad leaves interstitialAd null, so returning here requests both a new
        // interstitial and a new banner.
        if (interstitialAd == null) {
            loadAds();
        }
    }

    // Called before the activity is destroyed
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
