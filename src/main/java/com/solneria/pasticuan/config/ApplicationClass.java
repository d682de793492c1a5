/*
 * Prepares the app process at launch by calling the admob Initialize.SDK with an empty callback,
 * starting AndroidNetworking, fetching a remote JSON config and creating an OpenApp manager. The
 * fetch is asynchronous, so onCreate returns before the config arrives, and code that reads
 * Settings before onResponse runs sees the defaults.
 */
package com.solneria.pasticuan.config;

import android.app.Application;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.solneria.pasticuan.ads.admob.Initialize;
import com.solneria.pasticuan.ads.admob.OpenApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationClass extends Application {
    OpenApp appOpenManager;
    @Override
    public void onCreate() {
        super.onCreate();
        Initialize.SDK(this,()->{

        });
        // Must run before GETJSON, because GETJSON sends its request through AndroidNetworking.
        AndroidNetworking.initialize(getApplicationContext());
        GETJSON();
        appOpenManager = new OpenApp(this);
    }

    public void GETJSON(){
        // Requests BASEURL with caching turned off, so each call gets a fresh response whose
        // fields are copied into Settings.
        AndroidNetworking.get(Settings.BASEURL)
                .setPriority(Priority.HIGH)
                .doNotCacheResponse()
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing or mistyped key throws JSONException and stops parsing.
                            // Fields assigned before that point keep their new values, and the
                            // rest stay unchanged.
                            Settings.database = response.getString("database");
                            Settings.interval_inter = response.getInt("interval_inter");
                            JSONArray admobArray = response.getJSONArray("admob");
                            // Each element overwrites the same four IDs, so only the last entry
                            // counts. For example, with two entries the second one's banner wins.
                            // An empty array leaves the IDs unchanged.
                            for (int i = 0; i < admobArray.length(); i++) {
                                JSONObject jsonObject = admobArray.getJSONObject(i);
                                Settings.app_open = jsonObject.getString("app_open");
                                Settings.banner_ad = jsonObject.getString("banner");
                                Settings.inter_ad = jsonObject.getString("inter");
                                Settings.native_ad = jsonObject.getString("native");
                            }
                            JSONArray applovinArray = response.getJSONArray("applovin");
                            for (int i = 0; i < applovinArray.length(); i++) {
                                // As with admob, the last element's on_off value wins.
                                Settings.on_off_ap = applovinArray.getJSONObject(i).getBoolean("on_off");

                            }
                            JSONArray startIoArray = response.getJSONArray("start_io");
                            for (int i = 0; i < startIoArray.length(); i++) {
                                Settings.on_of_s = startIoArray.getJSONObject(i).getBoolean("on_off");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed request only shows a toast, and Settings keeps its current
                        // values.
                        Toast.makeText(getApplicationContext(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
