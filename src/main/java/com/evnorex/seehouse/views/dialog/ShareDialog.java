/*
 * Shows a full-width bottom share sheet whose buttons each forward to one method of the supplied
 * listener and then close the dialog. onCreate places and sizes the window, then binds the views
 * and click handlers through ButterKnife, which routes every button to onClick.
 */
package com.evnorex.seehouse.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;

public class ShareDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share_wx)
    LinearLayout shareWx;
    @BindView(R.id.share_qzone)
    LinearLayout shareQzone;
    @BindView(R.id.share_tx_icon)
    ImageView shareTxIcon;
    @BindView(R.id.share_wxcircle)
    LinearLayout shareWxcircle;
    @BindView(R.id.share_sina)
    LinearLayout shareSina;
    @BindView(R.id.share_qq_name)
    TextView shareQqName;
    @BindView(R.id.share_qq)
    LinearLayout shareQq;
    @BindView(R.id.share_sms)
    LinearLayout shareSms;
    @BindView(R.id.share_qqwb)
    LinearLayout shareQqwb;
    @BindView(R.id.share_copy)
    LinearLayout shareCopy;
    @BindView(R.id.btn_dismiss)
    Button btnDismiss;
    @BindView(R.id.root)
    LinearLayout root;
    private Context mContext;
    /**
     * Called once per share tap without a null check, so the constructor must receive a non-null
     * listener.
     */
    private OnShareDialogClickListener mListener;

    public ShareDialog(Context context, OnShareDialogClickListener listener) {
        super(context, R.style.dialogFullScreen);
        this.mContext = context;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams p = mWindow.getAttributes();
        // The width comes from the screen width recorded on SeeHouseApplication; the height is
        // left as the window already has it.
        p.width = SeeHouseApplication.mScreenWidth;
        mWindow.setAttributes(p);
        // Bound after setContentView so the ids exist in the dialog's content; before this every
        // @BindView field is null.
        ButterKnife.bind(this);

    }

    /**
     * These nine ids match the views the binder gives listeners. dismiss() after the switch runs
     * for every id, so the sheet closes after any share callback returns.
     */
    @OnClick({R.id.share_wx, R.id.share_qzone, R.id.share_wxcircle, R.id.share_sina, R.id.share_qq, R.id.share_sms, R.id.share_qqwb, R.id.share_copy, R.id.btn_dismiss})
    @Override
    public void onClick(View v) {
        // btn_dismiss reaches the default branch, so it only dismisses.
        switch (v.getId()) {
            case R.id.share_wx:
                mListener.onShareWx();
                break;
            case R.id.share_qzone:
                mListener.onShareQzone();
                break;
            case R.id.share_wxcircle:
                mListener.onShareWxcircle();
                break;
            case R.id.share_sina:
                mListener.onShareSina();
                break;
            case R.id.share_qq:
                mListener.onShareQq();
                break;
            case R.id.share_sms:
                mListener.onShareSms();
                break;
            case R.id.share_qqwb:
                mListener.onShareQqWb();
                break;
            case R.id.share_copy:
                mListener.onShareCopy();
                break;
            default:
                break;
        }
        dismiss();
    }


    /**
     * Eight callbacks, one per share target; the dismiss button has no callback of its own.
     */
    public interface OnShareDialogClickListener {
        void onShareWx();

        void onShareQzone();

        void onShareWxcircle();

        void onShareSina();

        void onShareQq();

        void onShareSms();

        void onShareQqWb();

        void onShareCopy();
    }

}
