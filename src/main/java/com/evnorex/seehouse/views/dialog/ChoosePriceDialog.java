/*
 * Bottom dialog with a range bar for picking a low and a high price. initPriceInfo sets the bar's
 * two ends from the first and last strings of priceConfig divided by ten. It also installs a
 * formatter that multiplies values back by ten. The change listener keeps the two pin values, and
 * commit dismisses the dialog and passes them to btnOnClickListener.
 */
package com.evnorex.seehouse.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.views.rangebar.IRangeBarFormatter;
import com.evnorex.seehouse.views.rangebar.RangeBar;

import java.util.List;

public class ChoosePriceDialog extends AlertDialog implements View.OnClickListener{

    private Context mContext;
    private List<String> priceConfig = null;

    @BindView(R.id.rangebar)
    RangeBar rangebar;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    public BtnOnClickListener btnOnClickListener;
    /**
     * Both stay "0" when priceConfig is empty, because the range bar is then left unset and no
     * listener updates them.
     */
    private String chooseLowPrice = "0";
    private String chooseHighPrice = "0";

    public interface BtnOnClickListener{
        void onClick(String lowPrice,String highPrice);
    }

    public ChoosePriceDialog(Context context,List<String> priceConfig){
        super(context,R.style.dialogFullScreen);
        mContext = context;
        this.priceConfig = priceConfig;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_price_lazy);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams p = mWindow.getAttributes();
        // Only the width is set here; the height keeps the value already in the window attributes.
        p.width = SeeHouseApplication.mScreenWidth;
        mWindow.setAttributes(p);
        ButterKnife.bind(this);
        initPriceInfo();
        btnCommit.setOnClickListener(this);

    }

    private void initPriceInfo() {
        if(!priceConfig.isEmpty()){
            // Each string must parse as a float. The first string gives the low end and the last
            // gives the high end, so the list is read as running from low to high. Example: "500"
            // and "20000" give ticks 50.0 and 2000.0.
            float lowPrice = Float.parseFloat(priceConfig.get(0))/10;
            float highPrice = Float.parseFloat(priceConfig.get(priceConfig.size() - 1))/10;
            chooseLowPrice = String.valueOf(lowPrice);
            chooseHighPrice = String.valueOf(highPrice);
            rangebar.setTickStart(lowPrice);
            rangebar.setTickEnd(highPrice);
            rangebar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                    LogUtil.printLog("最小值："+leftPinValue+"\n最大值"+rightPinValue+"\n最小刻度索引"+leftPinIndex+"\n最大刻度索引"+rightPinIndex);
                    // Whatever the bar passes as the pin values replaces the initial ends, and
                    // that is what commit reports.
                    chooseLowPrice = leftPinValue;
                    chooseHighPrice = rightPinValue;
                }

            });

            rangebar.setFormatter(new IRangeBarFormatter() {
                @Override
                public String format(String value) {
                    // Reverses the division by ten for display: a tick of 50.0 shows as "500.0".
                    float floatValue = Float.parseFloat(value);
                    floatValue = floatValue * 10;
                    return String.valueOf(floatValue);
                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_commit:
                // The dialog closes before the two price strings go to the callback.
                dismiss();
                btnOnClickListener.onClick(chooseLowPrice,chooseHighPrice);
                break;
        }
    }

}
