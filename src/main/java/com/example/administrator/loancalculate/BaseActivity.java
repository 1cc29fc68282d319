/*
 * Base screen for the loan calculator. It pairs starts with a slide-in-from-right animation and
 * finishes with a slide-out-to-right. Both the back key and the title back button go through
 * close(), and subclasses can fill a shared title bar. The static helpers take any Activity, so
 * code outside this class can use the same transitions.
 */
package com.example.administrator.loancalculate;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.loancalculate.utils.Utils;

public class BaseActivity extends FragmentActivity {
    public void appTitleBack(View v) {
        close();
    }

    public void close() {
        closeAnimal(BaseActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Returning true consumes the back key here, so it finishes through close() with the
        // slide-out animation rather than the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    public void setTitleText(int id) {
        // Layouts without title_text or head make the lookups return null; the resulting exception
        // is printed and the title is left unset.
        try {
            TextView title = (TextView) findViewById(R.id.title_text);
            title.setText(getValueString(id));
            View view = findViewById(R.id.head);
            setStatusBarBg(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public String getValueString(int res) {
        return getResources().getString(res);
    }


    /**
     * activity 动画跳转 （push 动画）
     */
    public static void startActivity(Activity context, Intent intent) {
        context.startActivity(intent);
        BaseActivity.startAnimal(context);
    }

    public static void startActivityForResult(Activity context, Intent intent, int requestCode) {
        context.startActivityForResult(intent, requestCode);
        BaseActivity.startAnimal(context);
    }

    public static void startAnimal(Activity context) {
        // An exit animation of 0 leaves the current screen without an animation while the new one
        // slides in.
        context.overridePendingTransition(R.anim.calculate_slide_in_right, 0);
    }

    /**
     * finish activity 动画 （pop 动画）
     */
    public static void closeAnimal(Activity context) {
        context.finish();
        // The transition override is given right after finish(), which is when Android applies it.
        context.overridePendingTransition(0, R.anim.calculate_slide_out_right);
    }

    /**
     * 设置透明状态栏，并给标题栏留出状态栏高度的顶部内边距
     *
     * @param view
     */
    protected void setStatusBarBg(View view) {
        // 设置窗口模式(透明状态栏)
        Window window = this.getWindow();
        int statusBarHeight = Utils.getStatusBarHeight(this.getBaseContext());
        // Translucent status bars exist from API 19. Below that, neither the flag nor the top
        // padding is applied, so the header stays under the normal status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            view.setPadding(0, statusBarHeight, 0, 0);
        }
    }
}
