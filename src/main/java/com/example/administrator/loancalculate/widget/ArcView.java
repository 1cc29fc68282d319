/*
 * Draws an animated pie-style ring chart for one list of coloured slices inside a fixed oval. Each
 * frame of onDraw advances a shared sweep angle through getSweep_Inc, paints each slice only as
 * far as that sweep has reached, then covers the centre with a white disc to leave a ring. Once
 * the sweep reaches 360 and both label strings are set, a black caption and a red figure are drawn
 * side by side in the centre and redraws stop.
 */
package com.example.administrator.loancalculate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.example.administrator.loancalculate.R;
import com.example.administrator.loancalculate.model.CircleBean;
import com.example.administrator.loancalculate.utils.Utils;

import java.util.List;

public class ArcView extends View {

	private Paint mPaint;
	private RectF mBigOval;
	/**
	 * Android measures arc angles clockwise from 3 o'clock, so 270 starts the first slice at the
	 * top.
	 */
	private float mStart = 270;
	/**
	 * The total angle revealed so far. It grows each frame and is capped at 360.
	 */
	private float degree;
	private float SWEEP_INC = 0;
	private List<CircleBean> list;
	private Context context;
	private float textSize;
	private String text;
	private String numText;

	public ArcView(Context context, List<CircleBean> list, RectF bigOval) {
		super(context);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Style.FILL);
		textSize = Utils.dip2px(context, 14);
		mPaint.setTextSize(textSize);
		this.list = list;
		this.mBigOval = bigOval;
		this.context = context;
	}

	public ArcView(Context context, String text,String numText,List<CircleBean> list, RectF bigOval) {
		this(context, list, bigOval);
		this.text = text;
		this.numText = numText;
		this.context = context;
	}

	private void drawCircleColor(Canvas canvas) {
		for (int i = 0; i < list.size(); i++) {
			float tempDegree = 0;
			for (int n = 0; n < i; n++) {
				tempDegree = tempDegree + list.get(n).getDegree();
			}
			int color = list.get(i).getColorRes();
			mPaint.setColor(context.getResources().getColor(color));
			// tempDegree is the sum of all earlier slices, so slice i covers tempDegree to
			// tempDegree plus its own degree. For example, with slices of 90 and 270 and degree
			// 150, slice 0 is drawn whole and slice 1 is drawn from 360 with a sweep of 60.
			if (degree > tempDegree) {
				if (degree <= tempDegree + list.get(i).getDegree()) {
					canvas.drawArc(mBigOval, mStart + tempDegree,
							degree - tempDegree, true, mPaint);
				} else {
					canvas.drawArc(mBigOval, mStart + tempDegree, list.get(i)
							.getDegree(), true, mPaint);
				}
			}
		}
	}

	private void drawText(Canvas canvas) {
		Rect mTextBackRect = getStringRect(text);
		Rect mNumTextBackRect = getStringRect(numText);
		
		// Centres the combined width of both strings plus the 2dp gap. Adding half the text height
		// to the centre puts the baseline roughly at mid-height.
		float x =   (mBigOval.centerX() - (mTextBackRect.width()+mNumTextBackRect.width()+Utils.dip2px(context, 2))/2);
		float y = (mBigOval.centerY() + mTextBackRect.height() / 2);
		mPaint.setColor(Color.BLACK);
		canvas.drawText(text, x, y, mPaint);
		
		float numX = x+mTextBackRect.width();
		mPaint.setColor(context.getResources().getColor(R.color.calculate_text_red));
		canvas.drawText(numText, numX+Utils.dip2px(context, 2), y, mPaint);
	}

	private void drawCircle(Canvas canvas) {
		mPaint.setColor(Color.WHITE);
		// A white disc with a radius of width/3.5 hides the pie centre and turns it into a ring.
		canvas.drawCircle(mBigOval.centerX(), mBigOval.centerY(),
				mBigOval.width() / 3.5f, mPaint);
	}

	// 获得旋转的角度。刚开始时旋转加速，后期降低旋转角度到平稳
	public float getSweep_Inc() {
		// Starting from 0, the first 25 calls return 0 through 24, totalling 300 degrees. After
		// that the value repeats the cycle 20, 20, 21, 22, 23, 24. The sweep therefore passes 360
		// on the 28th frame (300+20+20+21).
		if (SWEEP_INC <= 24) {
			SWEEP_INC = SWEEP_INC + 1;
			return SWEEP_INC - 1;
		} else {
			SWEEP_INC = SWEEP_INC - 5;
			return SWEEP_INC;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		degree = degree+getSweep_Inc();
		if (degree>=360) {
			degree = 360;
		}
		canvas.drawColor(Color.WHITE);
		drawCircleColor(canvas);
		drawCircle(canvas);
		// Until this condition holds, invalidate keeps scheduling another frame.
		if (degree>=360&&text!=null&&numText!=null) {
			drawText(canvas);
		}else {
			invalidate();
		}
	}

	public Rect getStringRect(String text) {
		Rect mBackRect = new Rect(); // 文字背景矩形
		// The bounds depend on the paint's current text size, which is set in the constructor.
		mPaint.getTextBounds(text, 0, text.length(), mBackRect);
		return mBackRect;
	}
}
