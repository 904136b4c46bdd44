/*
 * Runs the main VPN screen: a side drawer, a node panel, a connect button, and live traffic, delay
 * and status readouts. Picking a node through showNode writes a VPN profile named after the device
 * model. conn then asks the server for a shunt, hands the returned data array to the bound OpenVPN
 * service and starts the tunnel, possibly after the system VPN consent screen. State strings
 * arrive through updateState and move the screen between connecting, connected, reconnecting and
 * disconnected. Connected starts a repeating speed test and a status poller, which the other
 * states stop. The service binding exists only between onResume and onPause, and conn refuses to
 * work until showNode has configured a profile.
 */
package com.prirevik.app.vertex.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.prirevik.app.vertex.App;
import com.prirevik.app.vertex.R;
import com.prirevik.app.vertex.location.LocationHelper;
import com.prirevik.app.vertex.location.LocationListener;
import com.prirevik.app.vertex.util.AesUtil;
import com.prirevik.app.vertex.util.ApiConfig;
import com.prirevik.app.vertex.util.AppLogger;
import com.prirevik.app.vertex.util.LoginStore;
import com.prirevik.app.vertex.util.RequestHelper;
import com.prirevik.app.vertex.util.SpeedTestTask;
import com.prirevik.app.vertex.util.StatusPoller;
import com.prirevik.app.vertex.entity.LoginInfo;
import com.prirevik.app.vertex.entity.NetInfo;
import com.prirevik.app.vertex.entity.NodeInfo;
import com.prirevik.app.vertex.fragment.MainFragment;
import com.prirevik.app.vertex.widget.NetImageView;
import com.prirevik.app.vertex.widget.RippleBackground;
import com.prirevik.app.vertex.widget.LoadingDialog;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

