/*
 * Shows a dialog whose layout is inflated in onCreate and filled with the amount and the house
 * name passed to the constructor. Its share button closes the dialog and then calls the
 * ShareListener; its close button only closes it.
 */
package com.evnorex.seehouse.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evnorex.seehouse.R;

/**
 * 领取红包成功后的提示框：显示红包金额和楼盘名，点“分享”交给调用方打开分享对话框
 */
public class ShareRedPacketDialog extends AlertDialog {
    private String money;
    private String houseName;
    private ShareListener listener;

    public ShareRedPacketDialog(Context context, String money, String houseName, ShareListener listener) {
        super(context);
        this.money = money;
        this.houseName = houseName;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only from onCreate on, so the texts are filled here from the fields the
        // constructor saved.
        setContentView(R.layout.dialog_share_red_packet);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        // The dialog is centred in the window and uses the enter and exit animations of the
        // dialogAnim style.
        mWindow.setWindowAnimations(R.style.dialogAnim);

        TextView tvMoney = (TextView) findViewById(R.id.tv_red_packet_money);
        TextView tvHouseName = (TextView) findViewById(R.id.tv_red_packet_house_name);
        Button btnShare = (Button) findViewById(R.id.btn_share_red_packet);
        Button btnClose = (Button) findViewById(R.id.btn_close_red_packet);
        // The amount is shown as given with the yuan sign appended, so "8.8" shows as 8.8元.
        tvMoney.setText(money + "元");
        tvHouseName.setText(houseName);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first lets the caller's share dialog open after this one is gone.
                // listener must be non-null, or the tap throws.
                dismiss();
                listener.onShare();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface ShareListener {
        void onShare();
    }
}
