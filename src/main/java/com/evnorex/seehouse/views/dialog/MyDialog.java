/*
 * Builds a confirm/alert popup entirely in code and shows it in an android.app.Dialog, plus a
 * separate background-only waiting dialog inflated from a layout id. The constructor runs
 * dialogInstance, which assembles a scroll view holding, top to bottom, the title, the message, a
 * custom content area, a thin divider and a button row of cancel, vertical line and OK. Each
 * dialogshow call reuses those same views: it creates the Dialog on first use, toggles the title,
 * message or content area, applies colors or drawables from bgColor and bgDrawable, and rewires
 * both buttons to the given listener. hideDialog keeps everything for reuse, while destroyDialog
 * dismisses both dialogs and drops the view references.
 */
package com.evnorex.seehouse.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.StringUtil;

public class MyDialog extends View {
    /**
     * Created lazily by the first dialogshow call and reused afterwards until destroyDialog sets
     * it back to null.
     */
    public Dialog dialog = null;
    public Dialog waitDialog;
    /**
     * Layout resource inflated by showWaitDialog when it builds the waiting dialog; it must hold a
     * valid layout id before the first such call.
     */
    public int waitDialog_layout;//这里开放可以设置layout文件
    public LinearLayout dialogview;
    public View hline;
    public View vline;
    public Button okBtn;
    public Button cancelBtn;
    public TextView msgview;
    public TextView titleview;
    public ScrollView scrollView;
    /**
     * The constructor's context, used to build every view and the waiting dialog; dialogshow takes
     * its own context for the Dialog itself, the margin conversions and drawable lookups.
     */
    private Context context;
    /**
     * contentview是中间的部分，hlayout是下面的按钮部分。
     * 所以设置contentview为public
     */
    public LinearLayout contentview;
    public LinearLayout hlayout;
    /**
     * 风格，也是为了可以选择
     */
    public int dialogStyle;
    /**
     * 背景颜色，可以设置颜色，也可以设置图片，如果要是图片，设置bgDrawable，否则设置bgColor。
     */
    public BgColor bgColor;
    /**
     * When non-null, dialogshow uses its resource ids for the panel background and the button
     * state drawables instead of the flat color defaults.
     */
    public BgDrawable bgDrawable;
    /**
     * dialogshow re-applies okText on every call and cancelText whenever a cancel button is shown,
     * so caption changes made after construction take effect on the next show.
     */
    public BtnText btnText;

    public MyDialog(Context context) {
        super(context);
        this.context =context;
        // Runs while bgColor and btnText are still null, so the defaults below are always
        // installed at construction.
        dialogInstance();
    }

