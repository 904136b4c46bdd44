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
        setViewWidthByHeight(findViewById(R.id.rly_conn));
    }


    public void toChangePassWord(View view) {
        Intent i = new Intent(this,ChangePassWordActivity.class);
        startActivity(i);
    }


    public void toQA(View view) {
        BaseWebViewActivity webViewActivity = new BaseWebViewActivity();
        webViewActivity.openWebPage(this, this.getString(R.string.about_qa), ApiConfig.QA_URL);
    }

    public void toSug(View view) {
        Intent i = new Intent(this, SugActivity.class);
        startActivity(i);
    }


}
