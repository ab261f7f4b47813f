/*
 * Second step of the question chain: it receives the key that Dash1 built, shows the matching
 * question from table Dash2, lists its answers from table Dash3, and starts Dash3 with a key made
 * the same way. The tap counter, the ad loading and the navigation work as in Dash1 and use the
 * same SharedPreferences key, so a count reached on one screen carries into the next. onCreate
 * must keep its order because loadQuestion needs the adapter from initViews, and the listener
 * needs the counter that loadPressCount reads.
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
import unnamed.AdLoadRequest;
import unnamed.Answer;

public class Dash2 extends AppCompatActivity {
    public TextView txtQues2Screen;
    public ListView lvQues2Traloi;
    /**
     * Holds the answers of the current question. openNextScreen indexes it with the tapped
     * position, so it has to match what the list view shows.
     */
    public ArrayList<Answer> ques2TraLoiArray;
    public ArrayAdapter<Answer> ques2TraLoiAdapter;
    public String databaseName = "DashLight.bin";
    /**
     * Set by the last row loadQuestion reads. It is used to pick the answers and as the prefix of
     * the key for Dash3.
     */
    public String ques2Id;


    public AdView adView;
    /**
     * Null means no interstitial is usable yet. The load callback sets it, and dismissal, a failed
     * show and a failed load clear it.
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
     * Creates the list and adapter before loadQuestion fills them. The adapter keeps a reference
     * to this same list.
     */
    public final void initViews() {
        txtQues2Screen = findViewById( R.id.txtQues2Screen );
        lvQues2Traloi = findViewById( R.id.lvQues2Traloi );
        ques2TraLoiArray = new ArrayList<>();
        ques2TraLoiAdapter = new AnswerAdapter( Dash2.this, R.layout.item_custom_tra_loi, ques2TraLoiArray );
        lvQues2Traloi.setAdapter( ques2TraLoiAdapter );
    }

    public final void setupListener() {
        // This runs after loadQuestion, so it logs the count of answers already loaded.
        Log.e( "dsQues2TraLoi", ques2TraLoiArray.size() + "" );

        lvQues2Traloi.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is selected
                selectedButton = position;

                // From 0, the first two taps only increment the count and navigate. From the third
                // tap on, while the count is 2, each tap tries to show an interstitial until one
                // is shown.
                if (pressCount >= 2) {
                    // Save press count when user press
                    savePressCount( pressCount );

                    // Without network or a loaded ad, the count remains at 2 both in memory and on
                    // disk.
                    if (isNetworkAvailable( Dash2.this ) && interstitialAd != null) {
                        // Reset Count after showing Advertisement
                        pressCount = 0;
                        // The next screen opens from onAdDismissed, or from onAdFailedToShow when
                        // the show fails.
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
     * Loads the banner and asks for an interstitial only while connected. The interstitial result
     * comes back asynchronously, so the listener may still find no ad right after this.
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
                    // These callbacks finish the tap that showed the ad. They read selectedButton,
                    // which the listener set just before showing.
                    interstitialAd.setFullScreenCallback( new FullScreenCallback() {
                        @Override
                        public void onAdDismissed() {
                            super.onAdDismissed();
                            // Reset Count after showed Ads
                            pressCount = 0;
                            // This persists the reset, so the next screen starts counting from 0.
                            savePressCount( pressCount );
                            interstitialAd = null;
                            openNextScreen( selectedButton );
                        }

                        @Override
                        public void onAdFailedToShow(AdShowError adError) {
                            super.onAdFailedToShow( adError );
                            // The stored count is not written here. It keeps the value that the
                            // listener saved before showing the ad.
                            interstitialAd = null;
                            openNextScreen( selectedButton );

                        }
                    } );
                }
            } );
        }
    }

    /**
     * Gives 0 when nothing has been saved yet. Called before setupListener, so taps start from the
     * shared stored count.
     */
    public final void loadPressCount() {
        // SharedPreferences to get press count
        SharedPreferences sharedPreferences = getSharedPreferences( "sharedPreferences", Context.MODE_PRIVATE );
        pressCount = sharedPreferences.getInt( "numberPress", 0 );
    }

    /**
     * The active network is looked up twice. A null result short-circuits to false.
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
        // The synchronous commit makes the new count visible to the next screen's loadPressCount
        // in its onCreate.
        editor.commit();
    }

    /**
     * The home-as-up button configured here is handled under android.R.id.home, where it finishes
     * the activity.
     */
    public final void setupToolbar() {
        toolbar = (Toolbar) findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled( true );
        actionBar.setDisplayShowHomeEnabled( true );
        actionBar.setHomeAsUpIndicator( R.mipmap.ic_keyboard_arrow_left_white_24dp );
    }

    public final void loadQuestion() {
        // The key built by Dash1 from the question id and the chosen answer text, for example
        // "12Yes". The query compares it exactly with ques1idanddk1screen.
        String ques1IdAndDk1Screen = getIntent().getStringExtra( "ques1id_and_dk1screen" );

        // Load Database
        MainActivity.database = openOrCreateDatabase( databaseName, MODE_PRIVATE, null );

        // Unlike Dash1, the question text is shown as stored, without decoding. When several rows
        // match, the last one's text, id and answers remain.
        Cursor cursor = MainActivity.database.query( "Dash2", new String[]{
                        "ques2screen",
                        "ques2id"
                },
                "ques1idanddk1screen=?",
                new String[]{ques1IdAndDk1Screen},
                null, null, null
        );

        while (cursor.moveToNext()) {
            String ques2Screen = cursor.getString( 0 );
            txtQues2Screen.setText( ques2Screen );
            ques2Id = cursor.getString( 1 );
            // Opens a second handle for the answers while this cursor is still being read.
            loadAnswer( ques2Id );
        }
        cursor.close();
        MainActivity.database.close();
    }

    /**
     * Reads the dk2screen values of Dash3 rows whose ques2id equals id, replacing the previous
     * contents of the list, then tells the adapter to redraw.
     */
    public final void loadAnswer(String id) {
        SQLiteDatabase database = openOrCreateDatabase( databaseName, MODE_PRIVATE, null );

        Cursor cursor = database.query( "Dash3", new String[]{
                        "ques2id",
                        "dk2screen"
                },
                "ques2id=?",
                new String[]{id},
                null, null, null
        );

        ques2TraLoiArray.clear();
        while (cursor.moveToNext()) {
            String dk2screen = cursor.getString( 1 );
            Answer ques2TraLoi = new Answer( dk2screen );
            ques2TraLoiArray.add( ques2TraLoi );
        }
        cursor.close();
        database.close();
        ques2TraLoiAdapter.notifyDataSetChanged();
    }

    /**
     * The toast appears only if this is reached without a loaded ad, and in that case no screen is
     * opened.
     */
    public final void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show( this );
        } else {
            Toast.makeText( this, "Ad did not load", Toast.LENGTH_SHORT ).show();
        }
    }

    public final void openNextScreen(int position) {
        // Open selected screen and add " ques2IdAndDk2Screen " to Bundle
        Intent intent = new Intent( Dash2.this, Dash3.class );
        // The answer text is appended directly after ques2Id, with no separator, to form the key
        // that Dash3 looks up.
        String ques2IdAndDk2Screen = ques2Id + ques2TraLoiArray.get( position ).getText();
        intent.putExtra( "ques2id_and_dk2screen", ques2IdAndDk2Screen );
        startActivity( intent );
        // Slides the new screen in from the right. The back paths use the opposite animations.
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
        setContentView( R.layout.activity_dash2 );

        // The order matters: views, adapter and ads first, then data, then the saved count, and
        // finally the listener.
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
        getMenuInflater().inflate( R.menu.menu_dash2, menu );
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

        // Returns to an existing MainActivity by clearing the screens above it, then finishes this
        // one.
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
        // Asks for a new interstitial whenever none is held, for example after returning from the
        // screen that the ad led to.
        if (interstitialAd == null) {
            loadAd();
        }
    }

}
