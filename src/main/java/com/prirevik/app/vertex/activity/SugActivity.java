/*
 * Feedback form that posts the entered text to the feedback URL, with a loading dialog while the
 * request runs. Either callback closes the dialog and shows a success or failure toast.
 */
package com.prirevik.app.vertex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.prirevik.app.vertex.App;
import com.prirevik.app.vertex.R;
import com.prirevik.app.vertex.util.ApiConfig;
import com.prirevik.app.vertex.util.AppLogger;
import com.prirevik.app.vertex.util.RequestHelper;
import com.prirevik.app.vertex.widget.LoadingDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SugActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sug);
    }

    public void commit(View v) {
        String content = ((TextView) findViewById(R.id.edit_sug)).getText().toString();
        // Empty input is ignored silently: no dialog and no request.
        if (TextUtils.isEmpty(content)) return;
        // progressDialog is the field inherited from BaseActivity; both callbacks dismiss it.
        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        final JSONObject params = RequestHelper.buildBaseJson(this);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", content);
            params.put("data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest
                = new JsonObjectRequest(ApiConfig.FEEDBACK_URL, params,
                response -> onFeedbackResponse(response),
                error -> onFeedbackError(error)) {

            @Override
            public Map<String, String> getHeaders() {
                // Headers are built from the same serialized params that form the body.
                return RequestHelper.buildHeaders(params.toString());
            }
        };
        App.requestQueue.add(jsonObjectRequest);
    }

    private void onFeedbackError(VolleyError error) {
        // Errors are logged at info level. The text stays in the field, so the user can submit
        // again.
        AppLogger.info("feedback", error.getMessage());
        progressDialog.dismiss();
        Toast.makeText(this.getApplicationContext(), R.string.tip_feedback_fail, Toast.LENGTH_SHORT).show();
    }

    private void onFeedbackResponse(JSONObject response) {
        progressDialog.dismiss();
        // A missing or non-numeric code reads as 0, and anything other than SUCCESS_CODE counts as
        // failure. The screen stays open either way.
        int code = response.optInt("code");
        Toast.makeText(getApplicationContext(), code != ApiConfig.SUCCESS_CODE ? R.string.tip_feedback_fail :
                R.string.tip_feedback_ok,Toast.LENGTH_SHORT).show();
    }
}
