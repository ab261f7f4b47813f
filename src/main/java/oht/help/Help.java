/*
 * Help shows a support screen with two buttons and a banner ad. One button opens an email app with
 * a prefilled subject. The other opens a share chooser with a plain-text message about the app.
 * Both go through implicit Intents, and only the email path guards against no matching app.
 */
package oht.help;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import oht.lightsymbols.guidewarrninglight.lightdiagnostics.light.dashboard.dashboardwarninglights.R;

import unnamed.AdLoadRequest;

public class Help extends AppCompatActivity {

    public Toolbar toolbar;
    public ActionBar actionBar;

    public AdView adView;
    public AdLoadRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        setupToolbar();
        loadAds();

        // The button handlers only forward to sendEmail and shareApp, so the Intent logic lives in
        // those methods.
        Button btnContact = findViewById(R.id.btnContact);
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });

        Button btnRate = findViewById(R.id.btnRate);
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
    }

    public final void loadAds() {
        // The banner is requested only when a network connection is active; otherwise adView stays
        // null.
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

    public final void sendEmail() {

        // Uri.encode percent-encodes the subject and the single-space body so they survive inside
        // the mailto query string.
        String mailTo = "mailto:support@mail.example?cc=" + "&subject=" + Uri.encode("Dashboard Warning Lights Android") +
                "&body=" + Uri.encode(" ");

        Intent sendInt = new Intent(Intent.ACTION_SENDTO);
        sendInt.setData(Uri.parse(mailTo));
        // ACTION_SENDTO with a mailto URI matches only apps that handle that scheme; with none
        // installed, startActivity throws and the user sees a toast instead.
        try {
            startActivity(sendInt);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(Help.this, "Error to open email app", Toast.LENGTH_SHORT).show();
        }

    }

    public final void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_24dp);
    }

    public final void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The text/plain type lets any app that accepts plain text appear as a share target.
        sharingIntent.setType("text/plain");

        String shareMessage = "\nDashboard Warning Lights help you know possible cause of a warring light." +
                "\nFree Link: https://play.google.com/store/apps/details?id=oht.lightsymbols.guidewarringlight.lightdiagnostics.light.dashboard.dashboardwarringlights";

        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Dashboard Warning Lights");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // Wrapping the Intent in a chooser makes the system list every matching app each time,
        // instead of reusing a remembered default.
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow just finishes this screen, returning to whichever activity opened it.
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
