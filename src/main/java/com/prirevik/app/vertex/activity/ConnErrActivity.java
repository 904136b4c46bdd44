/*
 * Screen with a square main panel and buttons that lead to the password change screen, a Q&A web
 * page and the suggestion screen.
 */
package com.prirevik.app.vertex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prirevik.app.vertex.R;
import com.prirevik.app.vertex.util.ApiConfig;

public class ConnErrActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connerr);
        // Makes the panel square once it has been measured.
        setViewWidthByHeight(findViewById(R.id.rly_conn));
    }


    public void toChangePassWord(View view) {
        startActivity(new Intent(this, ChangePassWordActivity.class));
    }


    public void toQA(View view) {
        new BaseWebViewActivity().openWebPage(this, getString(R.string.about_qa), ApiConfig.QA_URL);
    }

    public void toSug(View view) {
        startActivity(new Intent(this, SugActivity.class));
    }


}
