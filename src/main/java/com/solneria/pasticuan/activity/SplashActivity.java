/*
 * Startup screen that sets up the ad and networking libraries, checks remote settings and then
 * opens MainActivity after a two-second timer. When Settings.mode_tes is on, the settings request
 * is skipped and the timer starts at once. Otherwise the JSON at Settings.BASEURL decides the
 * path: a package name other than "pc" gets an exit-only dialog, a "link_new_app" other than the
 * text "null" gets an update dialog, and only the remaining case reads the ad switches into
 * Settings and, when start_io is on, shows a splash ad before starting the timer. Every path that
 * navigates goes through countDownTimer, which onDestroy cancels; a network error only shows a
 * toast.
 */
package com.solneria.pasticuan.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.solneria.pasticuan.BuildConfig;
import com.solneria.pasticuan.R;
import com.solneria.pasticuan.ads.start_io.Initialize;
import com.solneria.pasticuan.config.Settings;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.ads.splash.SplashHideListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.model.AdPreferences;

import maes.tech.intentanim.CustomIntent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity  extends AppCompatActivity {
    RelativeLayout sp;
    // The running two-second delay, cancelled in onDestroy so that a splash the user left opens
    // nothing.
    CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hides the status bar while the splash is up.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        sp=findViewById(R.id.sp);
        // The ad SDK is set up here before disableSplash, and AndroidNetworking before getsp,
        // because getsp issues its request through AndroidNetworking.
        Initialize.SDK(this.getBaseContext());
        // Turns off the library's automatic splash; a splash ad appears only when the settings
        // JSON switches start_io on.
        StartAppAd.disableSplash();
        AndroidNetworking.initialize(getApplicationContext());
        // The saved state is handed on because StartAppAd.showSplash takes it.
        getsp(savedInstanceState);


    }

    public void getsp(Bundle savedInstanceState){
        if (Settings.mode_tes){
            // onFinish fires after 2000 ms; the 500 ms ticks do nothing.
            countDownTimer = new CountDownTimer(2000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Intent mainIntent = new Intent(getBaseContext(), MainActivity.class);
                    startActivity(mainIntent);
                    // Finishing the splash keeps back presses in MainActivity from returning here;
                    // the fade is applied right after.
                    finish();
                    CustomIntent.customType(SplashActivity.this, "fadein-to-fadeout");
                }


            };
            countDownTimer.start();



        }else {
            // The response is never cached, so each launch reads the current switches and update
            // link.
            AndroidNetworking.get(Settings.BASEURL)
                    .setPriority(Priority.HIGH)
                    .doNotCacheResponse()
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The "pc" value must equal this app's package name exactly; for a
                                // build with applicationId com.example.tlaktor the JSON needs
                                // "pc": "com.example.tlaktor", or the exit dialog below is shown.
                                if(getPackageName().contentEquals(response.getString("pc"))) {
                                    // The comparison is with the four-letter text "null"; any
                                    // other text is taken as the package id of a newer app.
                                    if (response.getString("link_new_app")
                                            .contentEquals("null")) {

                                        JSONArray applovin_json = response.getJSONArray("applovin");
                                        // Each element overwrites Settings.on_off_ap, so only the
                                        // last element's on_off value is kept, and an empty array
                                        // leaves the previous value.
                                        for (int a = 0; a < applovin_json.length(); a++) {
                                            JSONObject ob = applovin_json.getJSONObject(a);
                                            Settings.on_off_ap = ob.getBoolean("on_off");
                                        }
                                        JSONArray start_io_json = response.getJSONArray("start_io");
                                        // The timer that opens MainActivity is started only inside
                                        // this loop, so the path to the main screen needs at least
                                        // one start_io element.
                                        for (int s = 0; s < start_io_json.length(); s++) {
                                            JSONObject ob = start_io_json.getJSONObject(s);
                                            if (ob.getBoolean("on_off")) {
                                                StartAppAd.showSplash(SplashActivity.this, savedInstanceState,
                                                        new SplashConfig().setTheme(SplashConfig.Theme.OCEAN)
                                                                .setAppName(BuildConfig.APP_NAME)
                                                                .setLogo(R.drawable.icon)
                                                                .setOrientation(SplashConfig.Orientation.PORTRAIT),
                                                        new AdPreferences(),
                                                        new SplashHideListener() {
                                                            @Override
                                                            public void splashHidden() {
                                                                // The two-second wait starts only once the splash ad
                                                                // has been hidden, not when it was requested.
                                                                countDownTimer = new CountDownTimer(2000, 500) {
                                                                    @Override
                                                                    public void onTick(long millisUntilFinished) {

                                                                    }

                                                                    @Override
                                                                    public void onFinish() {
                                                                        Intent mainIntent = new Intent(getBaseContext(), MainActivity.class);
                                                                        startActivity(mainIntent);
                                                                        finish();
                                                                        CustomIntent.customType(SplashActivity.this, "fadein-to-fadeout");
                                                                    }


                                                                };
                                                                countDownTimer.start();
                                                            }
                                                        });
                                            } else {
                                                // With start_io off, the splash stays disabled and
                                                // the timer starts straight away.
                                                StartAppAd.disableSplash();
                                                countDownTimer = new CountDownTimer(2000, 500) {
                                                    @Override
                                                    public void onTick(long millisUntilFinished) {

                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        Intent mainIntent = new Intent(getBaseContext(), MainActivity.class);
                                                        startActivity(mainIntent);
                                                        finish();
                                                        CustomIntent.customType(SplashActivity.this, "fadein-to-fadeout");
                                                    }


                                                };
                                                countDownTimer.start();
                                            }
                                        }
                                    } else {
                                        // Hides the sp view so the dialog is all that is shown.
                                        sp.setVisibility(View.GONE);
                                        AlertDialog.Builder alert_up = new AlertDialog.Builder(SplashActivity.this);
                                        // Not cancelable, so back presses and outside taps do not
                                        // dismiss it; only Update or Exit closes it.
                                        alert_up.setCancelable(false);
                                        alert_up.setTitle("Update");
                                        alert_up.setMessage("A new version is available for this application.");
                                        alert_up.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Uri uri = null;
                                                try {
                                                    uri = Uri.parse("market://details?id=" + response.getString("link_new_app"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                Intent update = new Intent(Intent.ACTION_VIEW, uri);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    // On API 21 and later these flags open the store in
                                                    // its own document task and keep it out of this
                                                    // app's history.
                                                    update
                                                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                                }
                                                try {
                                                    startActivity(update);
                                                } catch (ActivityNotFoundException ex_playstore) {
                                                    try {
                                                        // kalau google playstore tidak dapat dibuka
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                                                .parse("http://play.google.com/store/apps/details?id=" + response.getString("link_new_app"))));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                                        alert_up.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Exit only finishes the splash; MainActivity is
                                                // never started on this path.
                                                finish();
                                            }
                                        });
                                        final AlertDialog alert = alert_up.create();
                                        // Button colours are set in the show listener because
                                        // getButton returns the buttons only once the dialog has
                                        // been shown.
                                        alert.setOnShowListener(new DialogInterface.OnShowListener() {
                                            @Override
                                            public void onShow(DialogInterface dialogInterface) {

                                                // Update is coloured red and Exit blue from the
                                                // app's colour resources.
                                                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(SplashActivity.this.getResources().getColor(R.color.red));
                                                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(SplashActivity.this.getResources().getColor(R.color.blue));
                                            }
                                        });
                                        alert.show();

                                    }

                                }else {
                                    // A package mismatch offers no update, only Exit.
                                    sp.setVisibility(View.GONE);
                                    AlertDialog.Builder alert_cp = new AlertDialog.Builder(SplashActivity.this);
                                    alert_cp.setCancelable(false);
                                    alert_cp.setMessage("Do Not Change Anything In This Application");
                                    alert_cp.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                                    AlertDialog alert = alert_cp.create();
                                    alert.show();
                                }
                            } catch (JSONException e) {
                                // A missing key or a wrong type in the JSON lands here; the splash
                                // stays on screen with a toast.
                                e.printStackTrace();
                                Toast.makeText(SplashActivity.this, "Failed To Load Settings, Try Again Later", Toast.LENGTH_SHORT).show();

                            }


                        }



                        @Override
                        public void onError(ANError anError) {
                            // No timer is started here, so the app stays on the splash until it is
                            // relaunched.
                            Toast.makeText(SplashActivity.this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    });

        }

    }

    @Override
    protected void onDestroy() {
        // The null check covers paths that never create a timer, such as a network error or either
        // dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
