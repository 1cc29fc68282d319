/*
 * Expands and collapses a TextView by animating its height on each click, while a second TextView
 * swaps its label and an ImageView arrow rotates half a turn. isExpand flips on every click,
 * starting from false, so the content is expected to begin collapsed. The target height is
 * lineHeight times either the full line count or maxLines.
 */
package com.evnorex.seehouse.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

public class ShowMoreListener implements View.OnClickListener {

    private TextView textView;
    private ImageView imageView;
    private int maxLines = 5; // 默认显示几行
    private TextView content;
    boolean isExpand;
    /**
     * count overwrites the default of 5 and sets the collapsed height in lines.
     */
    public ShowMoreListener(TextView content, TextView tv, ImageView iv, int count){
        this.content = content;
        this.textView = tv;
        this.imageView = iv;
        this.maxLines = count;
    }
    public TextView getTextView() {
        return textView;
    }
    public void setTextView(TextView textView) {
        this.textView = textView;
    }
    public ImageView getImageView() {
        return imageView;
    }
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
    public int getMaxLines() {
        return maxLines;
    }
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public void onClick(View v) {
        isExpand = !isExpand;
        // Stopping any running height animation first means startValue is the height reached so
        // far, so a click mid-animation continues from there.
        content.clearAnimation();
        final int startValue = content.getHeight();
        int durationMillis = 300;
        final int deltaValue;
        if(isExpand){
            // Delta to the full height. For example, with lineHeight 40, 8 lines and a current
            // height of 200, delta is 320-200=120, and at interpolatedTime 0.5 the height is 260.
            deltaValue = (content.getLineHeight()*content.getLineCount() - startValue);

            RotateAnimation animation =new RotateAnimation(0f,180f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(durationMillis);
            // fillAfter keeps the arrow at its final angle, so the next click starts rotating from
            // where this one ended.
            animation.setFillAfter(true);
            imageView.startAnimation(animation);
            textView.setText("收起");
        }else{
            // Delta back to maxLines lines; from 320 with lineHeight 40 and maxLines 5 it is
            // 200-320=-120.
            deltaValue = (content.getLineHeight()*maxLines - startValue);
            RotateAnimation animation =new RotateAnimation(180f,0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(durationMillis);
            animation.setFillAfter(true);
            imageView.startAnimation(animation);
            textView.setText("全部");
        }
        // An anonymous Animation sets the real height on every frame, so the layout reflows as it
        // grows or shrinks.
        Animation animation = new Animation(){
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                content.setHeight((int) (startValue + deltaValue * interpolatedTime));
            }

        };
        animation.setDuration(durationMillis);
        content.startAnimation(animation);
    }

}
