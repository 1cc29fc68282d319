/*
 * Shows the tax and fee breakdown for a new-house purchase, taken from a parcelable bean in the
 * intent. Five amounts and a total count up from zero in text views, and an ArcView draws each
 * amount's share of the total as a colored arc. A title-bar button shares a text summary together
 * with a screenshot of the window through the system chooser.
 */
package com.example.administrator.loancalculate;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.loancalculate.model.CircleBean;
import com.example.administrator.loancalculate.model.TaxationExpensesBean;
import com.example.administrator.loancalculate.utils.FileUtil;
import com.example.administrator.loancalculate.utils.Utils;
import com.example.administrator.loancalculate.widget.ArcView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 新房
 */
public class NewTaxationResultActivity extends BaseActivity {
    /**
     * Read in initView; the share button uses it later to build the summary text.
     */
    private TaxationExpensesBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculate_new_house_taxation_expenses_result);
        initView();
    }

    private void initView() {
        ImageButton ibRight = (ImageButton) findViewById(R.id.right_ib);
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, "好友分享");
                // The screenshot and the summary are made at tap time, so they show the screen as
                // it is then.
                intent.putExtra(Intent.EXTRA_TEXT, getShareContent());
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(screenShot()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NewTaxationResultActivity.this.startActivity(Intent.createChooser(intent, getTitle()));
            }
        });
        bean = getIntent().getParcelableExtra("taxation_expenses");
        setTitleText(R.string.calculate_calculate_result);
        LinearLayout container = (LinearLayout) findViewById(R.id.container_new_house);

        TextView deedTaxNumText = (TextView) findViewById(R.id.deed_tax_num_text);

        TextView stampTaxNumText = (TextView) findViewById(R.id.stamp_tax_num_text);

        TextView notarialFeesNumText = (TextView) findViewById(R.id.notarial_fees_num_text);

        TextView commissionFeesNumText = (TextView) findViewById(R.id.commission_fees_num_text);

        TextView poundageNumText = (TextView) findViewById(R.id.poundage_num_text);
        TextView totalTaxText = (TextView) findViewById(R.id.total_tax);
        showNumberWithAnimation(deedTaxNumText, bean.getDeedTax());
        showNumberWithAnimation(stampTaxNumText, bean.getStampTax());
        showNumberWithAnimation(notarialFeesNumText, bean.getNotarialFees());
        showNumberWithAnimation(commissionFeesNumText, bean.getCommissionFees());
        showNumberWithAnimation(poundageNumText, bean.getPoundage());
        showNumberWithAnimation(totalTaxText, bean.getTotalTax());

        // The chart area is half the screen width tall, matching the height of the square drawn
        // below.
        container.getLayoutParams().height=Utils.getScreenWidth(this)/2;
        List<CircleBean> list = new ArrayList<CircleBean>();
         // Colors pair with degreeList by index, so reordering one array needs the same change in
         // the other.
         int[] resIds ={
                 R.color.calculate_loan_color,
                 R.color.calculate_downpayment_color,
                 R.color.calculate_notarial_fees_color,
                 R.color.calculate_commission_fees_color,
                 R.color.calculate_house_deal_color};
        float[] degreeList = {
                 bean.getDeedTax(),
                 bean.getStampTax(),
                 bean.getNotarialFees(),
                 bean.getCommissionFees(),
                 bean.getPoundage()
        };
        float total=bean.getTotalTax();
        for (int i = 0; i <degreeList.length; i++) {
            // Each slice gets amount / total * 360 degrees; for example, a deed tax of 30000 in a
            // total of 40000 gives 270.
            float degree=degreeList[i] / total * 360;
            CircleBean circleBean = new CircleBean(degree, resIds[i]);
            list.add(circleBean);
        }
       float width = Utils.getScreenWidth(this)/ 2;
        // A square of side width, centered horizontally: on a 1080-pixel screen, width is 540 and
        // the rect spans x 270 to 810 and y 0 to 540.
        RectF rectF = new RectF(width / 2, 0, width / 2 + width, width);
        ArcView arcView = new ArcView(this, list, rectF);
        container.addView(arcView);

    }

    public void showNumberWithAnimation(final TextView tv, float number) {
        // Animates an int from 0 to the amount truncated toward zero over 1400 ms, so 1234.9 ends
        // at 1234.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofInt(tv, "", 0, (int) number);
        objectAnimator.setDuration(1400);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cVal = (Integer) animation.getAnimatedValue();
                // Each update replaces the text with the current whole number.
                tv.setText(cVal + "");
            }

        });
    }
    public File screenShot() {
        // The drawing cache is built before it is read and released after saving. The bitmap is
        // recycled only after FileUtil.bitmapSave has used it.
        View view = this.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true); //开启view 缓存
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();  //获取系统屏幕大小的 缓存bitmap
        File file = FileUtil.bitmapSave(bitmap);
        bitmap.recycle();
        view.destroyDrawingCache();
        return file;
    }

    /**
     * Lists the total first, then the five items in the same order as the chart slices.
     */
    public String getShareContent() {
        return "总税金：" + getUnitStr(bean.getTotalTax()) +
                "；契税：" + getUnitStr(bean.getDeedTax()) +
                "，印花税：" + getUnitStr(bean.getStampTax()) +
                "，公证费(可选)：" + getUnitStr(bean.getNotarialFees()) +
                "，委托办理费用（可选）：" + getUnitStr(bean.getCommissionFees()) +
                "，买卖手续费：" + getUnitStr(bean.getPoundage());
    }

    /**
     * Drops the fraction and appends the unit 元, so 1234.56 becomes "1234元".
     */
    public String getUnitStr(float num) {
        String format = (int) num + "元";
        return format;
    }
}
