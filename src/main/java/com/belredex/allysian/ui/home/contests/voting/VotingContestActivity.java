/*
 * Hosts one selfie contest. It looks up the contest's Selfie by the intent's id, shows the title
 * and a count-down, and switches tab fragments through FragmentHelper as the RadioGroup selection
 * changes. VotingContestActivityPresenter links the screen to the Selfie: the count-down ending
 * ends the contest, and a finished contest hides the count-down. While resumed, the activity marks
 * itself in preferences as the current screen.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.home.contests.voting.leaderboard.LeaderBoardFragment;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.home.contests.voting.mostcurrent.MostCurrentFragment;
import com.belredex.allysian.ui.home.contests.voting.winners.WinnersFragment;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

/**
 * One selfie contest in four tabs: most recent (0), leaderboard (1), my photos (2) and winners (3),
 * with the time left. Opened with the tab to show and the contest id; the contest must already be
 * held by VotingContestManager.
 */
public class VotingContestActivity extends BaseActivity implements FragmentHelper.FragmentAction,
        VotingContestActivityPresenter.ListenerCountDown, VotingContestActivityPresenter.View {

    public static final String TAG = "VotingContestActivity";
    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_CONTEST_ID = "contest_id";
    /**
     * ResourceNotificationActivity reads this preference to know the contest screen is in front.
     */
    private static final String PREF_CURRENT_ACTIVITY = "current_activity";

    /**
     * The index in this array is the tab number, used both by the intent extra and by
     * FragmentHelper.showFragment.
     */
    private static final int[] TAB_IDS = {R.id.voting_contest_tab_most_recent, R.id.voting_contest_tab_leaderboard,
            R.id.voting_contest_tab_my_photos, R.id.voting_contest_tab_winners};

    private String contestId;
    private VotingContestActivityPresenter presenter;
    private FragmentHelper fragmentHelper;
    private CountDownLayout countDownLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contestId = getIntent().getStringExtra(EXTRA_CONTEST_ID);
        // Without a held Selfie the screen can't be built, so it closes before setContentView;
        // presenter and fragmentHelper then stay null, which onDestroy allows for.
        if (VotingContestManager.getsInstance().getSelfie(contestId) == null) {
            Toast.makeText(this, R.string.msg_common_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_voting_contest);
        presenter = new VotingContestActivityPresenter(contestId);

        ((TextView) findViewById(R.id.voting_contest_title)).setText(presenter.getSelfie().votingContest.title);
        findViewById(R.id.voting_contest_back).setOnClickListener(v -> onBackPressed());

        countDownLayout = findViewById(R.id.voting_contest_count_down);
        // Uses the Selfie's own remaining_time when it is positive, otherwise the contest's value
        // times 1000: values of 0 and 90 give 90000.
        long remaining = presenter.getSelfie().remaining_time > 0 ? presenter.getSelfie().remaining_time
                : (long) (presenter.getSelfie().votingContest.remaining_time * 1000);
        countDownLayout.setListenerCountDown(this);
        countDownLayout.initCountDownTime(remaining);

        // Clamps the requested tab to 0..3: 7 becomes 3, -1 becomes 0, and a missing extra gives
        // tab 0.
        int tab = Math.max(0, Math.min(TAB_IDS.length - 1, getIntent().getIntExtra(EXTRA_TAB, 0)));
        fragmentHelper = new FragmentHelper(this, tab);
        RadioGroup tabs = findViewById(R.id.voting_contest_tabs);
        // Checked before the listener is attached, so this doesn't call showFragment; the start
        // tab goes to FragmentHelper's constructor instead.
        tabs.check(TAB_IDS[tab]);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) fragmentHelper.showFragment(i);
            }
        });
        // Bound last, after the count-down view is set, because a contest that is already over
        // calls showContestClosed right away.
        presenter.bindView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferencesManager.setPreferenceByKey(getApplicationContext(), PREF_CURRENT_ACTIVITY, TAG);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so the marker is gone as soon as the screen leaves the
        // front.
        PreferencesManager.setPreferenceByKey(getApplicationContext(), PREF_CURRENT_ACTIVITY, "");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.unbindView();
        if (fragmentHelper != null) fragmentHelper.remove();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Returns a view id, the container for the tab fragments, not a layout resource.
        return R.id.voting_contest_container;
    }

    @Override
    public FragmentManager setFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public NewBaseFragment[] initFragment() {
        // Listed in the same order as TAB_IDS, so tab i pairs with fragment i.
        return new NewBaseFragment[]{MostCurrentFragment.newInstance(contestId), LeaderBoardFragment.newInstance(contestId),
                MyPhotosFragment.newInstance(contestId), WinnersFragment.newInstance(contestId)};
    }

    @Override
    public void stopCountDown() {
        // The presenter ends the contest on the Selfie only if it isn't already over.
        presenter.countDownFinished();
    }

    @Override
    public void showContestClosed() {
        countDownLayout.setVisibility(View.GONE);
    }
}
