/*
 * Shows up to three top winners of a contest, each with a numbered name, an avatar and a tap that
 * opens the profile, plus a total-winner line. executeWinner builds the fetch chain itself
 * (repository, interactor, presenter) and requests page 1 with 10 entries. The presenter then
 * calls renderThreePositions with the results. renderThreePositions relies on imageLoader,
 * avatarSize and totalWinner, which executeWinner sets, so they must be set before the results are
 * rendered. The three setup methods differ only in the slot views they fill and the number they
 * print.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.viralitycontest.LeaderBoardUser;
import com.belredex.allysian.data.repository.SharingContestsDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.leaderboard.GetTopWinner;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

import java.util.List;

public class AppSharingTopWinnerView extends LinearLayout implements SharingContestLayoutView {
    @BindView(R.id.share_contest_home_profile_number_one_view)
    View numberOneView;
    @BindView(R.id.share_contest_home_profile_number_one_image_view)
    ImageView numberOneImageView;
    @BindView(R.id.share_contest_home_profile_number_one_text_view)
    TextView numberOneTextView;
    @BindView(R.id.share_contest_home_profile_number_two_view)
    View numberTwoView;
    @BindView(R.id.share_contest_home_profile_number_two_image_view)
    ImageView numberTwoImageView;
    @BindView(R.id.share_contest_home_profile_number_two_text_view)
    TextView numberTwoTextView;
    @BindView(R.id.share_contest_home_profile_number_three_view)
    View numberThreeView;
    @BindView(R.id.share_contest_home_profile_number_three_image_view)
    ImageView numberThreeImageView;
    @BindView(R.id.share_contest_home_profile_number_three_text_view)
    TextView numberThreeTextView;
    @BindView(R.id.share_contest_home_profile_total_winner_text_view)
    TextView totalWinnerTextView;
    /**
     * Replaced on every executeWinner call.
     */
    private AppSharingTopWinnerPresenter presenter;
    private ImageLoader imageLoader;
    /**
     * Avatar edge in pixels for 45 dp, used as both width and height. For example, at a density of
     * 2.0 this is 90 px.
     */
    private int avatarSize;
    /**
     * Caps how many winner slots renderThreePositions shows, whatever the list length.
     */
    private int totalWinner;

    public AppSharingTopWinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Each call builds a new repository, interactor and presenter, then requests page 1 with a
     * size of 10. Only the first three entries are ever displayed.
     */
    public void executeWinner(int viralityContestId, int totalWinner) {
        ServerAPI serverAPI = Dependencies.getServerAPI();
        SharingContestsDataRepository repository = new SharingContestsDataRepository(serverAPI);
        GetTopWinner getTopWinner = new GetTopWinner(repository, new JobExecutor(), new UIThread());
        presenter = new AppSharingTopWinnerPresenter(getTopWinner, this);
        presenter.executeGetTopWinner(viralityContestId, 1, 10);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        this.totalWinner = totalWinner;
        // The total comes from the argument and is shown at once, independent of the fetch.
        totalWinnerTextView.setText(getResources()
                .getString(R.string.share_contest_home_number_winners, String.valueOf(totalWinner)));
    }

    /**
     * The smaller of totalWinner and the list length decides how many slots show: 1, 2, or 3 for
     * any larger count. For zero or a negative count nothing changes.
     */
    @Override
    public void renderThreePositions(List<LeaderBoardUser> leaderBoardUserList) {
        // Example: totalWinner 5 with two results gives shownWinner 2, so slots one and two are
        // filled and slot three is hidden.
        int shownWinner = Math.min(totalWinner, leaderBoardUserList.size());
        if (shownWinner == 1) {
            LeaderBoardUser.User firstUser = leaderBoardUserList.get(0).user;
            setupFirstUser(firstUser);
            numberThreeView.setVisibility(GONE);
            numberTwoView.setVisibility(GONE);
            numberOneView.setVisibility(VISIBLE);
        } else if (shownWinner == 2) {
            LeaderBoardUser.User firstUser = leaderBoardUserList.get(0).user;
            LeaderBoardUser.User secondUser = leaderBoardUserList.get(1).user;
            setupFirstUser(firstUser);
            setupSecondUser(secondUser);
            numberThreeView.setVisibility(GONE);
            numberOneView.setVisibility(VISIBLE);
            numberTwoView.setVisibility(VISIBLE);
        } else if (shownWinner >= 3) {
            // Entries beyond the third are ignored even though up to 10 are fetched.
            numberOneView.setVisibility(VISIBLE);
            numberTwoView.setVisibility(VISIBLE);
            numberThreeView.setVisibility(VISIBLE);
            LeaderBoardUser.User firstUser = leaderBoardUserList.get(0).user;
            LeaderBoardUser.User secondUser = leaderBoardUserList.get(1).user;
            LeaderBoardUser.User thirdUser = leaderBoardUserList.get(2).user;

            setupFirstUser(firstUser);
            setupSecondUser(secondUser);
            setupThirdUser(thirdUser);
        }

    }

    private void setupFirstUser(final LeaderBoardUser.User firstWinner) {
        // The name is joined with a space, so value is never empty and the guard in
        // initValuesWithHtmlTextView always passes here.
        String value = firstWinner.first_name + " " + firstWinner.last_name;
        initValuesWithHtmlTextView(numberOneTextView, 1, value);
        boolean isHavingPhotoProfile = !TextUtils.isEmpty(firstWinner.image_path) && !TextUtils.isEmpty(firstWinner.image_name);
        // Without both an image path and a name, no image is loaded, and the image view keeps
        // whatever it showed before.
        if (isHavingPhotoProfile) {
            Uri iconPath = AWSUtils.getUri(firstWinner.image_path, firstWinner.image_name);
            String uri = String.format("%s://%s%s", iconPath.getScheme(), iconPath.getAuthority(), iconPath.getPath());
            // Decodes the avatar at avatarSize for both width and height.
            imageLoader.DisplayImage(uri, numberOneImageView, 0.5F, avatarSize, avatarSize);
        }
        // The click listener is replaced on each render. It opens the profile for the user id
        // produced by mapper().
        numberOneView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openUserProfile(getContext(), firstWinner.mapper().user_id);
            }
        });

    }

    /**
     * Prefixes the rank in bold: order 2 with "Ann Lee" renders as "<b>2.</b> Ann Lee". An empty
     * value leaves the previous text untouched.
     */
    private void initValuesWithHtmlTextView(TextView textView, int order, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(Html.fromHtml("<b>" + order + ".</b> " + value));
        }
    }

    /**
     * Fills slot two the same way setupFirstUser fills slot one, with rank 2.
     */
    private void setupSecondUser(final LeaderBoardUser.User secondWinner) {
        String value = secondWinner.first_name + " " + secondWinner.last_name;
        initValuesWithHtmlTextView(numberTwoTextView, 2, value);
        boolean isHavingPhotoProfile = !TextUtils.isEmpty(secondWinner.image_path) && !TextUtils.isEmpty(secondWinner.image_name);
        if (isHavingPhotoProfile) {
            Uri iconPath = AWSUtils.getUri(secondWinner.image_path, secondWinner.image_name);
            String uri = String.format("%s://%s%s", iconPath.getScheme(), iconPath.getAuthority(), iconPath.getPath());
            imageLoader.DisplayImage(uri, numberTwoImageView, 0.5F, avatarSize, avatarSize);
        }
        numberTwoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openUserProfile(getContext(), secondWinner.mapper().user_id);
            }
        });

    }

    /**
     * Fills slot three the same way, with rank 3. It is reached only when at least three winners
     * are shown.
     */
    private void setupThirdUser(final LeaderBoardUser.User thirdWinner) {
        String value = thirdWinner.first_name + " " + thirdWinner.last_name;
        initValuesWithHtmlTextView(numberThreeTextView, 3, value);
        boolean isHavingPhotoProfile = !TextUtils.isEmpty(thirdWinner.image_path) && !TextUtils.isEmpty(thirdWinner.image_name);
        if (isHavingPhotoProfile) {
            Uri iconPath = AWSUtils.getUri(thirdWinner.image_path, thirdWinner.image_name);
            String uri = String.format("%s://%s%s", iconPath.getScheme(), iconPath.getAuthority(), iconPath.getPath());
            imageLoader.DisplayImage(uri, numberThreeImageView, 0.5F, avatarSize, avatarSize);
        }
        numberThreeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openUserProfile(getContext(), thirdWinner.mapper().user_id);
            }
        });

    }
}