public class MainActivity extends BaseActivity implements VpnStatus.StateListener, VpnStatus.ByteCountListener {
    /**
     * Holds the node list; showNodes and showNetInfo hand their clicks to it.
     */
    MainFragment fragment;
    private DrawerLayout drawer;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Binder to OpenVPNService, set by vpnConnection; it is null until the first bind completes,
     * so stopVpn and onShuntResponse check it.
     */
    private IOpenVPNServiceInternal vpnService;
    /**
     * Decides what a tap on the connect button does: true means the tap stops the VPN.
     * onShuntResponse sets it before the tunnel is up, and onVpnStateChanged or onActivityResult
     * clear it.
     */
    private boolean connected = false;
    private LoadingDialog shuntDialog;
    private View overlay;
    /**
     * Set only at the end of a successful applyNodeProfile; conn shows a configuration failure
     * toast until then.
     */
    private boolean configured = false;
    /**
     * Result of bindService in onResume, so onPause unbinds only when a bind was requested.
     */
    private boolean bound = false;
    /**
     * Last node passed to showNode. showConnected reads its gateway, and the PUSH branch of
     * onVpnStateChanged writes IP, mask and gateway into it, so it must be set before a tunnel
     * reports state.
     */
    public NodeInfo node;
    private SpeedTestTask speedTest;
    private StatusPoller poller;
    private LocationHelper locationHelper;
/**
 * Default home-screen activity, resolved once in onCreate and used by returnHome when Back is
 * pressed.
 */
private ResolveInfo homeResolveInfo;
    /**
     * Builds the screen, then loads the user header, opens the local database and starts locating.
     * Order matters: locationHelper must exist before requestLocation uses it, and onDestroy
     * relies on it being non-null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        overlay = findViewById(R.id.content_overlay);

        fragment = MainFragment.newInstance(0);
        getSupportFragmentManager().a().
                j(R.id.content_frame, fragment).e();

        drawer = findViewById(R.id.drawer_layout);
        // Scrim colour 0 makes the drawer's dimming transparent; the overlay view, toggled in
        // setupDrawer's listener, covers the content instead.
        drawer.setScrimColor(0);

        // Both the drawer body and its close button close the drawer when tapped.
        View.OnClickListener closeDrawer = this::closeDrawer;
        findViewById(R.id.left_drawer).setOnClickListener(closeDrawer);
        findViewById(R.id.btn_close).setOnClickListener(closeDrawer);
        setupDrawer();
        loadUserInfo();
        // VPN status logs are cached in the app's cache directory.
        VpnStatus.initLogCache(getApplicationContext().getCacheDir());
        // Opening the LitePal database here means the NetInfo deletes and saves later on work
        // against a ready database.
        LitePal.getDatabase();
homeResolveInfo=getPackageManager().resolveActivity( new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
requestUpgradeInfo();
        locationHelper = LocationHelper.create(this);
        requestLocation();
    }

    /**
     * Connecting look: a spinner instead of the power icon and a running ripple. The node selector
     * is disabled so the node cannot change mid-connect. Null or empty text shows the sug_cancel
     * string.
     */
    private void showConnecting(String text) {
        findViewById(R.id.img_power).setVisibility(View.GONE);
        findViewById(R.id.bar_connecting).setVisibility(View.VISIBLE);
        findViewById(R.id.txt_power).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.txt_status)).setText(
                TextUtils.isEmpty(text) ? getString(R.string.sug_cancel)
                        : text);
        ((RippleBackground) findViewById(R.id.bg_anim)).startRippleAnimation();
        findViewById(R.id.lly_node_select).setEnabled(false);
    }

    /**
     * Resets to the idle look and stops the poller and speed test. Traffic, delay, jitter and
     * optimisation readouts go to zero. stopPoller and cancelSpeedTest do nothing when already
     * stopped, so repeated calls only reset the views again.
     */
    private void showDisconnected() {
        findViewById(R.id.img_power).setVisibility(View.VISIBLE);
        findViewById(R.id.bar_connecting).setVisibility(View.GONE);
        findViewById(R.id.txt_power).setVisibility(View.GONE);
        findViewById(R.id.lly_net_info).setVisibility(View.GONE);
        findViewById(R.id.lly_node_select).setVisibility(View.VISIBLE);
        findViewById(R.id.lly_node_select).setEnabled(true);
        TextView textView = findViewById(R.id.txt_status);
        textView.setText(R.string.main_conn);
        ((RippleBackground) findViewById(R.id.bg_anim)).stopRippleAnimation();
        stopPoller();
        cancelSpeedTest();
        // Routed through updateByteCount, so the zeros use the same format and are posted with
        // runOnUiThread like live counts.
        updateByteCount(0L, 0L, 0L, 0L);
        TextView txtShake = findViewById(R.id.txt_shake);
        txtShake.setText("0 ms");

        TextView txtDelay = findViewById(R.id.txt_delay);
        txtDelay.setText("0 ms");

        ((TextView) findViewById(R.id.txt_optimize)).setText("0%");
    }

    /**
     * Resets the screen first, then opens the error page on top of it.
     */
    private void showConnectError() {
        showDisconnected();
        startActivity(new Intent(this, ConnErrActivity.class));
    }

    /**
     * Besides the connected look, this starts the measurements for this session, which
     * showDisconnected and showReconnecting stop.
     */
    private void showConnected() {
        findViewById(R.id.img_power).setVisibility(View.GONE);
        findViewById(R.id.txt_power).setVisibility(View.VISIBLE);
        findViewById(R.id.lly_net_info).setVisibility(View.VISIBLE);
        findViewById(R.id.lly_node_select).setVisibility(View.GONE);
        findViewById(R.id.bar_connecting).setVisibility(View.GONE);
        TextView textView = findViewById(R.id.txt_status);
        textView.setText(R.string.main_diconn);
        ((RippleBackground) findViewById(R.id.bg_anim)).stopRippleAnimation();
        // Clears stored samples so the rows written by saveNetInfo cover only this connection.
        DataSupport.deleteAll(NetInfo.class);

        // The gateway measured here comes from the PUSH branch of onVpnStateChanged, which runs
        // before CONNECTED arrives.
        startSpeedTest(node.getDevGW());
        // The poller's callback goes through setPowerTextOnUiThread, so the poller may report from
        // any thread.
        poller = new StatusPoller(this::setPowerTextOnUiThread);
        poller.start();
    }

    /**
     * Shows the spinner again and stops the measurements; they restart only when a later CONNECTED
     * calls showConnected.
     */
    private void showReconnecting() {
        findViewById(R.id.img_power).setVisibility(View.GONE);
        findViewById(R.id.bar_connecting).setVisibility(View.VISIBLE);
        findViewById(R.id.txt_power).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.txt_status)).setText(getString(R.string.tip_conning));
        ((RippleBackground) findViewById(R.id.bg_anim)).startRippleAnimation();
        stopPoller();
        cancelSpeedTest();
    }

    /**
     * Fills the drawer header from the stored login; with no login the header keeps its layout
     * defaults, and an empty picture URL leaves the default avatar.
     */
    private void loadUserInfo() {
        LoginInfo loginInfo = App.getLoginInfo();
        if (loginInfo == null) return;
        TextView textView = findViewById(R.id.txt_name);
        textView.setText(loginInfo.getUserName());

        final TextView textOrg = findViewById(R.id.txt_org);
        textOrg.setText(loginInfo.getOrgName());

        final TextView textId = findViewById(R.id.terminalId);
        textId.setText(loginInfo.getTerminalId());

        if (!TextUtils.isEmpty(loginInfo.getUserPic())) {
            ((NetImageView) findViewById(R.id.img_head)).setImageURL(loginInfo.getUserPic());
        }
    }

