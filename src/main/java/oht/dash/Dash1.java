/*
 * Shows the first question for the dashboard light named in the launching intent, lists its
 * answers from the database, and starts Dash2 with a key built from the question id and the tapped
 * answer. onCreate runs the setup steps in a fixed order, and the later steps need the views,
 * adapter and counter made by the earlier ones. Each tap updates a counter stored in
 * SharedPreferences under a key that Dash2 and Dash3 also use, so the count carries across the
 * three screens. When the counter has reached 2 and an interstitial is loaded, the tap shows the
 * ad and navigation waits for the ad's callbacks.
 */
package oht.dash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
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

import unnamed.FullScreenCallback;
import unnamed.AdLoadError;
import unnamed.Interstitial;
import unnamed.InterstitialLoadCallback;
import unnamed.AdShowError;
import unnamed.AnswerAdapter;
import unnamed.TextCoder;
import unnamed.AdLoadRequest;
import unnamed.Answer;

public class Dash1 extends AppCompatActivity {
    public TextView txtQues1Screen;
    public ListView lvQues1Traloi;
    /**
     * Backing list for the adapter. loadAnswer clears and refills it, and openNextScreen reads the
     * tapped item from it by position.
     */
    public ArrayList<Answer> ques1TraLoiArray;
    public ArrayAdapter<Answer> ques1TraLoiAdapter;
    /**
     * File name passed to openOrCreateDatabase by both loadQuestion and loadAnswer, which read the
     * tables Dash1 and Dash2 from it.
     */
    public String databaseName = "DashLight.bin";
    public TextCoder textCoder;
    /**
     * Id of the last row read by loadQuestion. It selects the answers in loadAnswer and is the
     * prefix of the key sent to Dash2.
     */
    public String ques1Id;


    public AdView adView;
    /**
     * Null until a load succeeds, and set back to null after a failed load, a dismissal or a
     * failed show. The click listener and onResume both test it.
     */
    public Interstitial interstitialAd;
    public AdLoadRequest adRequest;


    public Toolbar toolbar;
    public ActionBar actionBar;

    // Press Count to send Ads
    public int pressCount = 0;

    // Button of selected question
    public int selectedButton;

    /**
     * Must run before loadQuestion and setupListener, which both use the list view, list and
     * adapter made here. The adapter wraps this same list object, so later changes to the list
     * appear after notifyDataSetChanged.
     */
    public final void initViews() {
        txtQues1Screen = findViewById( R.id.txtQues1Screen );
        lvQues1Traloi = findViewById( R.id.lvQues1Traloi );
        ques1TraLoiArray = new ArrayList<>();
        ques1TraLoiAdapter = new AnswerAdapter( Dash1.this, R.layout.item_custom_tra_loi, ques1TraLoiArray );
        lvQues1Traloi.setAdapter( ques1TraLoiAdapter );

        textCoder = new TextCoder();
    }


