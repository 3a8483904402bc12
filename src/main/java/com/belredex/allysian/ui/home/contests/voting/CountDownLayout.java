/*
 * Shows a days, hours, minutes and seconds countdown to a fixed end and hides itself when it
 * reaches zero. initCountDownTime starts an Android CountDownTimer that ticks each second into
 * setValueTimer. It also records the end as an elapsedRealtime instant, so the countdown can be
 * rebuilt with the right remaining time when the view is attached again. On finish the digits show
 * 00, the listener set through setListenerCountDown is told once and dropped, and the view becomes
 * GONE. The views are bound in onFinishInflate, so setTextColor and the timer callbacks rely on
 * inflation having finished.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;

public class CountDownLayout extends LinearLayout {

    private CountDownTimer countDownTimer;
    /**
     * End instant on the elapsedRealtime clock; 0 means no countdown should resume on attach.
     */
    private long countDownEndTime;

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

    private VotingContestActivityPresenter.ListenerCountDown listenerCountDown;

    public void setListenerCountDown(VotingContestActivityPresenter.ListenerCountDown listenerCountDown) {
        this.listenerCountDown = listenerCountDown;
    }

    public CountDownLayout(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.partial_count_down_voting_contest, this);
    }

    public CountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.partial_count_down_voting_contest, this);
    }

    public CountDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.partial_count_down_voting_contest, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownTimer != null && countDownEndTime != 0) {
            // Remaining time is recomputed from the stored end. If the end has already passed,
            // Math.max gives 1 ms so the timer finishes almost at once and shows the end state.
            // For example, end 10000 and now 12000 gives max(-2000, 1) = 1.
            initCountDownTime(Math.max(countDownEndTime - SystemClock.elapsedRealtime(), 1));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops ticks while off screen. The timer reference stays set, so
        // onAttachedToWindow can restart it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setTextColor(int color) {
        tv_title_days.setTextColor(color);
        tv_title_hours.setTextColor(color);
        tv_title_min.setTextColor(color);
        tv_title_sec.setTextColor(color);
    }

    public void initCountDownTime(long timeRemain) {
        // Any running timer is cancelled first, so two timers never write to the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownEndTime = 0;
        // Zero or negative leaves countDownEndTime at 0 and starts nothing, so a later attach does
        // not restart a countdown.
        if (timeRemain > 0) {
            countDownEndTime = SystemClock.elapsedRealtime() + timeRemain;
            countDownTimer = new CountDownTimer(timeRemain, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setValueTimer(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Clearing the end first stops a later reattach from starting the countdown
                    // again.
                    countDownEndTime = 0;
                    tv_count_days.setText("00");
                    tv_count_hours.setText("00");
                    tv_count_mins.setText("00");
                    tv_count_secs.setText("00");
                    stopCountDonwTimer();
                }
            }.start();
        }
    }

    private long convertToLong(String time) {
        String timeText = time.substring(0, time.indexOf("."));
        return Long.parseLong(timeText);
    }

    private void stopCountDonwTimer() {
        // The listener is dropped after one call, so it hears about the finish at most once per
        // setListenerCountDown.
        if (listenerCountDown != null) {
            listenerCountDown.stopCountDown();
            listenerCountDown = null;
        }
        // When reached from onFinish the timer is non-null, so the view always becomes GONE there.
        if (countDownTimer != null) {
            countDownTimer.cancel();

            setVisibility(GONE);
        }
    }

    private void setValueTimer(long millisUntilFinished) {
        // Splits whole seconds into parts. For example, 93784000 ms is 93784 s, which leaves 4 s
        // and 1563 min; that leaves 3 min and 26 h, which gives 2 h and 1 day. The display is 01
        // 02 03 04.
        long timeRemain = millisUntilFinished / 1000;
        String seconds = String.valueOf(timeRemain % 60);
        timeRemain = timeRemain / 60;
        String minute = String.valueOf(timeRemain % 60);
        timeRemain = timeRemain / 60;
        String hour = String.valueOf(timeRemain % 24);
        // Days are not capped, so 100 or more days shows three digits.
        String day = String.valueOf(timeRemain / 24);

        // Single digits get a leading zero so every field shows at least two characters.
        day = day.length() == 1 ? "0" + day : day;
        hour = hour.length() == 1 ? "0" + hour : hour;
        minute = minute.length() == 1 ? "0" + minute : minute;
        seconds = seconds.length() == 1 ? "0" + seconds : seconds;

        tv_count_days.setText(day);
        tv_count_hours.setText(hour);
        tv_count_mins.setText(minute);
        tv_count_secs.setText(seconds);

    }

}
