/*
 * Custom header row that fills its child views from a ChallengeCompletion and shows progress as a
 * count and a percentage bar. Child views are looked up once in onFinishInflate, so it must be
 * inflated from a layout holding those ids. showData must run before setProcess because it stores
 * the total that setProcess divides by.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.UIUtils;

/**
 * First row of a challenge's step list: its banner, title, how to win, prize and how many steps
 * are done. Inflated from layout_header_steps.
 */
public class HeaderStep extends LinearLayout {

    private ImageView bannerImageView;
    private TextView titleTextView;
    private TextView howToWinTextView;
    private TextView prizeTextView;
    private TextView countTextView;
    private ProgressBar progressBar;
    /**
     * Total from the last showData call. It stays 0 until then, and setProcess draws an empty bar
     * for 0.
     */
    private int totalSteps;

    public HeaderStep(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bannerImageView = findViewById(R.id.header_step_banner);
        titleTextView = findViewById(R.id.header_step_title);
        howToWinTextView = findViewById(R.id.header_step_how_to_win);
        prizeTextView = findViewById(R.id.header_step_prize);
        countTextView = findViewById(R.id.header_step_count);
        progressBar = findViewById(R.id.header_step_progress);
    }

    public void showData(ChallengeCompletion completion) {
        if (completion == null) return;
        totalSteps = completion.total_steps;
        titleTextView.setText(completion.title);
        howToWinTextView.setText(completion.how_to_win);
        prizeTextView.setText(completion.prize);
        // The banner loads only when both path and name are set; otherwise the image view keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(completion.contest_banner_path) && !TextUtils.isEmpty(completion.contest_banner_name)) {
            AWSUtils.displayImage(getContext(), bannerImageView, completion.contest_banner_path, completion.contest_banner_name);
        }
        setProcess(completion.completed_steps);
    }

    /**
     * Shows "done/total" and the matching bar, e.g. 2 of 5 steps gives "2/5" and 40.
     */
    public void setProcess(int count) {
        countTextView.setText(String.format("%s/%s", count, totalSteps));
        // Integer division floors the percent: 1 of 3 gives 100 / 3 = 33. A total of 0 gives 0 and
        // avoids dividing by zero.
        progressBar.setProgress(totalSteps > 0 ? count * 100 / totalSteps : 0);
    }

    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        int parsed = Color.parseColor(color);
        countTextView.setTextColor(parsed);
        progressBar.setProgressDrawable(UIUtils.getDrawableProgressPostsCount(getContext(), color, "#e6e6e6", false));
    }

    /**
     * Sets this row's height inside the list: 0 collapses it, WRAP_CONTENT restores it. The list's
     * own params are kept (RecyclerView holds the row's ViewHolder in them).
     */
    public void setLayoutParams(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.height = height;
        // This calls the framework's setLayoutParams(LayoutParams), not this int overload, and
        // requests a new layout.
        setLayoutParams(params);
    }

    public void clear() {
        // Drops the banner, so the row shows no earlier challenge's image before the next showData
        // loads one.
        bannerImageView.setImageDrawable(null);
    }
}
