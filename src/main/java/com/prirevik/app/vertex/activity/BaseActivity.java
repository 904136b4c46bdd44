/*
 * Common base for the app's screens. It checks a fixed list of runtime permissions, asks the
 * server for version info and, when an upgrade is offered, shows an agreement dialog that can
 * start an APK download. The download runs on a background thread in ApkDownloadTask, which
 * reports back through handler messages that open, advance and close a shared progress dialog.
 * Subclasses also inherit the loading-dialog field, a version-name lookup, a close handler for
 * layout clicks and a helper that makes a view square.
 */
package com.prirevik.app.vertex.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.prirevik.app.vertex.App;
import com.prirevik.app.vertex.R;
import com.prirevik.app.vertex.util.ApiConfig;
import com.prirevik.app.vertex.util.AppLogger;
import com.prirevik.app.vertex.util.RequestHelper;
import com.prirevik.app.vertex.entity.VersionInfo;
import com.prirevik.app.vertex.widget.ApkDownloadTask;
import com.prirevik.app.vertex.widget.AgreementDialog;
import com.prirevik.app.vertex.widget.DownloadProgressDialog;
import com.prirevik.app.vertex.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {

    /**
     * Subclasses create and show this before a request and dismiss it in their response and error
     * callbacks.
     */
    LoadingDialog progressDialog;
    private DownloadProgressDialog downloadDialog;
    /**
     * Every entry is checked on each call of checkAndRequestPermissions, and all missing ones are
     * requested together.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Cleared at the start of each permission check, so it reflects only the latest call.
     */
    List<String> missingPermissions = new ArrayList<>();


    /**
     * Does nothing unless an upgrade is flagged and a download URL is present. Agreeing starts the
     * download; dismissing closes the screen only when the upgrade is forced.
     */
    private void checkUpgrade(VersionInfo versionInfo) {
        String downloadUrl = versionInfo.getDownUrl();
        if (!versionInfo.hasUpgrade()) {
            return;
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        AgreementDialog dialog = new AgreementDialog(this, new AgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                downloadApk(downloadUrl);
            }

            @Override
            public void onDismiss() {
                if (versionInfo.hasForceUpgrade()) {
                    finish();
                }
            }
        });
        dialog.show();
        // Forced upgrades get their own wording, matching the onDismiss branch that finishes the
        // screen.
        dialog.setMessage(getString(versionInfo.hasForceUpgrade() ? R.string.tip_force_update_tip : R.string.tip_update_tip));
    }


    private void onUpgradeResponse(JSONObject response) {
        // A reply can arrive after the screen has begun finishing; the dialog is then skipped.
        if (this.isFinishing()) {
            return;
        }
        if (response.optInt("code") != ApiConfig.SUCCESS_CODE) {
            Toast.makeText(getApplicationContext(), R.string.tip_comm_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject dataJson = response.optJSONObject("data");
        // Gson maps the data object onto VersionInfo; fields absent from the JSON keep the values
        // VersionInfo gives them.
        VersionInfo versionInfo = new Gson().fromJson(dataJson.toString(), VersionInfo.class);
        checkUpgrade(versionInfo);

    }

    private void onUpgradeError(VolleyError error) {
        AppLogger.error("upgrade", error.getMessage());
        Toast.makeText(getApplicationContext(), R.string.tip_comm_fail, Toast.LENGTH_SHORT).show();
    }

    public void dismissDownloadDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }

    }


    public void checkPermissions() {
        checkAndRequestPermissions(null);
    }


    /**
     * Returns true when every listed permission is already granted. Otherwise it requests the
     * missing ones with request code 1 and returns true only if requiredPermission is non-empty
     * and not among them. With null, as checkPermissions passes, the result is false. Example: if
     * only the location permissions are missing and READ_PHONE_STATE is required, the request is
     * issued and the method returns true.
     */
    public boolean checkAndRequestPermissions(String requiredPermission) {
        missingPermissions.clear();
        for (int index = 0; index < permissions.length; index++) {
            int result = ContextCompat.checkSelfPermission(this, permissions[index]);

            if (result != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permissions[index]);
            }
        }
        if (missingPermissions.isEmpty()) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]),
                    1);
            return !TextUtils.isEmpty(requiredPermission) && !missingPermissions.contains(requiredPermission);

        }
    }


    /**
     * Message 1 opens the dialog, 2 sets progress from an Integer in obj, 8 sets 100 and 16 closes
     * the dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Messages posted by ApkDownloadTask
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showDownloadDialog();
                    break;
                case 2:
                    // downloadApk shows the dialog before starting the task, so downloadDialog is
                    // set by the time progress arrives.
                    downloadDialog.setProgress((Integer) msg.obj);
                    break;
                // There is no break, so completion falls through into case 16 and also closes the
                // dialog.
                case 8:
                    downloadDialog.setProgress(100);
                case 16:
                    dismissDownloadDialog();
                    break;
            }
        }
    };

    public void downloadApk(String url) {
        showDownloadDialog();
        // Uses a new single-thread executor per download. Calling shutdown right away still lets
        // the queued task run, and the thread is released afterwards.
        ExecutorService service = Executors.newSingleThreadExecutor();
        service.execute(new ApkDownloadTask(this, url, handler));
        service.shutdown();
    }

    public String getVersionName() {
        // Stays empty if the package lookup throws.
        String verName = "";
        try {
            verName = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;

    }


    public void showDownloadDialog() {
        // The dialog is created once and reused, so repeated calls neither stack dialogs nor
        // re-show one that is open.
        if (downloadDialog == null) {
            downloadDialog = new DownloadProgressDialog(this);
        }
        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
    }


    public void requestUpgradeInfo() {
        JSONObject requestParams = RequestHelper.buildBaseJson(this);
        // Posts only the base JSON fields; the reply goes to onUpgradeResponse or onUpgradeError.
        JsonObjectRequest request = new JsonObjectRequest(ApiConfig.UPGRADE_URL, requestParams, response -> onUpgradeResponse(response), error -> onUpgradeError(error)) {
            @Override
            public Map<String, String> getHeaders() {
                return RequestHelper.buildHeaders(requestParams.toString());
            }
        };
        App.requestQueue.add(request);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }


    /**
     * 关闭本页
     */
    public void close(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * After the view is measured, its height is set to its width, making it square. The listener
     * then removes itself, so it acts on one pre-draw only.
     */
    public void setViewWidthByHeight(final View view) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final int width = view.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = width;
                view.setLayoutParams(layoutParams);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

    }


}
