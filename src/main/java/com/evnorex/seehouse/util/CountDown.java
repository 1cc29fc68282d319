package com.evnorex.seehouse.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * <p>功能：按秒倒计时，把剩余秒数按格式写进 TextView</p>
 * The format holds one %s for the seconds, e.g. "%s秒后重新获取". start() shows the full count at
 * once, then the text drops by one every second; when it reaches 0 the countdown stops by itself.
 * Runs on the main looper, so the listener may touch views.
 */
public class CountDown {

    public interface OnCountDownListener {
        void onStart();

        /**
         * @param remindSecond seconds left, already shown in the view
         */
        void onUpdate(int remindSecond);

        void onStop();
    }

    private final TextView textView;
    private final String format;
    private final int totalSecond;
    private int remindSecond;
    private boolean running;
    private OnCountDownListener countDownListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remindSecond--;
            if (remindSecond <= 0) {
                stop();
                return;
            }
            textView.setText(String.format(format, remindSecond));
            if (countDownListener != null) {
                countDownListener.onUpdate(remindSecond);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public CountDown(TextView textView, String format, int totalSecond) {
        this.textView = textView;
        this.format = format;
        this.totalSecond = totalSecond;
    }

    public void setCountDownListener(OnCountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public void start() {
        handler.removeCallbacks(tick);
        running = true;
        remindSecond = totalSecond;
        textView.setText(String.format(format, remindSecond));
        if (countDownListener != null) {
            countDownListener.onStart();
        }
        handler.postDelayed(tick, 1000);
    }

    /**
     * Stops the count and tells the listener; a second stop does nothing.
     */
    public void stop() {
        handler.removeCallbacks(tick);
        if (!running) {
            return;
        }
        running = false;
        if (countDownListener != null) {
            countDownListener.onStop();
        }
    }
}
