/*
 * Shows the app's version name and asks the server for upgrade info as soon as the screen opens.
 * Its buttons open the description and protocol pages in the in-app web view.
 */
package com.prirevik.app.vertex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prirevik.app.vertex.R;
import com.prirevik.app.vertex.util.ApiConfig;

public class AboutActivity extends BaseActivity {





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView txtVersion = findViewById(R.id.txt_version);
        txtVersion.setText("V" + getVersionName());
        // Passes null because toCheck ignores its view argument, so the upgrade check runs once
        // each time the screen is created.
        toCheck(null);
    }

    public void toCheck(View view) {
        requestUpgradeInfo();
    }


    public void toDescription(View view) {
        new BaseWebViewActivity().openWebPage(this, getString(R.string.about_description), ApiConfig.DESCRIPTION_URL);
    }

    public void toProtocol(View view) {
        new BaseWebViewActivity().openWebPage(this, getString(R.string.about_protocol), ApiConfig.PROTOCOL_URL);
    }
}