    public final void setupListener() {
        // onCreate calls this after loadQuestion, so the logged size is the number of answers
        // already loaded.
        Log.e( "dsQues1TraLoi", ques1TraLoiArray.size() + "" );

        lvQues1Traloi.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is selected
                selectedButton = position;

                // Worked example from a stored 0: taps one and two raise the count to 1 and then 2
                // and open Dash2 at once. Tap three finds 2 and tries for an ad. With no ad or no
                // network the count stays at 2, so every later tap tries again.
                if(pressCount >= 2){
                    // Save press count when user press
                    savePressCount( pressCount );

                    // The save just above writes the unchanged count. 0 reaches SharedPreferences
                    // only in onAdDismissed, while the count in memory is reset below.
                    if (isNetworkAvailable( Dash1.this ) && interstitialAd != null) {
                        // Reset Count after showing Advertisement
                        pressCount = 0;
                        // Navigation for this tap happens in onAdDismissed, or in onAdFailedToShow
                        // if the ad fails to show.
                        showInterstitial();
                    } else {
                        openNextScreen( position );
                    }
                }else {
                    pressCount++;
                    // Save press count when user press
                    savePressCount( pressCount );
                    openNextScreen( position );
                }
            }
        } );
    }

    /**
     * Requests a banner into adView and an interstitial, but only while a network is connected;
     * otherwise nothing is requested and interstitialAd keeps its value. The interstitial arrives
     * later through the callback, so the field can still be null for a while after this returns.
     */
    public final void loadAd() {
        if (isNetworkAvailable( this )) {
            adView = (AdView) findViewById( R.id.adView );
            adRequest = new AdLoadRequest.Builder().build();
            adView.loadAd( adRequest );

            Interstitial.load( this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback() {
                @Override
                public void onAdFailedToLoad(AdLoadError loadAdError) {
                    super.onAdFailedToLoad( loadAdError );
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(Interstitial ad) {
                    super.onAdLoaded( ad );
                    interstitialAd = ad;
                    // The tap that triggered the ad finishes here. Dismissal and a failed show
                    // both open the next screen for selectedButton, because the click's own
                    // position is no longer at hand.
                    interstitialAd.setFullScreenCallback( new FullScreenCallback() {
                        @Override
                        public void onAdDismissed() {
                            super.onAdDismissed();
                            // Reset Count after showed Ads
                            pressCount = 0;
                            savePressCount( pressCount );
                            // Clearing the field makes onResume request a new interstitial.
                            interstitialAd = null;
                            openNextScreen( selectedButton );
                        }

                        @Override
                        public void onAdFailedToShow(AdShowError adError) {
                            super.onAdFailedToShow( adError );
                            interstitialAd = null;
                            openNextScreen( selectedButton );

                        }
                    } );
                }
            } );
        }
    }

    /**
     * Reads the counter shared with Dash2 and Dash3, or 0 if it was never saved. This replaces the
     * field's initial 0 before the listener starts changing it.
     */
    public final void loadPressCount() {
        // SharedPreferences to get press count
        SharedPreferences sharedPreferences = getSharedPreferences( "sharedPreferences", Context.MODE_PRIVATE );
        pressCount = sharedPreferences.getInt( "numberPress", 0 );
    }

    /**
     * Returns false when there is no active network at all, and otherwise reports whether the
     * active one is connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public void savePressCount(int count) {
        // Add value to SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences( "sharedPreferences", Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt( "numberPress", count );
        // commit writes synchronously, so the count is stored before the next screen's
        // loadPressCount reads it.
        editor.commit();
    }

    public final void setupToolbar() {
        toolbar = (Toolbar) findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        actionBar = getSupportActionBar();
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled( true );
        actionBar.setDisplayShowHomeEnabled( true );
        actionBar.setHomeAsUpIndicator( R.mipmap.ic_keyboard_arrow_left_white_24dp );
    }

    public final void loadQuestion(){
        // Any exception inside, such as one from a missing extras bundle or a missing lightname
        // value, is caught and dropped, leaving whatever was loaded up to that point.
        try {
            Bundle bundle = getIntent().getExtras();
            String dashlightname = bundle.getString( "lightname" ).trim();
            // The name is trimmed and encoded because the lightname column is compared with the
            // encoded form. The question text read back is decoded in the same way.
            dashlightname = TextCoder.encode(dashlightname);

            // Load Database
            MainActivity.database = openOrCreateDatabase( databaseName, MODE_PRIVATE, null );

            // Each matching row overwrites the question text and ques1Id and reloads the answers,
            // so when several rows match, the last one wins. When none match, the text and the
            // list stay empty.
            Cursor cursor = MainActivity.database.query( "Dash1", new String[]{
                            "ques1screen",
                            "ques1id"
                    },
                    "lightname=?",
                    new String[]{dashlightname},
                    null, null, null
            );
            while (cursor.moveToNext()) {
                String ques1Screen = cursor.getString( 0 );
                ques1Screen = TextCoder.decode( ques1Screen );
                ques1Screen = TextCoder.toDisplayText( ques1Screen );
                txtQues1Screen.setText( ques1Screen );
                ques1Id = cursor.getString( 1 );
                // loadAnswer opens its own database handle while this cursor is still open on the
                // MainActivity.database handle.
                loadAnswer( ques1Id );
            }
            cursor.close();
            MainActivity.database.close();
        }catch (Exception e){

        }
    }

    /**
     * Fills the list from Dash2 rows whose ques1id equals id, in query order. It clears the old
     * answers first, so repeated calls never pile up, and notifyDataSetChanged at the end redraws
     * the list.
     */
    public final void loadAnswer(String id){
        SQLiteDatabase database = openOrCreateDatabase( databaseName,MODE_PRIVATE,null );

        Cursor cursor = database.query("Dash2",new String[]{
                        "ques1id",
                        "dk1screen"
                },
                "ques1id=?",
                new String[]{id},
                null,null,null
        );

        ques1TraLoiArray.clear();
        while (cursor.moveToNext()) {
            String dk1screen = cursor.getString( 1 );
            Answer ques1TraLoi = new Answer( dk1screen );
            ques1TraLoiArray.add(ques1TraLoi);
        }
        cursor.close();
        database.close();
        ques1TraLoiAdapter.notifyDataSetChanged();
    }

    /**
     * When the field is null, this shows a toast and opens nothing. The listener calls it only
     * after finding the field non-null.
     */
    public final void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show( this );
        } else {
            Toast.makeText( this, "Ad did not load", Toast.LENGTH_SHORT ).show();
        }
    }

    public final void openNextScreen(int position){
        // Open selected screen and add " ques1IdAndDk1Screen " to Bundle
        Intent intent = new Intent( Dash1.this, Dash2.class );
        // The key is the question id followed directly by the answer text, with no separator. For
        // ques1Id "12" and answer "Yes" it is "12Yes", which Dash2 compares with its
        // ques1idanddk1screen column. position must be a valid index into the list.
        String ques1IdAndDk1Screen = ques1Id + ques1TraLoiArray.get( position ).getText();
        intent.putExtra( "ques1id_and_dk1screen", ques1IdAndDk1Screen );
        startActivity( intent );
        // Called right after startActivity so that the forward slide applies to this transition.
        overridePendingTransition( R.anim.pull_in_right, R.anim.push_out_left );
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition( R.anim.pull_in_left, R.anim.push_out_right );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_dash1 );

        // setContentView must come first because every step looks up views. initViews creates the
        // adapter that loadQuestion fills, and loadPressCount sets the counter before
        // setupListener lets taps change it.
        initViews();
        loadAd();
        setupToolbar();
        loadQuestion();
        loadPressCount();
        setupListener();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.menu_dash1, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            overridePendingTransition( R.anim.pull_in_left, R.anim.push_out_right );
            return true;
        }

        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
        // task, and finish also closes this screen.
        if (id == R.id.action_home) {
            Intent intent = new Intent( getApplicationContext(), MainActivity.class );
            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            startActivity( intent );
            overridePendingTransition( R.anim.pull_in_left, R.anim.push_out_right );
            finish();
            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is null after a shown or failed ad and before any load succeeds. onResume also
        // runs right after onCreate.
        if (interstitialAd == null) {
            loadAd();
        }
    }

}
