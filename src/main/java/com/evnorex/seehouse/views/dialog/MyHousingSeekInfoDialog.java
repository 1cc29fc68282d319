/*
 * Shows one service rating entry in a full-width dialog: the comment text, the overall mark and
 * three star bars filled from the entity's reallymark, satisfiedmark and specialtymark values.
 * onCreate sets the layout before ButterKnife.bind, which needs the inflated views, and binds
 * before initView, which fills them from the entity given to the constructor. Tapping the close
 * icon dismisses the dialog.
 */
package com.evnorex.seehouse.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.entity.HousingSeekListEntity;

/**
 * 服务评价详情弹窗
 */
public class MyHousingSeekInfoDialog extends AlertDialog implements View.OnClickListener {

    private Context mContext;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.rb_real)
    RatingBar rbReal;
    @BindView(R.id.rb_satisfaction)
    RatingBar rbSatisfaction;
    @BindView(R.id.rb_specialty)
    RatingBar rbSpecialty;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * 数据对象
     */
    private HousingSeekListEntity.DataEntity dataEntity;

    public interface BtnOnClickListener {
        public void onClick(String name, String pwd);
    }

    public MyHousingSeekInfoDialog(Context context, HousingSeekListEntity.DataEntity dataEntity) {
        // The dialogFullScreen theme is applied here, while width, gravity and animation are set
        // on the window in onCreate.
        super(context, R.style.dialogFullScreen);
        this.mContext = context;
        this.dataEntity = dataEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_housing_seek_info);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = SeeHouseApplication.mScreenWidth; //设置宽度占满全屏
        mWindow.setAttributes(params);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        ivClose.setOnClickListener(this);
        // A null entity leaves the views as the layout defines them and only wires the close icon.
        if (dataEntity != null) {
            tvInfo.setText(dataEntity.getComment());
            // The mark is concatenated as given, so a mark of "85" shows "服务评分（综合85）".
            tvAverage.setText("服务评分（综合" + dataEntity.getMark() + "）");
            // Scores are parsed as integers and divided by 20 as floats, e.g. "90"
            // gives 4.5 stars; a non-numeric or null value throws during onCreate.
            rbReal.setRating(Integer.parseInt(dataEntity.getReallymark()) / 20f);
            rbSatisfaction.setRating(Integer.parseInt(dataEntity.getSatisfiedmark()) / 20f);
            rbSpecialty.setRating(Integer.parseInt(dataEntity.getSpecialtymark()) / 20f);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so any other id falls through without
        // action.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
