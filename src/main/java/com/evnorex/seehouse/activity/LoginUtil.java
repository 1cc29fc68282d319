/*
 * Runs a callback once the user is logged in, opening the login flow first when no user info is
 * stored. checkLogin either calls the callback at once or keeps it in a static field and starts
 * this activity. The activity then opens LoginActivity for a result and finishes.
 */
package com.evnorex.seehouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.util.UserPreferences;

public class LoginUtil extends BaseActivity {

    public interface LoginCallback{
        void onLogin();
    }

    /**
     * Holds one pending callback at a time, so a second checkLogin before the result arrives
     * replaces the first.
     */
    static LoginCallback mCallback;

    public static void checkLogin(Context context, LoginCallback callback) {
        UserPreferences loginPreferences = Treasure.get(context, UserPreferences.class);
        // Stored user info that is null or empty counts as logged out.
        if(TextUtils.isEmpty(loginPreferences.getUserInfo())){
            mCallback = callback;
            Intent i = new Intent(context, LoginUtil.class);
            context.startActivity(i);
        } else {
            callback.onLogin();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 1001; onActivityResult ignores the request code and checks only the result
        // code.
        startActivityForResult(LoginActivity.class, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // finish runs before the callback, so this activity closes whatever the result.
        finish();
        // The callback runs only on a login (the login screens answer 1001) and is always cleared
        // afterwards.
        if (resultCode == 1001 && mCallback != null) {
            mCallback.onLogin();
        }
        mCallback = null;
    }
}
