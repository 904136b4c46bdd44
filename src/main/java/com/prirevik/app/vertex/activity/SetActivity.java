/*
 * Settings screen: it shows the app version and opens password, profile, feedback, about and Q&A
 * pages. logout clears the stored login and starts the login screen in a fresh task.
 */
package com.prirevik.app.vertex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prirevik.app.vertex.App;
import com.prirevik.app.vertex.R;
import com.prirevik.app.vertex.util.ApiConfig;
import com.prirevik.app.vertex.util.LoginStore;

public class SetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TextView textView = findViewById(R.id.txt_version);
        // The version name from BaseActivity is shown with a "V" prefix.
        textView.setText("V" + getVersionName());
    }

    public void toChangePassWord(View view) {
        startActivity(new Intent(this, ChangePassWordActivity.class));
    }

    public void toPersonalInfo(View view) {
        startActivity(new Intent(this, InfoActivity.class));
    }

    public void toSug(View view) {
        startActivity(new Intent(this, SugActivity.class));
    }

    public void toAbout(View view) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    public void logout(View view){
        App.setLoginInfo(null);
        LoginStore.logout(this);
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, including the main
        // screen, so Back cannot return to logged-in pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public void toQA(View view) {
        new BaseWebViewActivity().openWebPage(this,getString(R.string.about_qa), ApiConfig.QA_URL);
    }
}
