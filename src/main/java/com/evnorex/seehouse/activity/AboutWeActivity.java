/*
 * Shows the about screen with its header title and handles two taps: one opens the home page in
 * WebViewActivity, the other dials the service number.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.view.View;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.util.AppUtils;

public class AboutWeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_we;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setHeaderTitle("关于我们");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_url:
                Bundle b=new Bundle();
                // The bundle asks WebViewActivity to open the page without a title bar, using the
                // shared JsonTags key names.
                b.putBoolean(JsonTags.isNeedTitle, false);
                b.putString(JsonTags.url, "http://www.homepage.example");
                startActivity(WebViewActivity.class,b);
                break;
            case R.id.tv_phone:
                AppUtils.callPhoneNum(this,"400-0000-000");
                break;
        }
    }


}
