/*
 * A header view showing one leaderboard photo: the large image, the author's avatar and name, the
 * vote count and a heart toggle. Sizes and the image loader are set in onFinishInflate, so
 * setDatas must only be called after inflation. Photo and heart clicks go to the HeaderListener
 * given in setDatas, and release drops it so those clicks then do nothing; avatar clicks open the
 * user profile without any listener.
 */
package com.belredex.allysian.ui.home.contests.voting.leaderboard;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.HeaderListener;
import com.belredex.allysian.ui.view.CirclePhoto;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;
import com.squareup.picasso.Picasso;

import java.io.File;

public class LeaderBoardheader extends RelativeLayout {
    @BindView(R.id.iv_Large_Photo)
    ImageView iv_Large_Photo;
    @BindView(R.id.iv_Avatar)
    CirclePhoto iv_Avatar;
    @BindView(R.id.iv_Vote)
    ImageView iv_Vote;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.tv_Vote_Count)
    TextView tv_Vote_Count;
    private int avatarSize;
    private ImageLoader imageLoader;
    private HeaderListener headerListener;
    /**
     * Target decode size for the large photo: 220dp tall and the full screen width.
     */
    private int headerHeight;
    private int headerWidth;

    public LeaderBoardheader(Context context) {
        super(context);
    }

    public LeaderBoardheader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaderBoardheader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(Context context) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Converts 40dp to pixels by screen density and truncates; at density 2.0 this gives 80.
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getContext().getResources().getDisplayMetrics());
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220f, getContext().getResources().getDisplayMetrics());
        headerWidth = UIUtils.getScreenWidth(getContext());
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    /**
     * After this, heart and photo clicks return early until setDatas supplies a new listener.
     */
    public void release() {
        headerListener = null;
    }

    public void setDatas(SelfieContestPhoto selfieContestPhoto, HeaderListener headerListener) {
        this.headerListener = headerListener;
        // A remote image needs both a path and a name to build its address.
        if (!TextUtils.isEmpty(selfieContestPhoto.image_path) && !TextUtils.isEmpty(selfieContestPhoto.image_name)) {
            Uri uri = AWSUtils.getUri(selfieContestPhoto.image_path, selfieContestPhoto.image_name);
            // The URL is rebuilt from scheme, authority and path only, so any query or fragment in
            // the Uri is dropped.
            String url = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
            imageLoader.DisplayImage(url, iv_Large_Photo, -2, headerWidth, headerHeight);
        } else if (!TextUtils.isEmpty(selfieContestPhoto.image_path)) {
            // No remote image name: treat the path as a local file
            File file = new File(selfieContestPhoto.image_path);
            // If the file is missing, the image view is left as it was.
            if (file.exists()) {
                Picasso.with(getContext()).
                        load(file).
                        fit().
                        centerCrop().
                        into(iv_Large_Photo);
            }
        }
        // The small avatar is tried first; if its name is empty, the full-size name is used
        // instead.
        Uri avatarUri = AWSUtils.getUri(selfieContestPhoto.user.image_path, selfieContestPhoto.user.image_name_small);
        if (TextUtils.isEmpty(selfieContestPhoto.user.image_name_small)) {
            avatarUri = AWSUtils.getUri(selfieContestPhoto.user.image_path, selfieContestPhoto.user.image_name);
        }
        String avatarURL = String.format("%s://%s%s", avatarUri.getScheme(), avatarUri.getAuthority(), avatarUri.getPath());
        imageLoader.DisplayImage(avatarURL, iv_Avatar, -2, avatarSize, avatarSize);

        tv_Name.setText(selfieContestPhoto.user.first_name + " " + selfieContestPhoto.user.last_name);
        // Shows the vote count, with singular and plural labels passed in.
        UIUtils.initValuesTextView(tv_Vote_Count,
                selfieContestPhoto.votes,
                getContext().getString(R.string.txt_vote),
                getContext().getString(R.string.txt_votes));
        iv_Vote.setImageResource(selfieContestPhoto.voted
                ? R.drawable.icn_big_heart
                : R.drawable.icn_big_heart_empty);
        // The listener is read from the field at click time, so release or a later setDatas
        // changes who receives the click; the photo is the one captured by this call.
        iv_Vote.setOnClickListener(v -> {
            if (this.headerListener == null) {
                return;
            }
            if (!selfieContestPhoto.voted) {
                this.headerListener.voteHeader(selfieContestPhoto);
                return;
            }
            this.headerListener.unVoteheader(selfieContestPhoto);
        });
        iv_Large_Photo.setOnClickListener(v -> {
            if (this.headerListener != null) {
                this.headerListener.chooseHeaderPhoto(selfieContestPhoto);
            }
        });

        iv_Avatar.setOnClickListener(v -> {
            Navigator.openUserProfile(getContext(), DataMapper.mapperUserVoting(selfieContestPhoto.user).user_id);
        });
    }
}
