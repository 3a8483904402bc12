/*
 * Header view that shows one contest photo above the list: its large image, the poster's avatar
 * and name, the vote count and a filled or empty heart. After inflation, onFinishInflate binds the
 * child views and works out the pixel sizes used to request scaled images. setDatas then fills the
 * views and installs click handlers that pass votes, unvotes and photo taps to the stored
 * HeaderListener. release drops that listener so later vote and photo taps do nothing, while
 * avatar taps still open the user's profile.
 */
package com.belredex.allysian.ui.home.contests.voting.mostcurrent;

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

public class MostCurrentHeader extends RelativeLayout {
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

    /**
     * Sizes in pixels, set in onFinishInflate together with imageLoader; setDatas depends on them,
     * so it must run after inflation.
     */
    private int avatarSize;
    private ImageLoader imageLoader;
    private HeaderListener headerListener;
    private int headerHeight;
    private int headerWidth;

    public MostCurrentHeader(Context context) {
        super(context);
    }

    public MostCurrentHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MostCurrentHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Converts 40dp to pixels at the display's density; at a density of 2.0 this gives 80 px.
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getContext().getResources().getDisplayMetrics());
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getContext().getResources().getDisplayMetrics());
        // The large image is requested at the full screen width and the 220dp header height.
        headerWidth = UIUtils.getScreenWidth(getContext());
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    /**
     * Clears the field. The click handlers set in setDatas read it and do nothing once it is
     * cleared.
     */
    public void release(){
        headerListener= null;
    }

    public void setDatas(final SelfieContestPhoto photo, HeaderListener headerListener) {
        this.headerListener = headerListener;
        // With both a path and a name the photo is remote, so a URL is built for it. With only a
        // path it is treated as a local file and shown only if that file exists. Otherwise the
        // large image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(photo.image_path) && !TextUtils.isEmpty(photo.image_name)) {
            Uri uri = AWSUtils.getUri(photo.image_path, photo.image_name);
            // Rebuilds the URL from scheme, authority and path only, so any query string or
            // fragment on the Uri is left out.
            String url = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
            imageLoader.DisplayImage(url, iv_Large_Photo, -2, headerWidth, headerHeight);
        } else if(!TextUtils.isEmpty(photo.image_path)){
            File file = new File(photo.image_path);
            if(file.exists()) {
                Picasso.with(getContext()).load(file).fit().centerCrop().into(iv_Large_Photo);
            }
        }

        // Uses the small avatar image when its name is set, and otherwise the full-size image
        // name.
        Uri avatarUri =  AWSUtils.getUri(photo.user.image_path, photo.user.image_name_small);
        if(TextUtils.isEmpty(photo.user.image_name_small)){
            avatarUri = AWSUtils.getUri(photo.user.image_path, photo.user.image_name);
        }
        String urlAvt = String.format("%s://%s%s", avatarUri.getScheme(), avatarUri.getAuthority(), avatarUri.getPath());
        imageLoader.DisplayImage(urlAvt, iv_Avatar, -2, avatarSize, avatarSize);
        tv_Name.setText(photo.user.first_name + " " + photo.user.last_name);

        UIUtils.initValuesTextView(tv_Vote_Count, photo.votes, getContext().getString(R.string.txt_vote),
                getContext().getString(R.string.txt_votes));
        // Shows the voted state as it is at bind time; setDatas must run again for the heart to
        // change.
        iv_Vote.setImageResource(photo.voted ?
                R.drawable.icn_big_heart :
                R.drawable.icn_big_heart_empty);
        // The handler reads photo.voted when tapped, not when bound, so it follows changes the
        // presenter makes to this same object. It also reads this.headerListener at tap time,
        // which is why release() disables it.
        iv_Vote.setOnClickListener(v -> {
            if (this.headerListener == null) {
                return;
            }
            if (!photo.voted) {
                this.headerListener.voteHeader(photo);
            } else {
                this.headerListener.unVoteheader(photo);
            }
        });
        iv_Large_Photo.setOnClickListener(v-> {
            if (this.headerListener != null) {
                this.headerListener.chooseHeaderPhoto(photo);
            }
        });
        // Not gated on headerListener, so this still works after release().
        iv_Avatar.setOnClickListener(v-> Navigator.openUserProfile(getContext(), DataMapper.mapperUserVoting(photo.user)
                .user_id));
    }
}
