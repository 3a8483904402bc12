/*
 * Custom LinearLayout that shows a user's current and best streak, each as a number with a "day"
 * or "days" label. ButterKnife binds its four text views in onFinishInflate, so
 * showStreakInformationUi works only after inflation has finished.
 */
package com.belredex.allysian.ui.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.StreakProfileResponse;

public class StreakLayout extends LinearLayout {

    @BindView(R.id.txtBestStreak)
    TextView txtBestStreak;
    @BindView(R.id.txtBestStreakLabel)
    TextView txtBestStreakLabel;
    @BindView(R.id.txtCurrentStreak)
    TextView txtCurrentStreak;
    @BindView(R.id.txtCurrentStreakLabel)
    TextView txtCurrentStreakLabel;

    public StreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must wait until inflation adds the children; the constructor runs before they
        // exist.
        ButterKnife.bind(this);
    }

    public void showStreakInformationUi(StreakProfileResponse.UserStreakInfo streak) {
        txtCurrentStreak.setText(String.valueOf(streak.currentStreak));
        // Counts above 1 use the plural label. 0 and 1 use the singular, so 1 shows as "1" with
        // label_day and 2 with label_days.
        txtCurrentStreakLabel.setText(streak.currentStreak > 1 ? getContext().getString(R.string.label_days) : getContext().getString(R.string.label_day));
        txtBestStreak.setText(String.valueOf(streak.bestStreak));
        txtBestStreakLabel.setText(streak.bestStreak > 1 ? getContext().getString(R.string.label_days) : getContext().getString(R.string.label_day));
    }
}
