package com.belredex.allysian.utils.loadmorerecyclerview;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belredex.allysian.R;

/**
 * Footer row of a paged list: a spinner while the next page loads, a line at the end of the list,
 * and a tap-to-retry line after a network error.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State state = State.Normal;
    private final ProgressBar progress;
    private final TextView text;

    public LoadingFooter(Activity activity) {
        super(activity);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progress = new ProgressBar(activity);
        text = new TextView(activity);
        addView(progress);
        addView(text);
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        setVisibility(state == State.Normal ? GONE : VISIBLE);
        progress.setVisibility(state == State.Loading ? VISIBLE : GONE);
        switch (state) {
            case Loading:
                text.setText(R.string.list_footer_loading);
                break;
            case TheEnd:
                text.setText(R.string.list_footer_end);
                break;
            case NetWorkError:
                text.setText(R.string.list_footer_network_error);
                break;
            default:
                text.setText(null);
        }
    }
}
