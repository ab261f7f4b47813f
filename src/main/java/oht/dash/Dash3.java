/*
 * Third step of the question chain: it looks up the question in table Dash3 by the key from Dash2,
 * lists the answers stored for it in table Dash4, and starts Dash4 with the question id joined to
 * the tapped answer text. The same shared tap counter decides whether a tap first shows an
 * interstitial or navigates at once. Taps that reach the ad branch move on only after the ad's
 * dismiss or failed-show callback runs. The setup steps in onCreate depend on each other, so their
 * order must stay.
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

import unnamed.FullScreenCallback;
import unnamed.AdLoadError;
import unnamed.Interstitial;
import unnamed.InterstitialLoadCallback;
import unnamed.AdShowError;
import unnamed.AnswerAdapter;
import unnamed.AdLoadRequest;
import unnamed.Answer;

public class Dash3 extends AppCompatActivity {
    public TextView txtQues3Screen;
    public ListView lvQues3Traloi;
    /**
     * The answers shown in the list, in query order. openNextScreen reads the tapped entry from
     * it, and that entry's text becomes part of the next key.
     */
    public ArrayList<Answer> ques3TraLoiArray;
    public ArrayAdapter<Answer> ques3TraLoiAdapter;
    /**
     * Both loadQuestion and loadAnswer open this database by name, then close their handles when
     * they finish.
     */
    public String databaseName = "DashLight.bin";
    /**
     * Holds the id from the last row matched by loadQuestion, and is the start of the key passed
     * to Dash4.
     */
    public String ques3Id;


    public AdView adView;
    /**
     * Non-null only between a successful load and the ad's dismissal or failed show. A null value
     * routes taps straight to the next screen.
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
     * Every later step depends on these fields: loadQuestion fills the list, and setupListener
     * attaches to the list view.
     */
    public final void initViews() {
        txtQues3Screen = findViewById( R.id.txtQues3Screen );
        lvQues3Traloi = findViewById( R.id.lvQues3Traloi );
        ques3TraLoiArray = new ArrayList<>();
        ques3TraLoiAdapter = new AnswerAdapter( Dash3.this, R.layout.item_custom_tra_loi, ques3TraLoiArray );
        lvQues3Traloi.setAdapter( ques3TraLoiAdapter );
    }

    public final void setupListener() {
        lvQues3Traloi.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is selected
                selectedButton = position;

                // The counter is shared with Dash1 and Dash2, so taps made on earlier screens
                // count here. A count of 2 carried over from Dash2 makes the first tap here try
                // for an ad.
                if (pressCount >= 2) {
                    // Save press count when user press
                    savePressCount( pressCount );

                    // When this check fails, the tap navigates at once and the count stays at 2,
                    // so the next tap tries again.
                    if (isNetworkAvailable( Dash3.this ) && interstitialAd != null) {
                        // Reset Count after showing Advertisement
                        pressCount = 0;
                        // Navigation happens in onAdDismissed, or in onAdFailedToShow if showing
                        // fails.
                        showInterstitial();
                    } else {
                        openNextScreen( position );
                    }
                } else {
                    pressCount++;
                    // Save press count when user press
                    savePressCount( pressCount );
                    openNextScreen( position );
                }
            }
        } );
    }

    /**
     * Does nothing when offline. When online, it starts a banner request and an interstitial
     * request that share one AdLoadRequest.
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
                    // The callback needs selectedButton because navigation happens after the ad
                    // closes, well after the click has returned.
                    interstitialAd.setFullScreenCallback( new FullScreenCallback() {
                        @Override
                        public void onAdDismissed() {
                            super.onAdDismissed();
                            // Reset Count after showed Ads
                            pressCount = 0;
                            // Writes 0 so the next screen's loadPressCount starts a fresh cycle.
                            savePressCount( pressCount );
                            interstitialAd = null;
                            openNextScreen( selectedButton );
                        }

                        @Override
                        public void onAdFailedToShow(AdShowError adError) {
                            super.onAdFailedToShow( adError );
                            // Only the in-memory count was reset before showing, so the stored
                            // value is left as the listener saved it.
                            interstitialAd = null;
                            openNextScreen( selectedButton );

                        }
                    } );
                }
            } );
        }
    }

    /**
     * Loads the counter that earlier screens may have left at any value from 0 to 2.
     */
    public final void loadPressCount() {
        // SharedPreferences to get press count
        SharedPreferences sharedPreferences = getSharedPreferences( "sharedPreferences", Context.MODE_PRIVATE );
        pressCount = sharedPreferences.getInt( "numberPress", 0 );
    }

    /**
     * Reports false both when no network is active and when the active one is not connected.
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
        // commit blocks until the value is written, so the next activity reads the updated count.
        editor.commit();
    }

    public final void setupToolbar() {
        toolbar = (Toolbar) findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled( true );
        actionBar.setDisplayShowHomeEnabled( true );
        actionBar.setHomeAsUpIndicator( R.mipmap.ic_keyboard_arrow_left_white_24dp );
    }

    /**
     * For Dash2's ques2Id "5" and answer "No", this extra is "5No", and a row matches only if its
     * ques2idanddk2screen is exactly that.
     */
    public final void loadQuestion() {
        String ques2IdAndDk2Screen = getIntent().getStringExtra( "ques2id_and_dk2screen" );

        // Load Database
        MainActivity.database = openOrCreateDatabase( databaseName, MODE_PRIVATE, null );

        // With several matching rows the last one sets the text, ques3Id and answers. With no
        // match the screen stays empty.
        Cursor cursor = MainActivity.database.query( "Dash3", new String[]{
                        "ques3screen",
                        "ques3id"
                },
                "ques2idanddk2screen=?",
                new String[]{ques2IdAndDk2Screen},
                null, null, null
        );

        while (cursor.moveToNext()) {
            String ques3Screen = cursor.getString( 0 );
            txtQues3Screen.setText( ques3Screen );
            ques3Id = cursor.getString( 1 );
            // loadAnswer opens and closes a separate handle while this cursor is still open.
            loadAnswer( ques3Id );
        }
        cursor.close();
        MainActivity.database.close();
    }

    /**
     * Rebuilds the answer list from Dash4 rows whose ques3id equals id. It clears the list first
     * and then calls notifyDataSetChanged so the list view redraws.
     */
    public final void loadAnswer(String id) {
        SQLiteDatabase database = openOrCreateDatabase( databaseName, MODE_PRIVATE, null );

        Cursor cursor = database.query( "Dash4", new String[]{
                        "ques3id",
                        "dk3screen"
                },
                "ques3id=?",
                new String[]{id},
                null, null, null
        );

        ques3TraLoiArray.clear();
        while (cursor.moveToNext()) {
            String dk3screen = cursor.getString( 1 );
            Answer ques3TraLoi = new Answer( dk3screen );
            ques3TraLoiArray.add( ques3TraLoi );
        }
        cursor.close();
        database.close();
        ques3TraLoiAdapter.notifyDataSetChanged();
    }

    /**
     * Reached only after the listener saw a loaded ad. If the field were null, the toast would
     * show and no navigation would follow.
     */
    public final void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show( this );
        } else {
            Toast.makeText( this, "Ad did not load", Toast.LENGTH_SHORT ).show();
        }
    }

    public final void openNextScreen(int position) {
        // Open selected screen and add " ques3IdAndDk3Screen " to Bundle
        Intent intent = new Intent( Dash3.this, Dash4.class );
        // Joins ques3Id and the tapped answer text with no separator to form the key sent to
        // Dash4. position has to index an existing answer.
        String ques3IdAndDk3Screen = ques3Id + ques3TraLoiArray.get( position ).getText();
        intent.putExtra( "ques3id_and_dk3screen", ques3IdAndDk3Screen );
        startActivity( intent );
        // The forward slide, paired with the reverse animations used on back and home.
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
        setContentView( R.layout.activity_dash3 );

        // setContentView must precede every step here, and loadQuestion must follow initViews
        // because it fills the adapter's list.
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
        getMenuInflater().inflate( R.menu.menu_dash3, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes only this screen, returning to Dash2 with the back
        // animation.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition( R.anim.pull_in_left, R.anim.push_out_right );
            return true;
        }

        // Clears the chain of question screens above MainActivity, then finishes this activity.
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
        // Also runs right after onCreate and whenever the user comes back to this screen without a
        // loaded ad.
        if (interstitialAd == null) {
            loadAd();
        }
    }

}
