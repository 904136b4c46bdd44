/*
 * Lets the user change the login password. commit reads the old, new and confirmation fields,
 * checks them locally, encrypts both passwords with RequestHelper and posts them to the server.
 * The reply goes to onChangePasswordResponse or onChangePasswordError, and each dismisses the
 * loading dialog opened in commit. A checkbox toggles whether the new and confirmation fields show
 * their text.
 */
package com.prirevik.app.vertex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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

public class ChangePassWordActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private CheckBox showPasswordCheck;
    private EditText confirmPasswordEdit;
    private EditText newPasswordEdit;

    private void onChangePasswordResponse(JSONObject response) {
        progressDialog.dismiss();
        // Success is tested against the literal 1000. On any other code the server's desc text is
        // shown as the toast.
        if (response.optInt("code") == 1000) {
            Toast.makeText(getApplicationContext(), R.string.tip_head_ok, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, MainActivity.class);
            // Opens MainActivity on success without finishing this screen.
            startActivity(intent);
        } else {
            String message = response.optString("desc");
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    private void onChangePasswordError(VolleyError error) {
        AppLogger.error("feedback", error.getMessage());
        progressDialog.dismiss();
        Toast.makeText(getApplicationContext(), R.string.tip_feedback_fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks stop at the first failure, in this order: old password empty, new password empty, new
     * password shorter than 6 characters, new password not equal to the confirmation. Example:
     * "abc12" fails the length check even when the confirmation matches. The old password gets no
     * length check.
     */
    public void commit(View view) {
        TextView newPasswordView = findViewById(R.id.new_password);
        String newPasswordText = newPasswordView.getText().toString();

        TextView oldPasswordView = findViewById(R.id.old_password);
        String oldPasswordText = oldPasswordView.getText().toString();

        TextView confirmPasswordView = findViewById(R.id.confirm_password);
        String confirmPassword = confirmPasswordView.getText().toString();


        if (TextUtils.isEmpty(oldPasswordText)) {
            Toast.makeText(getApplicationContext(),R.string.password1, Toast.LENGTH_SHORT).show();
            return;
        }


        if (TextUtils.isEmpty(newPasswordText)) {
            Toast.makeText(getApplicationContext(), R.string.password2, Toast.LENGTH_SHORT).show();
            return;
        }

        if (newPasswordText.length() < 6) {
            Toast.makeText(getApplicationContext(), R.string.password4, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!newPasswordText.equals(confirmPassword)) {
            Toast.makeText(getApplicationContext(), R.string.password3, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the encrypted forms are sent, as oldLoginPwd and loginPwd.
        String newPassword=RequestHelper.encryptPassword(newPasswordText);
        String oldPassword=RequestHelper.encryptPassword(oldPasswordText);
        // The dialog opens only after validation passes, so the early returns above leave no
        // dialog showing.
        progressDialog = new LoadingDialog(this);
        progressDialog.show();

        JSONObject requestParams = RequestHelper.buildBaseJson(this);

        try {
            JSONObject data = new JSONObject();
            data.put("oldLoginPwd",oldPassword);
            data.put("loginPwd",newPassword);
            requestParams.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(ApiConfig.CHANGE_PASSWORD_URL, requestParams,
                response -> onChangePasswordResponse(response), error -> onChangePasswordError(error)) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are derived from the same serialized body that is posted.
                return RequestHelper.buildHeaders(requestParams.toString());
            }
        };
        App.requestQueue.add(request);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows plain text and unchecked masks it; the old password field is not toggled.
        confirmPasswordEdit.setTransformationMethod(
                (isChecked) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()
        );
        newPasswordEdit.setTransformationMethod(
                (isChecked) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepaasword);
        confirmPasswordEdit = findViewById(R.id.confirm_password);
        newPasswordEdit = findViewById(R.id.new_password);
        showPasswordCheck = findViewById(R.id.check_new_password);
        // The activity is its own listener, so onCheckedChanged relies on the two EditText fields
        // assigned above.
        showPasswordCheck.setOnCheckedChangeListener(this);
    }
}