    /**
     * 初始化属性
     */
    public void dialogInstance() {

        if (bgColor == null) {
            bgColor = new BgColor();// 弹窗颜色
            bgColor.btnCancleColor = 0xff000000;// 取消按钮文字颜色
            bgColor.btnOkCokor = 0xffffb950;// 确定按钮文字颜色
            bgColor.lineColor = 0x70adadad;// 各自线颜色，包括隔开按钮的虚线，竖线
            bgColor.msgColor = 0xff333333;// 提醒内容的颜色
            bgColor.titleColor = 0xff000000;// 提醒标题颜色
            bgColor.bgColor = 0xffffffff;// 弹窗背景颜色
        }
        if(btnText == null){
            btnText = new BtnText();
            btnText.okText = "确定";
            btnText.cancelText = "取消";
        }

        scrollView = new ScrollView(context);
        dialogview = new LinearLayout(context);
        // The panel is as wide as the screen width stored in SeeHouseApplication less 50dp and
        // wraps its height; the surrounding scroll view lets tall content scroll.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SeeHouseApplication.mScreenWidth - DensityUtil.dip2px(context, 50), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogview.setLayoutParams(lp);
        dialogview.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(dialogview);

        // 以下为title的view
        LinearLayout.LayoutParams titlelp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titlelp.bottomMargin = DensityUtil.dip2px(context, 20);
        titlelp.topMargin =  DensityUtil.dip2px(context, 20);
        titleview = new TextView(context);
        titleview.setLayoutParams(titlelp);
        titleview.setGravity(Gravity.CENTER);
        titleview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        titleview.setTextColor(bgColor.titleColor);
        dialogview.addView(titleview);

        // 以下为内容的view
        LinearLayout.LayoutParams msglp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msglp.bottomMargin = DensityUtil.dip2px(context, 20);
        msglp.leftMargin = DensityUtil.dip2px(context, 10);
        msglp.rightMargin = DensityUtil.dip2px(context, 10);
        msglp.topMargin = DensityUtil.dip2px(context, 0);
        msgview = new TextView(context);
        msgview.setLayoutParams(msglp);
        msgview.setGravity(Gravity.CENTER);
        msgview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        msgview.setTextColor(bgColor.msgColor);
        dialogview.addView(msgview);

        // 以下为内容，可以为其他view或者布局
        LinearLayout.LayoutParams contentlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentlp.bottomMargin = DensityUtil.dip2px(context, 5);
        contentlp.topMargin = DensityUtil.dip2px(context, 0);
        contentlp.leftMargin = DensityUtil.dip2px(context, 5);
        contentlp.rightMargin = DensityUtil.dip2px(context, 5);
        contentview = new LinearLayout(context);
        contentview.setLayoutParams(contentlp);
        dialogview.addView(contentview);

        // 以下为按钮上的横线
        hline = new View(context);
        LinearLayout.LayoutParams hlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 0.5f));
        hline.setLayoutParams(hlp);
        hline.setBackgroundColor(bgColor.lineColor);
        dialogview.addView(hline);

        // 以下为按钮部分，回调处理点击事件
        hlayout = new LinearLayout(context);
        LinearLayout.LayoutParams hlayoutlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));
        hlayout.setLayoutParams(hlayoutlp);
        hlayout.setOrientation(LinearLayout.HORIZONTAL);
        // One LayoutParams object with weight 0.5 is shared by both buttons, so they split the row
        // width evenly on either side of the 1dp vertical line.
        LinearLayout.LayoutParams btnlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f);
        cancelBtn = new Button(context);
        cancelBtn.setLayoutParams(btnlp);
        cancelBtn.setText(btnText.cancelText);
        cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        cancelBtn.setTextColor(bgColor.btnCancleColor);
        hlayout.addView(cancelBtn);
        // The button row is attached to the panel before its remaining children are added; the
        // final order in the row is cancel, vertical line, OK.
        dialogview.addView(hlayout);

        vline = new View(context);
        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 1), LinearLayout.LayoutParams.MATCH_PARENT);
        vline.setLayoutParams(vlp);
        vline.setBackgroundColor(bgColor.lineColor);
        hlayout.addView(vline);

        // 以下为确定按钮
        okBtn = new Button(context);
        okBtn.setLayoutParams(btnlp);
        okBtn.setText(btnText.okText);
        okBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        okBtn.setTextColor(bgColor.btnOkCokor);
        hlayout.addView(okBtn);
    }

    /**
     * Builds the OK button's state background: light gray when pressed or focused and white
     * otherwise if bgDrawable is null, else the left_bg pair when a cancel button sits beside it
     * and the botton_bg pair when OK stands alone.
     */
    private void initOkBtnBg(Context context,boolean hasCancel) {
        StateListDrawable bg = new StateListDrawable();
        Drawable pressed;
        Drawable selected;
        Drawable normal;
        okBtn.setText(btnText.okText);

        if(bgDrawable == null){
            pressed = new ColorDrawable(0xffebebeb);
            selected = new ColorDrawable(0xffebebeb);
            normal = new ColorDrawable(0xffffffff);
        }else{
            if(hasCancel){

                pressed = context.getResources().getDrawable(bgDrawable.left_bg_f);
                selected = context.getResources().getDrawable(bgDrawable.left_bg_f);
                normal = context.getResources().getDrawable(bgDrawable.left_bg);
            }else{
                okBtn.setTextColor(bgColor.btnCancleColor);
                pressed = context.getResources().getDrawable(bgDrawable.botton_bg_f);
                selected = context.getResources().getDrawable(bgDrawable.botton_bg_f);
                normal = context.getResources().getDrawable(bgDrawable.botton_bg);
            }
        }
        // A StateListDrawable picks the first entry whose state set matches, so the pressed entry
        // must come before the plain enabled one, and EMPTY_STATE_SET placed last acts as the
        // catch-all.
        bg.addState(View.PRESSED_ENABLED_STATE_SET, pressed);
        bg.addState(View.ENABLED_FOCUSED_STATE_SET, selected);
        bg.addState(View.ENABLED_STATE_SET,normal);
        bg.addState(View.FOCUSED_STATE_SET,selected);
        bg.addState(View.EMPTY_STATE_SET, normal);
        okBtn.setBackgroundDrawable(bg);
    }
    /**
     * Same state list as initOkBtnBg but for the cancel button, using the right_bg pair whenever
     * bgDrawable is set.
     */
    private void initCancelBtnBg(Context context,boolean hasCancel) {
        StateListDrawable bg = new StateListDrawable();
        Drawable pressed;
        Drawable selected;
        Drawable normal;
        cancelBtn.setText(btnText.cancelText);

        if(bgDrawable == null){
            pressed = new ColorDrawable(0xffebebeb);
            selected = new ColorDrawable(0xffebebeb);
            normal = new ColorDrawable(0xffffffff);
        }else{
            pressed = context.getResources().getDrawable(bgDrawable.right_bg_f);
            selected = context.getResources().getDrawable(bgDrawable.right_bg_f);
            normal = context.getResources().getDrawable(bgDrawable.right_bg);
        }
        bg.addState(View.PRESSED_ENABLED_STATE_SET, pressed);
        bg.addState(View.ENABLED_FOCUSED_STATE_SET, selected);
        bg.addState(View.ENABLED_STATE_SET,normal);
        bg.addState(View.FOCUSED_STATE_SET,selected);
        bg.addState(View.EMPTY_STATE_SET, normal);
        cancelBtn.setBackgroundDrawable(bg);
    }


    /**
     * 默认提示框
     *
     * @param context
     * @param title
     * @param message
     * @param hasCancel
     * @param listener
     */
    public void dialogshow(Context context, String title, String message, boolean hasCancel, DialogOnClick listener) {
        // Shorthand that keeps the dialog cancelable and shows the title.
        dialogshow(context, title, message, hasCancel,true, true, listener);
    }

    public void dialogshow(Context context, String title, String message, boolean hasCancel, boolean hasTitle, DialogOnClick listener) {
        // Shorthand that keeps the dialog cancelable.
        dialogshow(context, title, message, hasCancel,true, hasTitle, listener);
    }

    /**
     * message decides whether the text line or the custom content area is shown, hasCancel chooses
     * a one- or two-button row, canCancel controls whether the user can cancel the dialog, and
     * listener receives 1 for OK and 2 for cancel.
     */
    public void dialogshow(Context context, String title,  String message, boolean hasCancel, boolean canCancel, boolean hasTitle, DialogOnClick listener) {
        if (dialog == null) {
            dialogview.findFocus();
            // The Dialog is bound to the context passed on this first call; later calls reuse it
            // even when given another context.
            dialog = new Dialog(context, dialogStyle);

            Window mWindow = dialog.getWindow();
            mWindow.setWindowAnimations(R.style.dialogAnim);
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // The window content is set to scrollView only after show; on later calls the same
            // window already holds it, so show alone suffices.
            dialog.show();
            mWindow.setContentView(scrollView);
        } else {
            dialog.show();
        }

        dialog.setCancelable(canCancel);
        // The title is hidden and the message gets wider margins, 30dp above and below and 25dp at
        // the sides; no branch sets the title visible again, so a later call with hasTitle true
        // still shows no title on this instance.
        if (!hasTitle) {
            titleview.setVisibility(View.GONE);
            LinearLayout.LayoutParams msglp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            msglp.bottomMargin = DensityUtil.dip2px(context, 30);
            msglp.leftMargin = DensityUtil.dip2px(context, 25);
            msglp.rightMargin = DensityUtil.dip2px(context, 25);
            msglp.topMargin = DensityUtil.dip2px(context, 30);
            msgview.setLayoutParams(msglp);
        }

        // With no message, the custom content area supplied through setContentView takes its
        // place; a message hides that area.
        if (StringUtil.isNullOrEmpty(message)) {
            msgview.setVisibility(View.GONE);
            contentview.setVisibility(View.VISIBLE);
        } else {
            // Any '<' in the message, even one outside a tag, selects the HTML path, so
            // "<b>Note</b>" renders bold.
            if (message.contains("<")) {
                // 含有标签时按HTML解析
                msgview.setText(Html.fromHtml(message));
            } else {
                msgview.setText(message);
            }
            msgview.setVisibility(View.VISIBLE);
            contentview.setVisibility(View.GONE);
        }

        // A bgDrawable background replaces the background color entirely.
        if (bgDrawable != null) {
            dialogview.setBackgroundResource(bgDrawable.bg);
        } else {
            dialogview.setBackgroundColor(bgColor.bgColor);
        }
        titleview.setText(title);
        // The OK background is set before the branch below because the no-cancel branch then
        // overrides its caption with "知道了" and its text color.
        initOkBtnBg(context,hasCancel);
        if (hasCancel == false) {
            cancelBtn.setVisibility(View.GONE);
            okBtn.setText("知道了");
            okBtn.setTextColor(bgColor.btnOkCokor);
            vline.setVisibility(View.GONE);
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
            vline.setVisibility(View.VISIBLE);
            initCancelBtnBg(context,hasCancel);
        }

        // Listeners are replaced on every call, so only the listener from the latest dialogshow
        // receives clicks; nothing here dismisses the dialog, which is left to the listener.
        okBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v, 1);
            }
        });
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, 2);
                }
            });
        }
    }


    /**
     * 设置中间的内容view，isBtn为false时移除按钮部分
     */
    public void setContentView(View view, Boolean isBtn) {
        // isBtn must be non-null, since comparing the Boolean with false unboxes it; false removes
        // both buttons and the vertical line from the row, and nothing re-adds them.
        if (isBtn == false) {
            hlayout.removeAllViews();
        }
        // Any earlier custom view is dropped first, so the area holds one view at a time,
        // stretched to the full width.
        contentview.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        contentview.addView(view);
    }

    public void setTitle(String title) {
        if (titleview != null) {
            titleview.setText(title);
        }
    }

    /**
     * Expects a View visibility constant such as View.GONE and applies it to both the divider and
     * the button row.
     */
    public void setBtnVisible(int visible) {
        hline.setVisibility(visible);
        hlayout.setVisibility(visible);
    }

    /**
     * Only dismisses; the Dialog and its views stay for the next dialogshow.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * After this the instance cannot be shown again through dialogshow, which dereferences
     * dialogview; a later showWaitDialog builds a fresh waiting dialog.
     */
    public void destroyDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        dialog = null;
        dialogview = null;
        contentview = null;
        hlayout = null;
        hline = null;
        msgview = null;
        okBtn = null;
        titleview = null;
        waitDialog =null;
    }
    public interface DialogOnClick {
        void onClick(View view, int i);
    }

    /**
     * 等待层-- 只有背景
     *
     * @return
     */
    public Dialog showWaitDialog(boolean isCanceledOnTouchOutside) {
        // A waiting dialog already on screen is dismissed first and then shown again below.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        // Built only when absent, so isCanceledOnTouchOutside takes effect only on the first call
        // after construction or after hideWaitDialog.
        if (waitDialog == null) {
            waitDialog = new Dialog(context, R.style.NoBgDialog);
            View view = View.inflate(context, waitDialog_layout, null);
            waitDialog.setContentView(view);
            waitDialog.setCancelable(true);
            waitDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            // The gravity is written into the window's attributes object before show, which places
            // the waiting dialog at the top of the screen.
            waitDialog.getWindow().getAttributes().gravity = Gravity.TOP;
        }
        waitDialog.show();
        return waitDialog;
    }

    public void hideWaitDialog() {
        // Clearing the field makes the next showWaitDialog inflate a new dialog and apply its
        // touch-outside flag afresh.
        if (waitDialog != null) {
            waitDialog.cancel();
            waitDialog = null;
        }
    }

    /**
     * 设置背景图片效果
     *
     * @param press
     * @param nor
     * @return
     */
    public StateListDrawable getDrawable(int nor, int press) {
        StateListDrawable bg = new StateListDrawable();
        Drawable pressed;
        Drawable selected;
        Drawable normal;
        // The first argument supplies the normal state and the second both the pressed and focused
        // states, in the same order as the button backgrounds above.
        pressed = context.getResources().getDrawable(press);
        selected = context.getResources().getDrawable(press);
        normal = context.getResources().getDrawable(nor);
        bg.addState(View.PRESSED_ENABLED_STATE_SET, pressed);
        bg.addState(View.ENABLED_FOCUSED_STATE_SET, selected);
        bg.addState(View.ENABLED_STATE_SET,normal);
        bg.addState(View.FOCUSED_STATE_SET,selected);
        bg.addState(View.EMPTY_STATE_SET, normal);
        return bg;
    }

}
