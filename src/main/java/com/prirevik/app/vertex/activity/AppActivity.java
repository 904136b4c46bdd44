/*
 * Fills two four-column grids of launchable apps. One comes from a server request for applications
 * of type 12, the other from the four newest entries in the local LitePal database. Tapping a tile
 * checks that the package is installed, starts it, records it locally and closes this screen.
 * fetchMyApps opens a loading dialog and stores it in the shared progressDialog field; the network
 * reply then arrives in onAppListLoaded or onAppListError, and each of them dismisses that dialog.
 */
package com.prirevik.app.vertex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.prirevik.app.vertex.App;
import com.prirevik.app.vertex.R;
import com.prirevik.app.vertex.util.ApiConfig;
import com.prirevik.app.vertex.util.AppLogger;
import com.prirevik.app.vertex.util.RequestHelper;
import com.prirevik.app.vertex.entity.AppInfo;
import com.prirevik.app.vertex.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;

public class AppActivity extends BaseActivity {

    RecyclerView recentGrid;
    RecyclerView myGrid;

    /**
     * Each call builds a fresh adapter and layout manager, so it replaces the grid's whole
     * contents. The click callback sends every tile to launchApp.
     */
    private void showApps(RecyclerView grid, List<AppInfo> data) {
        AppGridAdapter adapter = new AppGridAdapter(data, appInfo -> launchApp(appInfo));
        grid.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        grid.setAdapter(adapter);
    }


    /**
     * Deletes every stored row with the same package name before saving, so repeated launches of
     * one package do not pile up duplicate rows in the recent list.
     */
    private void saveAppInfo(AppInfo appInfo) {
        List<AppInfo> appInfos = DataSupport.where("packageName = ?", appInfo.getPackageName()).find(AppInfo.class);
        if (appInfos != null) {
            for (AppInfo info : appInfos) {
                info.delete();
            }
        }
        appInfo.save();
    }

    /**
     * 判断相应的APP是否存在
     *
     * @param context     上下文
     * @param packageName 想要判断的应用程序的包名
     * @return true表示存在
     */
    private boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    private void launchApp(AppInfo appInfo) {
        if (isAppInstalled(getBaseContext(), appInfo.getPackageName())) {
            PackageManager packageManager = getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(appInfo.getPackageName());
            // A package can be installed yet expose no launch intent, in which case
            // getLaunchIntentForPackage returns null and the same missing-app toast is shown.
            if (intent == null) {
                Toast.makeText(getBaseContext(), R.string.tip_no_app, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(intent);
            // Recorded only after a launch intent was found and started, so missing or
            // unlaunchable packages are never saved as recent.
            saveAppInfo(appInfo);
            finish();
        } else {
            Toast.makeText(getBaseContext(), R.string.tip_no_app, Toast.LENGTH_SHORT).show();
        }
    }


    private void onAppListLoaded(JSONObject json) {
        progressDialog.dismiss();
        // Any code other than ApiConfig.SUCCESS_CODE is treated as a failure; an absent code is
        // read by optInt as 0.
        if (json.optInt("code") != ApiConfig.SUCCESS_CODE) {
            Toast.makeText(getApplicationContext(), R.string.tip_comm_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray jsonArray = json.optJSONArray("data");

        List<AppInfo> myApps = new ArrayList<>();
        for (int index = 0; index < jsonArray.length(); index++) {
            JSONObject jsonObject = jsonArray.optJSONObject(index);
            AppInfo appInfo = new AppInfo();
            appInfo.setName(jsonObject.optString("applicationName"));
            appInfo.setPackageName(jsonObject.optString("packageName"));
            appInfo.setApplicationType(jsonObject.optInt("applicationType"));
            appInfo.setJumpTo(jsonObject.optString("jumpTo"));
            // The icon arrives as Base64 text and is kept as raw bytes; optString gives an empty
            // string when the field is absent.
            appInfo.setIcon(Base64.decode(jsonObject.optString("iconStr"), Base64.DEFAULT));
            myApps.add(appInfo);
        }
        showApps(myGrid, myApps);
    }

    private void onAppListError(VolleyError error) {
        AppLogger.error("loadApp", error.getMessage());
        progressDialog.dismiss();
        Toast.makeText(getApplicationContext(), R.string.tip_comm_fail, Toast.LENGTH_SHORT).show();
    }

    private void fetchMyApps() {
        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        JSONObject requestParams = RequestHelper.buildBaseJson(this);

        try {
            JSONObject params = new JSONObject();
            // Restricts the server's list to applications of type 12.
            params.put("applicationType", 12);
            requestParams.put("data", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(ApiConfig.APP_LIST_URL, requestParams, json -> onAppListLoaded(json), error -> onAppListError(error)) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are computed from the same serialized body that is posted, so the body
                // must be complete before the request is queued.
                return RequestHelper.buildHeaders(requestParams.toString());
            }
        };
        App.requestQueue.add(request);
    }


    private void loadRecentApps() {
        // Reads the four rows with the highest id, newest first, off the main thread; the callback
        // fills the recent grid.
        DataSupport.order("id desc").limit(4).findAsync(AppInfo.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // The unchecked cast holds because findAsync was asked for AppInfo rows.
                showApps(recentGrid, (List<AppInfo>) t);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        recentGrid = findViewById(R.id.grid_recent);
        myGrid = findViewById(R.id.grid_mine);

        // The two loads run independently, so the recent grid may fill before or after the server
        // list.
        fetchMyApps();
        loadRecentApps();
    }
}
