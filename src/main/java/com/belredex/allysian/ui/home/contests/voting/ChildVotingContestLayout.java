/*
 * Renders one photo entry in a voting contest list: the contest photo, the owner's avatar and
 * name, a vote count, and a like or trophy icon. init inflates the layout into this LinearLayout,
 * binds the views and fixes the image sizes. setData must be called afterwards to fill the views
 * and wire taps back to a VotingAdapter listener. A like tap flips the voted flag and changes the
 * vote count on the passed SelfieContestPhoto itself before telling the listener, so the caller's
 * object carries the new state.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.VotingAdapter;
import com.belredex.allysian.ui.view.CirclePhoto;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

public class ChildVotingContestLayout extends LinearLayout {
    @BindView(R.id.iv_Photo)
    ImageView iv_Photo;
    @BindView(R.id.iv_Avatar)
    CirclePhoto iv_Avatar;
    @BindView(R.id.iv_Like)
    ImageView iv_Like;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.tv_Vote_Count)
    TextView tv_Vote_Count;
    private ImageLoader imageLoader;

    /**
     * Pixel sizes for decoding: the photo is 130 dp tall by half the screen width, and the avatar
     * is 40 dp square. On a 1080 px wide screen the photo is 540 px wide.
     */
    private int showHeight;
    private int showWidth;
    private int avatarSize;

    public ChildVotingContestLayout(Context context) {
        super(context);
        init();
    }

    public ChildVotingContestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChildVotingContestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Inflating with this as root adds the layout as children of this view. The bind call has
        // to follow so the ids can be found.
        inflate(getContext(), R.layout.item_selfie_contest_common, this);
        ButterKnife.bind(this);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
        showHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                130,
                getResources().getDisplayMetrics()
        );
        showWidth = UIUtils.getScreenWidth(getContext()) / 2;

        avatarSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40,
                getResources().getDisplayMetrics()
        );

        llMain.setBackgroundColor(getResources().getColor(R.color.background_head_actionbar));

    }

    public void setData(SelfieContestPhoto data, String contestId, int typeContest, VotingAdapter.VotingListener listener){
        if (data == null) return;

        if (!TextUtils.isEmpty(data.image_path) && !TextUtils.isEmpty(data.image_name)){
            Uri uri = AWSUtils.getUri(data.image_path, data.image_name);
            // The URL is rebuilt from scheme, authority and path only, so any query or fragment
            // the Uri carries is dropped before loading.
            String uriString = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
            imageLoader.DisplayImage(uriString, iv_Photo, -2F, showWidth, showHeight);
        }

        // data.user is read without a check, so it must be non-null. The small image name wins
        // when it is non-empty; otherwise the full image name is used.
        Uri uriAvatar = AWSUtils.getUri(data.user.image_path,data.user.image_name);
        if (!TextUtils.isEmpty(data.user.image_name_small)) {
            uriAvatar = AWSUtils.getUri(data.user.image_path,data.user.image_name_small);
        }
        String uri = String.format("%s://%s%s", uriAvatar.getScheme(), uriAvatar.getAuthority(), uriAvatar.getPath());

        imageLoader.DisplayImage(uri, iv_Avatar, -2F, avatarSize, avatarSize);

        // The photo starts unclickable, and only contest types 3 and 1 turn it on below.
        iv_Photo.setClickable(false);
        tv_Name.setText(data.user.first_name + " " + data.user.last_name);
        UIUtils.initValuesTextView(tv_Vote_Count, data.votes,
                getContext().getString(R.string.txt_vote), getContext().getString(R.string.txt_votes));

        iv_Avatar.setOnClickListener(v ->
                Navigator.openUserProfile(getContext(), DataMapper.mapperUserVoting(data.user).user_id));


        // Type 3 shows a trophy instead of a heart and returns before the like listener is set, so
        // setData gives that entry no vote handling.
        if (typeContest == 3) {
            iv_Like.setImageResource(R.drawable.icn_trophy_small);
            iv_Photo.setClickable(true);
            iv_Photo.setOnClickListener(v -> listener.onSelfieClicked(3, contestId));
            return;
        }

        // Type 1 makes the photo clickable and then continues to the heart setup below.
        if (typeContest == 1){
            iv_Photo.setClickable(true);
            iv_Photo.setOnClickListener(v -> listener.onSelfieClicked(3, contestId));
        }

        iv_Like.setImageResource(data.voted ? R.drawable.icn_big_heart : R.drawable.icn_big_heart_empty);
        // Each tap toggles the vote. On an unvoted entry it adds one vote and calls vote; on a
        // voted one it removes one and calls unVote. For example, votes goes from 4 to 5 in the
        // object. The icon and count text are not updated here; they change only when setData runs
        // again.
        iv_Like.setOnClickListener(v -> {
            if(!data.voted){
                data.votes ++;
                data.voted = true;
                listener.vote(contestId, typeContest, data);
            }else{
                data.votes --;
                data.voted = false;
                listener.unVote(contestId, typeContest, data);
            }
        });

    }
}
