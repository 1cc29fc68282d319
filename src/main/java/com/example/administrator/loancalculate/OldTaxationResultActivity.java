/*
 * Shows the result of an old-house transaction-tax calculation. It reads a TaxationExpensesBean
 * from the launching intent and counts each tax figure up from zero in its TextView. It also draws
 * two ring charts, one for the seller's share and one for the buyer's. A share button in the title
 * bar captures the window to an image file and sends it through the system chooser, together with
 * a text summary built from the same bean. initView must run after setContentView, because every
 * view lookup depends on the inflated layout. The share handlers read the bean field that initView
 * sets.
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
import com.example.administrator.loancalculate.widget.ListArcView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldTaxationResultActivity extends BaseActivity {
	private TaxationExpensesBean bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculate_old_house_taxation_expenses_result);
		initView();
	}

	private void initView() {

		// The right-hand title-bar button is made visible here and acts as the share action.
		ImageButton ibRight = (ImageButton) findViewById(R.id.right_ib);
		ibRight.setVisibility(View.VISIBLE);
		ibRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_SUBJECT, "好友分享");
				intent.putExtra(Intent.EXTRA_TEXT, getShareContent());
				// screenShot runs at click time, so the shared image is whatever the screen shows
				// when the button is tapped.
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(screenShot()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Wrapping the send intent in a chooser lets the user pick the target app each
				// time.
				OldTaxationResultActivity.this.startActivity(Intent.createChooser(
						intent, getTitle()));
			}
		});

		// The bean must be present under this key, since every figure, both charts and the share
		// text read from it.
		bean = getIntent().getParcelableExtra("taxation_expenses");
		setTitleText(R.string.calculate_calculate_result);

		LinearLayout container = (LinearLayout) findViewById(R.id.container);
		TextView business_tax_num_text = (TextView) findViewById(R.id.business_tax_num_text);
		TextView deed_tax_num_text = (TextView) findViewById(R.id.deed_tax_num_text);
		TextView stamp_tax_num_text = (TextView) findViewById(R.id.stamp_tax_num_text);
		TextView individualIncome_tax_num_text = (TextView) findViewById(R.id.individualIncome_tax_num_text);

		TextView stamp_tax_num_text_buy = (TextView) findViewById(R.id.stamp_tax_num_text_buy);
		TextView integrated_cost_num_text = (TextView) findViewById(R.id.integrated_cost_num_text);
		TextView total_tax = (TextView) findViewById(R.id.total_tax);

		showNumberWithAnimation(business_tax_num_text, bean.getBusinessTax());
		showNumberWithAnimation(individualIncome_tax_num_text,
				bean.getIndividualIncomeTax());
		showNumberWithAnimation(deed_tax_num_text, bean.getDeedTax());
		showNumberWithAnimation(stamp_tax_num_text, bean.getStampTax());
		// The buyer's stamp-tax line shows a fixed 5 rather than a value from the bean.
		showNumberWithAnimation(stamp_tax_num_text_buy, (float)5);

		showNumberWithAnimation(integrated_cost_num_text, bean.getLandCost());
		showNumberWithAnimation(total_tax, bean.getTotalTax2());

		// The chart strip is one quarter of the screen width tall, which matches the square rects
		// below whose side is also that width.
		container.getLayoutParams().height = Utils.getScreenWidth(this) / 4;

		// Integer division happens before the float conversion, so a 1080-pixel screen gives 270.
		float width = Utils.getScreenWidth(this) / 4;
		Map<List<CircleBean>, RectF> map = new HashMap<List<CircleBean>, RectF>();
		List<CircleBean> list_sell = new ArrayList<CircleBean>();

		int resIds_sell[] = { R.color.calculate_loan_color,
				R.color.calculate_notarial_fees_color };
		// The seller slices are business tax and individual income tax. Each becomes degrees as
		// its share of total_sell; for example, 300 of 1200 gives 300/1200*360 = 90 degrees.
		float degreeList_sell[] = { bean.getBusinessTax(), bean.getIndividualIncomeTax() };
		float total_sell = bean.getTotalTax_sell();
		if (total_sell > 0) {
			for (int i = 0; i < 2; i++) {
				float degree = degreeList_sell[i] / total_sell * 360;

				CircleBean circleBean = new CircleBean(degree, resIds_sell[i]);
				circleBean.setTaxpayer("卖方缴纳");
				list_sell.add(circleBean);
			}
		} else {
			// With no seller tax, one full 360-degree gray ring is drawn in place of the slices.
			CircleBean circleBean = new CircleBean(360, R.color.calculate_gray_999);
			list_sell.add(circleBean);
		}

		// With a width of 270, the seller ring spans x from 135 to 405 in the left half of the
		// strip.
		RectF rectF_sell = new RectF(width / 2, 0, width / 2 + width, width);
		map.put(list_sell, rectF_sell);

		List<CircleBean> list_buy = new ArrayList<CircleBean>();

		int resIds_buy[] = { R.color.calculate_loan_color,
				R.color.calculate_downpayment_color,
				R.color.calculate_notarial_fees_color,
				R.color.calculate_house_deal_color };
		// The four buyer amounts are in the same order as resIds_buy, so slice i takes color i.
		float degreeList_buy[] = { bean.getDeedTax(), bean.getStampTax(), bean.getNominalFee(),bean.getLandCost()  };
		float total_buy = bean.getTotalTax_buy();
		for (int i = 0; i < 4; i++) {
			float degree = degreeList_buy[i] / total_buy * 360;

			CircleBean circleBean = new CircleBean(degree, resIds_buy[i]);
			circleBean.setTaxpayer("买方缴纳");
			list_buy.add(circleBean);
		}

		// With a width of 270, the buyer ring spans x from 675 to 945, mirroring the seller ring
		// in the right half.
		RectF rectF_buy = new RectF(width / 2 + 2 * width, 0, width * 3
				+ width / 2, width);
		map.put(list_buy, rectF_buy);

		// Both lists are passed keyed to their rects in a HashMap, whose iteration order does not
		// follow insertion order.
		ListArcView arcView = new ListArcView(OldTaxationResultActivity.this, map);
		container.addView(arcView);
	}

	// time: 1400
	public void showNumberWithAnimation(final TextView tv, final float number) {
		// Animates an int from 0 to the number truncated toward zero, so 1234.9 ends at 1234. The
		// update listener, not the property name, writes each step into the TextView.
		ObjectAnimator objectAnimator = ObjectAnimator.ofInt(tv, "", 0,
				(int) number);
		objectAnimator.setDuration(1400);
		objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		objectAnimator.start();
		objectAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						// Each frame shows the current integer as plain text, without a unit.
						int cVal = (Integer) animation.getAnimatedValue();
						tv.setText("" + cVal);
					}
				});
	}

	/**
	 * 获取当前屏幕的截屏文件路径
	 */
	public File screenShot() {
		// Captures the window's decor view through its drawing cache and saves that bitmap via
		// FileUtil. The returned file is what the share intent attaches.
		View view = getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		File file = FileUtil.bitmapSave(bitmap);
		// Saving must come before recycle, because a recycled bitmap can no longer be read.
		bitmap.recycle();
		view.destroyDrawingCache();
		return file;
	}

	public String getShareContent() {
		// Builds a one-line summary: the total first, then a seller group only when seller tax is
		// positive, then the buyer group. Each amount goes through getUnitStr, and each group
		// closes with a full-width bracket and semicolon.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("总税金：" + getUnitStr(bean.getTotalTax2())+"；");
		if (bean.getTotalTax_sell()>0){
			stringBuilder.append("卖方缴纳（");
			if (bean.getBusinessTax()>0){
				stringBuilder.append("营业税："+ getUnitStr(bean.getBusinessTax())+"，");
			}
			if (bean.getIndividualIncomeTax()>0) {
				stringBuilder.append("个人所得税：" + getUnitStr(bean.getIndividualIncomeTax()));
			}else{
				// With no income tax, the last character is removed; after a business-tax entry,
				// that character is its trailing comma.
				stringBuilder.deleteCharAt(stringBuilder.length()-1);
			}
			stringBuilder.append("）；");
		}

		stringBuilder.append("买方缴纳（");
		if (bean.getDeedTax()>0){
			stringBuilder.append("契税："+ getUnitStr(bean.getDeedTax())+"，");
		}
		if (bean.getNominalFee()>0){
			stringBuilder.append("工本印花税："+ getUnitStr(bean.getNominalFee())+"，");
		}
		if (bean.getLandCost()>0) {
			stringBuilder.append("综合地价款：" + getUnitStr(bean.getLandCost()));
		}else{
			// Likewise, with no land cost the last character is removed, which is normally the
			// comma after the preceding fee entry.
			stringBuilder.deleteCharAt(stringBuilder.length()-1);
		}
		stringBuilder.append("）；");


		return stringBuilder.toString();
	}

	public String getUnitStr(float num) {
		// Truncates the fraction and appends the yuan unit, so 1234.9 becomes "1234元".
		String result = (int)num + "元";

		return result;
	}
}
