/*
 * Fetches the server's node list when the view is created and lets the user pick a node from a
 * bottom dialog, passing the choice to MainActivity.showNode. The organization config read in
 * onViewCreated sets the mode. With authConn on, the node matching connServiceId is preselected,
 * the dialog opens as soon as the response arrives, and activity.conn(null) is called. Otherwise
 * the dialog opens after NodeLoadTask calls back, with the first node preselected.
 * startReadingTunMac reads the MAC of the first active tun interface on a worker thread and shows
 * it in a second dialog with the node's addresses.
 */
package com.prirevik.app.vertex.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirevik.app.vertex.App;
import com.prirevik.app.vertex.R;
import com.prirevik.app.vertex.activity.BaseActivity;
import com.prirevik.app.vertex.activity.MainActivity;
import com.prirevik.app.vertex.util.ApiConfig;
import com.prirevik.app.vertex.util.AppLogger;
import com.prirevik.app.vertex.util.NodeLoadTask;
import com.prirevik.app.vertex.util.RequestHelper;
import com.prirevik.app.vertex.entity.LoginInfo;
import com.prirevik.app.vertex.entity.NodeInfo;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class MainFragment extends Fragment {

    ///////////////////////////////////////////////////////////////////////////
    // normal data
    ///////////////////////////////////////////////////////////////////////////
    MainActivity activity;
    /**
     * 网关认证，默认不认证
     */
    boolean authConn = false;
    /**
     * Set only when authConn is true; otherwise it keeps its default 0 and is never compared.
     */
    long connNodeId;
    /**
     * Stays null if no node id matches, and showNodeDialog then falls back to the first node.
     */
    NodeInfo connNode = null;
    /**
     * The most recently built node dialog; dismissNodeDialog and reshowNodeDialog act on it, and
     * it is null until the first list is shown.
     */
    Dialog nodeDialog;

    ///////////////////////////////////////////////////////////////////////////
    // init
    ///////////////////////////////////////////////////////////////////////////

    public static MainFragment newInstance(int index) {
        MainFragment f = new MainFragment();
        Bundle bundle = new Bundle();
        // The key is the fully qualified class name "java.lang.Integer".
        bundle.putInt(Integer.class.getName(), index);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a MainActivity, otherwise it throws
        // ClassCastException.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View connView = view.findViewById(R.id.rly_conn);
        activity.setViewWidthByHeight(connView);

        // check organize config
        LoginInfo.OrgConfig config = App.getLoginInfo().getOrganize().getConfig();
        if (config != null) {
            // A null Boolean is read as false, which avoids an unboxing NullPointerException.
            authConn = config.getAuthConn() == null ? false : config.getAuthConn();
            if (authConn) {
                // Unboxes the Long, so connServiceId must be non-null whenever authConn is true.
                connNodeId = config.getConnServiceId();
            }
        }

        // request node list
        requestNodeList();
    }

    public void dismissNodeDialog() {
        // Does nothing when no dialog has been built yet or it is already hidden.
        if (nodeDialog != null && nodeDialog.isShowing()) {
            nodeDialog.dismiss();
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // api
    ///////////////////////////////////////////////////////////////////////////

    private void requestNodeList() {
        // The same JSONObject is both the request body and the input to buildHeaders, so the
        // headers are derived from exactly the string that is sent.
        JSONObject data = RequestHelper.buildBaseJson((BaseActivity) getActivity());
        JsonObjectRequest request = new JsonObjectRequest(ApiConfig.NODE_URL, data,
                response -> onNodesResponse(response),
                error -> onNodesError(error)) {
            @Override
            public Map<String, String> getHeaders() {
                return RequestHelper.buildHeaders(data.toString());
            }
        };
        // Volley delivers the response and error callbacks on the main thread by default.
        App.requestQueue.add(request);
    }

    private void onNodesResponse(JSONObject response) {
        // optInt returns 0 when "code" is absent, so a reply without a code counts as a failure
        // unless SUCCESS_CODE is 0.
        if (response.optInt("code") != ApiConfig.SUCCESS_CODE) {
            Toast.makeText(getContext(), R.string.tip_node_load_fail, Toast.LENGTH_SHORT).show();
            return;
        }

        // get nodes
        List<NodeInfo> nodes = new Gson().fromJson(response.optJSONArray("data").toString(), new TypeToken<List<NodeInfo>>() { }.getType());

        // auth node
        if (authConn) {
            // The first node with a matching id wins; if none matches, connNode keeps its earlier
            // value, which starts as null.
            for (NodeInfo node : nodes) {
                if (node.getId() == connNodeId) {
                    connNode = node;
                    break;
                }
            }
            // runOnUiThread runs the action at once when it is called on the UI thread, so the
            // auth dialog opens before NodeLoadTask starts.
            activity.runOnUiThread(()-> onAuthNodesLoaded(nodes));
        }

        // Runs in both modes, but onNodeListReady returns early in auth mode, so its callback
        // opens a dialog only in the non-auth case.
        new NodeLoadTask(nodes, ()-> postNodeList(nodes)).execute();
    }

    private void onNodesError(VolleyError error) {
        AppLogger.log("node", error.getMessage());
        Toast.makeText(getContext(), R.string.tip_node_load_fail, Toast.LENGTH_SHORT).show();
    }

    ///////////////////////////////////////////////////////////////////////////
    // function
    ///////////////////////////////////////////////////////////////////////////

    public void reshowNodeDialog() {
        if (nodeDialog != null && !nodeDialog.isShowing()) {
            nodeDialog.show();
        }
    }

    public void startReadingTunMac() {
        // A one-off pool; shutdown after execute still lets the submitted task finish, and the
        // threads then end.
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(()-> readTunMacAddress());
        executor.shutdown();
    }

    private void readTunMacAddress() {
        String mac = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface nif = interfaces.nextElement();
                // The first up interface whose display name contains "tun" ends the loop, even if
                // it has no hardware address, in which case mac stays null.
                if (!nif.isUp() || !nif.getDisplayName().contains("tun")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes != null) {
                    StringBuilder builder = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon. For example,
                        // bytes 0x0A and 0xFF give "0A:FF:", and the trailing colon is then
                        // removed to give "0A:FF".
                        builder.append(String.format("%02X:", b));
                    }
                    // Guards a zero-length hardware address, which would leave the builder empty.
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    mac = builder.toString();
                }
                break;
            }
        } catch (SocketException e) {
            // On SocketException, mac stays null and the dialog shows tip_none.
            e.printStackTrace();
        }
        String finalMac = mac;
        // getActivity() is null once the fragment has left, so the field is used; onMacLoaded
        // drops the result then.
        activity.runOnUiThread(()-> onMacLoaded(finalMac));
    }

    private void showNetDialog(String mac) {
        Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_net, null);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Setting the root view to the full screen width makes the bottom dialog span the display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        view.findViewById(R.id.btn_close).setOnClickListener(v-> dialog.dismiss());

        ((TextView) view.findViewById(R.id.txt_export)).setText(App.getLoginInfo().getOrganize().getLineExport());
        ((TextView) view.findViewById(R.id.txt_ip)).setText(activity.node.getDevIp());
        ((TextView) view.findViewById(R.id.txt_dns)).setText(activity.node.getDevMask());
        ((TextView) view.findViewById(R.id.txt_gw)).setText(activity.node.getDevGW());
        ((TextView) view.findViewById(R.id.txt_mac)).setText(TextUtils.isEmpty(mac) ? getString(R.string.tip_none) : mac);

        dialog.show();
    }

    ///////////////////////////////////////////////////////////////////////////
    // dialog
    ///////////////////////////////////////////////////////////////////////////

    private void onNodeListReady(List<NodeInfo> nodes) {
        // when using auth mode, node dialog is shown by onAuthNodesLoaded instead
        if (authConn) {
            return;
        }
        // An empty or null list shows nothing; otherwise the first node is preselected.
        if (nodes != null && !nodes.isEmpty()) {
            showNodeDialog(nodes, nodes.get(0));
        }
    }

    private void showNodeDialog(List<NodeInfo> nodes, NodeInfo currentNode) {
        if (nodes == null || nodes.isEmpty()) {
            return;
        }
        // The callback can arrive after the fragment has been detached, when getContext() would be
        // null.
        if (!isAdded()) {
            return;
        }
        // if activity is finishing, do nothing
        if (activity.isFinishing()) {
            return;
        }
        // showNode runs before the dialog is built, so the activity already shows a node if the
        // user just closes the dialog. Example: in auth mode with no match, connNode is null and
        // nodes.get(0) is used.
        activity.showNode(currentNode == null ? nodes.get(0) : currentNode);

        // The new dialog replaces the field, so dismiss and reshow act on this one from now on.
        nodeDialog = new Dialog(getContext(), R.style.BottomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_node, null);
        nodeDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        nodeDialog.getWindow().setGravity(Gravity.BOTTOM);
        nodeDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        view.findViewById(R.id.btn_close).setOnClickListener(this::onCloseClicked);

        // display node list
        RecyclerView list = view.findViewById(R.id.list_node);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Taps on the list reach onNodeSelected, which updates the activity and closes the dialog.
        NodeAdapter adapter = new NodeAdapter(nodes, this::onNodeSelected);
        list.setAdapter(adapter);
        nodeDialog.show();
    }

    private void onCloseClicked(View v) {
        dismissNodeDialog();
    }

    private void onNodeSelected(NodeInfo node) {
        // if activity is finishing, do nothing
        if (activity.isFinishing()) {
            return;
        }
        activity.showNode(node);
        dismissNodeDialog();
    }

    ///////////////////////////////////////////////////////////////////////////
    // call backs
    ///////////////////////////////////////////////////////////////////////////

    private void onMacLoaded(String mac) {
        // Drops the MAC result if the fragment has been detached, since showNetDialog needs a
        // context and resources.
        if (!isAdded()) {
            return;
        }
        showNetDialog(mac);
    }

    private void onAuthNodesLoaded(List<NodeInfo> nodes) {
        showNodeDialog(nodes, connNode);
        // Called even when showNodeDialog returned early, e.g. for an empty list or a detached
        // fragment.
        activity.conn(null);
    }

    private void postNodeList(List<NodeInfo> nodes) {
        // Moves to the UI thread before onNodeListReady touches any dialog.
        activity.runOnUiThread(()-> onNodeListReady(nodes));
    }

}
