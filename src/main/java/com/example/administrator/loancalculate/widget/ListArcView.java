/*
 * Draws several animated ring charts in one view, one for each map entry pairing a slice list with
 * its oval. All rings share a single sweep angle, advanced once per frame by getSweep_Inc, so they
 * grow together. If the first slice in an entry has a non-empty taxpayer string, that string is
 * centred in its ring. onDraw always calls invalidate, so the view keeps redrawing even after the
 * sweep stops at 360.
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

import com.example.administrator.loancalculate.model.CircleBean;
import com.example.administrator.loancalculate.utils.StringUtils;
import com.example.administrator.loancalculate.utils.Utils;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ListArcView extends View {

	private Paint mPaint;
	private float mStart = 270;
	private float degree;
	private float SWEEP_INC = 0;
	/**
	 * Each list must be non-empty, because onDraw reads its first element for the label.
	 */
	private Map<List<CircleBean>,RectF> map;  //List<CircleBean>(角度)，RectF(范围)
	private Context context;
	private float textSize;

	public ListArcView(Context context,Map<List<CircleBean>,RectF> map) {
		super(context);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Style.FILL);
		textSize = Utils.dip2px(context, 12);
		mPaint.setTextSize(textSize);
		this.map = map;
		this.context = context;
	}
	

	private void drawCircleColor(Canvas canvas,List<CircleBean> list,RectF bigOval) {
		for (int i = 0; i < list.size(); i++) {
			float tempDegree = 0;
			for (int n = 0; n < i; n++) {
				tempDegree = tempDegree + list.get(n).getDegree();
			}
			int color = list.get(i).getColorRes();
			mPaint.setColor(context.getResources().getColor(color));
			// Slices are revealed in list order. A slice is drawn partly when degree falls inside
			// it, fully when degree is past its end, and not at all before its start.
			if (degree > tempDegree) {
				if (degree <= tempDegree + list.get(i).getDegree()) {
					canvas.drawArc(bigOval, mStart + tempDegree,
							degree - tempDegree, true, mPaint);
				} else {
					canvas.drawArc(bigOval, mStart + tempDegree, list.get(i)
							.getDegree(), true, mPaint);
				}
			}
		}
	}

	private void drawText(Canvas canvas,RectF bigOval,String textString) {
		Rect mTextBackRect = getStringRect(textString);
		
		// Only horizontal centring uses the width. The baseline sits half the text height below
		// the oval's centre.
		float x =   (bigOval.centerX() - (mTextBackRect.width())/2);
		float y = (bigOval.centerY() + mTextBackRect.height() / 2);
		mPaint.setColor(Color.BLACK);
		canvas.drawText(textString, x, y, mPaint);
		
	}

	private void drawCircle(Canvas canvas,RectF bigOval) {
		mPaint.setColor(Color.WHITE);
		// Drawn after the slices so the white disc masks their centre.
		canvas.drawCircle(bigOval.centerX(), bigOval.centerY(),
				bigOval.width() / 3.5f, mPaint);
	}

	// 获得旋转的角度。刚开始时旋转加速，后期降低旋转角度到平稳
	public float getSweep_Inc() {
		// This gives the same sequence as the single-ring view: 0 through 24, then repeating 20,
		// 20, 21, 22, 23, 24.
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
		// degree is advanced once per frame, before the loop, so every entry is drawn at the same
		// angle.
		degree = degree+getSweep_Inc();
		if (degree>=360) {
			degree = 360;
		}
		canvas.drawColor(Color.WHITE);
		Set<Entry<List<CircleBean>,RectF>> set = map.entrySet();
		for (Entry<List<CircleBean>,RectF> entry:set) {
			List<CircleBean> list = entry.getKey();
			RectF bigOval = entry.getValue();
			drawCircleColor(canvas,list,bigOval);
			drawCircle(canvas,bigOval);
			if (!StringUtils.isNullOrEmpty(list.get(0).getTaxpayer())) {
				drawText(canvas,bigOval,list.get(0).getTaxpayer());
			}
		}
		// This is unconditional, so frames keep being requested after every ring is complete.
		invalidate();
	}

	public Rect getStringRect(String text) {
		Rect mBackRect = new Rect(); // 文字背景矩形
		mPaint.getTextBounds(text, 0, text.length(), mBackRect);
		return mBackRect;
	}
}