/**
* 请求定位服务
**/
    private void requestLocation() {
        // When the permission is not yet granted nothing is located; in this file the method is
        // called only from onCreate, so there is no retry here.
        if (!checkAndRequestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        locationHelper.locate(new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The callback can arrive after the activity started finishing; its views are then
                // left alone.
                if (isFinishing()) return;
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                Geocoder geocoder = new Geocoder(MainActivity.this, Locale.getDefault());
                try {
                    // Only the first match is used. A null sub-locality shows just the city, for
                    // example city "A" and sub-locality null gives "A".
                    List<Address> addressList = geocoder.getFromLocation(lat, lon, 1);
                    if (addressList.size() > 0) {
                        Address address = addressList.get(0);
                        String sub = address.getSubLocality();
                        String city = address.getLocality();
                        String district = sub == null ? "" : sub;
                        ((TextView) findViewById(R.id.txt_location)).setText(city + district);
                    }
                    // The server gets the coordinates even when no address was found, but not when
                    // geocoding threw IOException.
                    reportLocation(lat, lon);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStatusChanged(int status) {

            }

            @Override
            public void onProviderStatus(String s, int i, android.os.Bundle bundle) {

            }
        }, true);
    }

/**
* 启动VPN
**/
    private boolean startVpn() {
        // Returns whether a start is under way: true once the tunnel is launched or the consent
        // screen is shown, false on any profile problem or exception.
        VpnStatus.c(this);
        VpnStatus.a(this);
        String err = null;
        try {
            // The profile is stored under the device model name by applyNodeProfile; if it is
            // missing, the following call throws, and the method returns false from the catch
            // block.
            VpnProfile profile = ProfileManager.getInstance(this).getProfileByName(Build.MODEL);
            VpnStatus.d();
            int ret = profile.checkProfile(this);
            // checkProfile reports a string resource id; anything other than no_error_found counts
            // as a configuration error.
            if (ret != R.string.no_error_found) {
                Toast.makeText(this, "config error", Toast.LENGTH_SHORT).show();
                return false;
            }
            // prepare returns an intent while the user has not yet granted VPN consent, and null
            // when it is granted and the tunnel can start at once.
            Intent intent = VpnService.prepare(this);
            if (intent != null) {
                try {
                    // Reports true before anything runs; onActivityResult starts the profile on
                    // consent or resets the screen on refusal.
                    startActivityForResult(intent, START_VPN_PROFILE);
                    return true;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    err = getResources().getString(R.string.no_vpn_support_image);
                }
            } else {
                VPNLaunchHelper.startOpenVpn(profile, getBaseContext());
                // err here holds the first connection's config block, which is only logged.
                err = profile.mConnections[0].getConnectionBlock();
            }
            AppLogger.info("vpn", err);
            // With an intent, this is reached only when no VPN permission screen exists, and then
            // nothing was started.
            return intent == null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Request code that ties the consent screen in startVpn to its result in onActivityResult.
     */
    private static final int START_VPN_PROFILE = 70;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case START_VPN_PROFILE:
                // With consent, the same model-named profile that startVpn checked is started.
                // Result codes other than OK or CANCELED change nothing.
                if (resultCode == RESULT_OK) {
                    VpnProfile profile = ProfileManager.getInstance(this)
                            .getProfileByName(Build.MODEL);
                    VPNLaunchHelper.startOpenVpn(profile, getBaseContext());
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "not allow", Toast.LENGTH_SHORT).show();
                    // A refusal is published as a not-connected status; onVpnStateChanged ignores it, so
                    // the screen leaves the connecting state here.
                    VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "", R.string.state_user_vpn_permission_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED);
                    connected = false;
                    showDisconnected();
                }
                break;
        }
    }

    /**
     * Sends the coordinates under "data" with the keys latitude and longtitude, as written. The
     * success reply is ignored and errors are only logged.
     */
    private void reportLocation(final double lat, final double lon) {
        final JSONObject params = RequestHelper.buildBaseJson(this);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("latitude", lat);
            jsonObject.put("longtitude", lon);
            params.put("data", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest
                = new JsonObjectRequest(ApiConfig.LOCATION_URL, params,
                response -> {

                },
                error -> AppLogger.error("location", error.getMessage())) {

            @Override
            public Map<String, String> getHeaders() {
                // Headers are computed from the same serialized params the body was built from, so
                // params must not be changed after queueing.
                return RequestHelper.buildHeaders(params.toString());
            }
        };
        App.requestQueue.add(jsonObjectRequest);
    }

    /**
     * Cancels with interruption and clears the reference, so later calls and startSpeedTest see no
     * running test.
     */
    private void cancelSpeedTest() {
        if (speedTest != null) {
            speedTest.cancel(true);
            speedTest = null;
        }
    }

    private void stopPoller() {
        if (poller != null) {
            poller.stop();
            poller = null;
        }
    }

    /**
     * Stops measurements and marks the profile disconnected. The tunnel itself is asked to stop
     * only when a service binder is held; otherwise only local state changes.
     */
    private void stopVpn() {
        cancelSpeedTest();
        VpnStatus.C(this);
        stopPoller();
        ProfileManager.setConntectedVpnProfileDisconnected(this);
        if (vpnService != null) {
            try {
                boolean ret = vpnService.stopVPN(false);
                System.out.println(ret);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the resolved home activity in a new task, so the app goes to the background instead of
     * finishing. Any launch failure is only printed.
     */
    private void returnHome() {
        ActivityInfo ai = homeResolveInfo.activityInfo;
        Intent startIntent = new Intent(Intent.ACTION_MAIN);
        startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        startIntent.setComponent(new ComponentName(ai.packageName, ai.name));
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(startIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sends the user home, so this activity and its VPN state stay alive
        // rather than being destroyed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnHome();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
        drawerToggle.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; the toolbar carries only the drawer toggle.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Intent vpnIntent = new Intent(this, OpenVPNService.class);
        vpnIntent.setAction("de.blinkt.openvpn.START_SERVICE");
        // The bind is asynchronous: vpnService stays as it was until onServiceConnected runs, so
        // code right after resume may still see null.
        bound = bindService(vpnIntent, vpnConnection, Context.BIND_AUTO_CREATE);

        // A tempHead bitmap on the login info replaces the URL image loaded by loadUserInfo.
        if (App.getLoginInfo() != null && App.getLoginInfo().getTempHead() != null) {
            ((NetImageView) findViewById(R.id.img_head)).setImageBitmap(App.getLoginInfo().getTempHead());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationHelper.stop();
        // Destruction also stops the VPN through stopVpn, after location updates end.
        stopVpn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unbinds whenever onResume bound, whether or not the binder has been received yet.
        if (bound)
            unbindService(vpnConnection);
        bound = false;
    }

    /**
     * onServiceDisconnected fires when the service process dies, not on unbindService, so after
     * onPause vpnService keeps its last value.
     */
    private ServiceConnection vpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            vpnService = null;
        }
    };

    /**
     * Required by the state listener interface; nothing is done here.
     */
    @Override
    public void setConnectedVPN(String msg) {

    }

    /**
     * Each drawer entry closes the drawer before navigating, so it is closed on return;
     * toPersonalInfo leaves it as it is.
     */
    public void toHome(View view) {
        drawer.closeDrawers();
    }

    public void toLog(View view) {
        drawer.closeDrawers();
        startActivity(new Intent(this, LogActivity.class));
    }

    public void toTool(View view) {
        drawer.closeDrawers();
        startActivity(new Intent(this, ToolActivity.class));
    }

    public void toApp(View view) {
        drawer.closeDrawers();
        startActivity(new Intent(this, AppActivity.class));
    }

    public void toSetting(View view) {
        drawer.closeDrawers();
        startActivity(new Intent(this, SetActivity.class));
    }

    public void toPersonalInfo(View view) {
        startActivity(new Intent(this, InfoActivity.class));
    }

    /**
     * in and out are cumulative byte totals, halved before formatting; for example out = 2048 is
     * formatted as 1024 bytes. Formatting happens on the caller's thread and only the view update
     * is posted.
     */
    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
        final String up = String.format("%s", OpenVPNService.humanReadableByteCount(out / 2,
                false, getResources()));
        final String down = String.format("%s",
                OpenVPNService.humanReadableByteCount(in / 2, false, getResources()));
        runOnUiThread(() -> updateFlowText(down, up));
    }

    private void updateFlowText(String down, String up) {
        // The posted update may land after finish starts, so it returns early then.
        if (isFinishing()) return;
        ((TextView) findViewById(R.id.txt_down_flow)).setText(String.format(getString(R.string.main_txt_flow), down));
        TextView txtUpFlow = findViewById(R.id.txt_up_flow);
        txtUpFlow.setText(String.format(getString(R.string.main_txt_flow), up));
    }

/**
* 节点连接
**/
    public void conn(View view) {
        // Requires a configured profile from showNode. Otherwise it toggles: it requests a shunt
        // when idle, or resets the screen and stops the VPN when connected.
        if (!configured) {
            Toast.makeText(this, R.string.tip_config_fail, Toast.LENGTH_LONG).show();
            return;
        }
        if (!connected) {
            requestShunt();
        } else {
            showDisconnected();
            stopVpn();
            cancelSpeedTest();
            connected = false;
        }
    }

/**
* 申请分流
**/
    private void requestShunt() {
        // shuntDialog is dismissed in both onShuntResponse and onShuntError.
        shuntDialog = new LoadingDialog(this, getString(R.string.tip_shunting));
        shuntDialog.show();
        // The shunt request carries only the base JSON from RequestHelper; the reply's data array
        // drives the connection.
        final JSONObject params = RequestHelper.buildBaseJson(this);
        JsonObjectRequest jsonObjectRequest
                = new JsonObjectRequest(ApiConfig.SHUNT_URL, params,
                response -> onShuntResponse(response),
                error -> onShuntError(error)) {

            @Override
            public Map<String, String> getHeaders() {
                return RequestHelper.buildHeaders(params.toString());
            }
        };
        App.requestQueue.add(jsonObjectRequest);
    }

    private void onShuntError(VolleyError error) {
        // The connected flag is untouched, so another tap retries the shunt.
        AppLogger.error("shunt", error.getMessage());
        shuntDialog.dismiss();
        Toast.makeText(this.getApplicationContext(), R.string.tip_shunt_fail, Toast.LENGTH_SHORT).show();
    }

    private void onShuntResponse(JSONObject response) {
        shuntDialog.dismiss();
        // optInt yields 0 when code is absent or not a number; any value other than SUCCESS_CODE
        // is treated as failure, as is a reply without a data array or a service not yet bound.
        int code = response.optInt("code");
        if (code != ApiConfig.SUCCESS_CODE || response.optJSONArray("data") == null || vpnService == null) {
            Toast.makeText(this.getApplicationContext(), R.string.tip_shunt_fail, Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The data array is passed to the service as its JSON text before the tunnel
                // starts.
                vpnService.z(response.optJSONArray("data").toString());
                // Null text makes showConnecting show the sug_cancel string.
                showConnecting(null);
                // Set before the tunnel is actually up; onVpnStateChanged clears it on NOPROCESS
                // or AUTH_FAILED. A start that fails in startVpn clears it at once.
                connected = startVpn();
                if (!connected) showDisconnected();
            } catch (RemoteException e) {
                // If the service call throws, showConnecting has not run yet and the screen stays
                // idle.
                e.printStackTrace();
            }
        }
    }

/**
* 显示节点
**/
    public void showNode(NodeInfo info) {
        // Stores the node for later gateway updates and swaps the start prompt for the node row,
        // then builds its profile.
        node = info;
        findViewById(R.id.lly_node_select).setVisibility(View.VISIBLE);
        findViewById(R.id.lly_node_start).setVisibility(View.GONE);
        TextView txtNode = findViewById(R.id.txt_node_name);
        txtNode.setText(info.getName());
        TextView txtDelay = findViewById(R.id.txt_node_delay);
        txtDelay.setText(info.getDelay());
        TextView txtInfo = findViewById(R.id.txt_node_info);
        txtInfo.setText(info.getName());
        applyNodeProfile(info);
    }

    private void applyNodeProfile(NodeInfo node) {
        // Reuses the profile named after the device model when one exists; otherwise it parses the
        // bundled asset config into a new one. A parse failure returns without touching
        // configured, so a value from an earlier node remains.
        LoginStore.clearProfile(this);
        ProfileManager profileManager = ProfileManager.getInstance(this);
        String name = Build.MODEL;
        VpnProfile profile = profileManager.getProfileByName(name);
        if (profile == null) {
            try (BufferedReader br = new BufferedReader(new InputStreamReader(getAssets().open(ApiConfig.PROFILE_ASSET)))) {
                ConfigParser cp = new ConfigParser();
                cp.parseConfig(br);

                profile = cp.convertProfile();
                profile.mName = name;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        LoginInfo info = App.getLoginInfo();
        // Login name is the radius name, "@" and the org code; for example "u1" and "org" give
        // "u1@org".
        profile.mUsername = info.getRadiusName() + "@" + info.getOrgCode();
        profile.mPassword = AesUtil.encrypt(info.getRadiusPwd(), info.getRadiusIv());
        profile.mServerName = node.getAddr();
        profile.mServerPort = node.getPort();
        // Only an exact "udp" type selects UDP; any other value, including "UDP", gives TCP.
        profile.mUseUdp = node.getType().equals("udp");
        profile.upgradeProfile();
        profileManager.addProfile(profile);
        profileManager.o(this, profile);
        // Set last, so conn stays blocked if any step above throws.
        configured = true;
    }

    private void setupDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().v(true);
        getSupportActionBar().s(false);

        drawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                drawer,         /* DrawerLayout object */
                toolbar,
                R.string.drawer_open,  /* "open drawer" description for accessibility */
                R.string.drawer_close  /* "close drawer" description for accessibility */
        ) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            // The overlay appears as soon as the drawer moves and hides only on full close,
            // standing in for the transparent scrim.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                if (isFinishing()) return;
                overlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (isFinishing()) return;
                overlay.setVisibility(View.GONE);
            }
        };
        drawer.a(drawerToggle);
    }

    private void closeDrawer(View v) {

        drawer.closeDrawers();
    }

    /**
     * Runs one measurement task against the gateway. Each completed cycle starts a fresh task on
     * the same server, so measuring repeats until cancelSpeedTest cancels the current one.
     */
    private void startSpeedTest(final String server) {
        if (speedTest != null) {
            speedTest.cancel(true);
        }
        speedTest = new SpeedTestTask(this, server, new SpeedTestTask.SpeedTestListener() {
            @Override
            public void onResult(float delay, float shake) {
                // Only the view update is posted to the UI thread; the sample is saved on the
                // callback's own thread.
                MainActivity.this.runOnUiThread(() -> showDelays(shake, delay));
                saveNetInfo(delay, shake);
            }

            private void showDelays(float shake, float delay) {
                if (isFinishing()) return;
                TextView txtShake = findViewById(R.id.txt_shake);
                // The cast truncates, so 23.8 shows as "23 ms".
                txtShake.setText((int) shake + " ms");
                TextView txtDelay = findViewById(R.id.txt_delay);
                txtDelay.setText((int) delay + " ms");
            }

            @Override
            public void onCycleEnd(String text) {
                MainActivity.this.runOnUiThread(() -> showOptimize(text));
                // Restarts from inside the callback; startSpeedTest first cancels the task held in
                // speedTest, which is the one ending now.
                startSpeedTest(server);
            }

            private void showOptimize(String text) {
                if (isFinishing()) return;
                ((TextView) findViewById(R.id.txt_optimize)).setText(text);
            }
        });
        speedTest.execute();
    }

    /**
     * One row per result, stamped in milliseconds; showConnected empties the table at each new
     * connection.
     */
    private void saveNetInfo(float delay, float shake) {
        NetInfo info = new NetInfo();
        info.setDelay(delay);
        info.setShake(shake);
        info.setTime(System.currentTimeMillis());
        info.save();
    }

    private void setPowerTextOnUiThread(String text) {
        runOnUiThread(() -> setPowerText(text));
    }

    private void setPowerText(String text) {
        if (isFinishing()) return;
        TextView textView = findViewById(R.id.txt_power);
        textView.setText(text);
    }

    /**
     * Runs on the UI thread through updateState. Only CONNECTED, RECONNECTING, NOPROCESS,
     * AUTH_FAILED and PUSH are acted on; any other state changes nothing.
     */
    private void onVpnStateChanged(String state, String msg) {
        if (isFinishing()) return;
        if ("CONNECTED".equals(state)) {
            showConnected();
        } else if ("RECONNECTING".equals(state)) {
            showReconnecting();
        } else if ("NOPROCESS".equals(state)) {
            // A case-sensitive "error" in the message turns a stop into the error screen; other
            // messages give a plain disconnect.
            if (!msg.contains("error")) {
                showDisconnected();
            } else {
                showConnectError();
            }
            connected = false;
        } else if ("AUTH_FAILED".equals(state)) {
            showConnectError();
            connected = false;
        } else if ("PUSH".equals(state)) {
            // Takes text from "ifconfig" to the first comma and splits it on spaces. For "ifconfig
            // A M," the IP is "A" and the mask is "M," with the trailing comma removed.
            Pattern pattern = Pattern.compile("ifconfig(.*?),");
            Matcher matcher = pattern.matcher(msg);
            if (matcher.find()) {
                String origin = matcher.group();
                String[] arr = origin.split(" ");
                node.setDevIp(arr[1]);
                String ipMask = arr[2];
                ipMask = ipMask.substring(0, ipMask.length() - 1);
                node.setDevMask(ipMask);
            }
            // For "route-gateway G," the second token is "G," and its last character, the comma,
            // is dropped to give the gateway.
            pattern = Pattern.compile("route-gateway(.*?),");
            matcher = pattern.matcher(msg);
            if (matcher.find()) {
                String origin = matcher.group();
                String[] arr = origin.split(" ");
                String ip = arr[1];
                ip = ip.substring(0, ip.length() - 1);
                node.setDevGW(ip);
            }
        }
    }

    @Override
    public void updateState(final String state, final String msg, int resId,
                  ConnectionStatus connectionStatus) {
        // The VPN core may report from other threads, so handling is posted to the UI thread.
        runOnUiThread(() -> onVpnStateChanged(state, msg));
    }

    public void showNodes(View view) {
        fragment.reshowNodeDialog();
    }

    public void showNetInfo(View view) {
        fragment.startReadingTunMac();
    }
}
