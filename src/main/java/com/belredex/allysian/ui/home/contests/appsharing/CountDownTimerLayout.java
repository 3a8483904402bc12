/*
 * Shows a days, hours, minutes and seconds countdown in four digit text views next to four title
 * labels, inflated from one layout by every constructor. The views are bound in onFinishInflate,
 * so the methods below need that step to have run. initCountDownTime starts a platform
 * CountDownTimer whose ticks feed setValueTimer, which splits the remaining milliseconds into
 * two-digit fields. When the timer finishes or is stopped, stopCountDonwTimer resets all digits to
 * "00". Only one timer is kept in countDownTimer, and it is replaced on each start.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;

public class CountDownTimerLayout extends LinearLayout {

    @BindView(R.id.tv_count_days)
    TextView tv_count_days;
    @BindView(R.id.tv_count_hours)
    TextView tv_count_hours;
    @BindView(R.id.tv_count_mins)
    TextView tv_count_mins;
    @BindView(R.id.tv_count_secs)
    TextView tv_count_secs;
    @BindView(R.id.tv_title_days)
    TextView tv_title_days;
    @BindView(R.id.tv_title_hours)
    TextView tv_title_hours;
    @BindView(R.id.tv_title_min)
    TextView tv_title_min;
    @BindView(R.id.tv_title_sec)
    TextView tv_title_sec;

    /**
     * Holds the single timer; it is null before the first positive start and is still kept after a
     * cancel.
     */
    private CountDownTimer countDownTimer;

    public CountDownTimerLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.partial_count_down_app_sharing_contest, this);
    }

    public CountDownTimerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.partial_count_down_app_sharing_contest, this);
    }

    public CountDownTimerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.partial_count_down_app_sharing_contest, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Get a reference for the changing view in the layout
        ButterKnife.bind(this);
    }


    /**
     * Recolors only the four title labels; the digit views keep the color from their layout.
     */
    public void setTextColor(int color) {
        tv_title_days.setTextColor(color);
        tv_title_hours.setTextColor(color);
        tv_title_min.setTextColor(color);
        tv_title_sec.setTextColor(color);
    }

    /**
     * futureTime is a remaining duration in milliseconds, not a clock time. Zero or a negative
     * value does nothing, so any running timer and the shown digits stay as they were.
     */
    public void initCountDownTime(long futureTime){
        if (futureTime > 0)
        {
            // Cancelling the old timer first keeps two timers from writing to the same digit
            // views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks about once per second, and each tick redraws all four fields from the
            // remaining time.
            countDownTimer  = new CountDownTimer(futureTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    setValueTimer(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    stopCountDonwTimer();
                }
            };
            countDownTimer.start();
        }
}

    /**
     * Cancels without nulling the field, so getCountDownTimer can still return the cancelled
     * timer.
     */
    public void stopCountDonwTimer(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        tv_count_days.setText("00");
        tv_count_hours.setText("00");
        tv_count_mins.setText("00");
        tv_count_secs.setText("00");
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    private void setValueTimer(long time_text) {
        long second_text, min_text, hours_text, days_text;
        // Example: 93784000 ms gives 93784 s, 1563 min, 26 h and 1 day, and the remainders display
        // as 01 days, 02 hours, 03 minutes and 04 seconds.
        second_text = time_text/1000;
        min_text = second_text/60;
        hours_text = min_text/60;
        days_text = hours_text/24;

        String time_second_text = String.valueOf(second_text%60);
        String time_minute_text = String.valueOf(min_text%60);
        String time_hours_text = String.valueOf(hours_text%24);
        String time_days_text = String.valueOf(days_text);

        // Pads single digits with a leading zero, while a day count of 100 or more is shown with
        // all its digits.
        time_days_text = time_days_text.length()==1?"0"+time_days_text:time_days_text;
        time_hours_text = time_hours_text.length()==1?"0"+time_hours_text:time_hours_text;
        time_minute_text = time_minute_text.length()==1?"0"+time_minute_text:time_minute_text;
        time_second_text = time_second_text.length()==1?"0"+time_second_text:time_second_text;

        tv_count_days.setText(time_days_text);
        tv_count_hours.setText(time_hours_text);
        tv_count_mins.setText(time_minute_text);
        tv_count_secs.setText(time_second_text);
    }
}
