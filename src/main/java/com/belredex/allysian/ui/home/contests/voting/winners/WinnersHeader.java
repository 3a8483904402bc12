/*
 * Fills a contest winner header with a large photo, a round avatar, the winner's name, a vote
 * count and an optional title. Child views are bound and pixel sizes are computed once in
 * onFinishInflate, so setDatas works only on an instance inflated from layout XML. setDatas loads
 * the large photo through the app's image loader and the avatar through Glide. It also stores a
 * HeaderListener that the large-photo click reads at click time, and release clears that listener.
 */
package com.belredex.allysian.ui.home.contests.voting.winners;

import android.content.Context;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

public class WinnersHeader extends LinearLayout {

    // Views
    @BindView(R.id.iv_Large_Photo)
    ImageView iv_Large_Photo;
    @BindView(R.id.iv_Avatar)
    CirclePhoto iv_Avatar;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.tv_Recent_Winners)
    TextView tv_Recent_Winners;
    @BindView(R.id.tvWinners)
    TextView tvWinners;
    @BindView(R.id.tv_Vote_Count)
    TextView tv_Vote_Count;
    @BindView(R.id.ln_winner_title)
    LinearLayout ln_winner_title;

    // Variables
    private int headerHeight;
    private int headerWidth;
    private int avatarSize;

    // Variables
    private ImageLoader imageLoader;
    private HeaderListener headerListener;

    public WinnersHeader(Context context) {
        super(context);
    }

    public WinnersHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinnersHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding must come first because it fills every @BindView field, and a missing or
        // mistyped view fails here rather than later in setDatas.
        ButterKnife.bind(this);

        // Converts 40 dp and 220 dp to whole pixels for the current density, truncating the
        // result; at a density of 2.0 they become 80 and 440 px. avatarSize sets the square Glide
        // override, while headerHeight and the full screen width size the large-photo request.
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40, getContext().getResources().getDisplayMetrics());
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                220, getContext().getResources().getDisplayMetrics());
        headerWidth = UIUtils.getScreenWidth(getContext());

        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    /**
     * Drops the stored listener reference; the photo click handler set in setDatas reads it and
     * does nothing once it is cleared.
     */
    public void release() {
        headerListener = null;
    }

    public void setDatas(final SelfieContestPhoto photoWinner, String color, String title,
                         HeaderListener headerListener, boolean isHomeProfile) {
        this.headerListener = headerListener;

        Uri uri = AWSUtils.getUri(photoWinner.image_path, photoWinner.image_name);
        String photoLarge = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
        imageLoader.DisplayImage(photoLarge, iv_Large_Photo, -2.0f, headerWidth, headerHeight);

        uri = AWSUtils.getUri(photoWinner.user.image_path, photoWinner.user.image_name_small);
        // Falls back to the full-size avatar name when no small one is set, and the same
        // scheme-authority-path rebuild follows.
        if (TextUtils.isEmpty(photoWinner.user.image_name_small)) {
            uri = AWSUtils.getUri(photoWinner.user.image_path, photoWinner.user.image_name);
        }
        String photoWinnerImageUrl = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
        // Placeholder and error both show the default user image, and the loaded image is cropped
        // to a circle at avatarSize by avatarSize pixels.
        Glide.with(getContext())
                .load(photoWinnerImageUrl)
                .apply(new RequestOptions().placeholder(R.drawable.user_image)
                        .error(R.drawable.user_image)
                        .centerCrop()
                        .override(avatarSize, avatarSize)
                        .apply(RequestOptions.circleCropTransform()))
                .into(iv_Avatar);
        // Both the singular and the plural vote strings are passed, and UIUtils decides which one
        // appears next to photoWinner.votes.
        UIUtils.initValuesTextView(tv_Vote_Count, photoWinner.votes,
                getContext().getString(R.string.txt_vote), getContext().getString(R.string.txt_votes));

        // Each call replaces the click handler, so a click reports the photo from the latest
        // setDatas call.
        iv_Large_Photo.setOnClickListener(v -> {
            if (this.headerListener != null) {
                this.headerListener.chooseHeaderPhoto(photoWinner);
            }
        });

        // The recent-winners label shows only when isHomeProfile is true.
        tv_Recent_Winners.setVisibility(isHomeProfile ? View.VISIBLE : View.GONE);

        // An empty or null title leaves tvWinners with whatever text it already had.
        if (!TextUtils.isEmpty(title)) {
            tvWinners.setText(title);
        }

        // The name is set only when both first and last names are non-empty; otherwise tv_Name
        // keeps its earlier text.
        if (!TextUtils.isEmpty(photoWinner.user.first_name) && !TextUtils.isEmpty(photoWinner.user.last_name)) {
            tv_Name.setText(String.format("%s %s",photoWinner.user.first_name, photoWinner.user.last_name));
        }

        // This handler does not go through headerListener, so release does not stop it.
        iv_Avatar.setOnClickListener(v -> {
            Navigator.openUserProfile(getContext(), DataMapper.mapperUserVoting(photoWinner.user).user_id);
        });

    }

    /**
     * Turns a server color string into a color int, adding 80 as the alpha byte of an #AARRGGBB
     * string when no alpha is given; color must be non-null. Both "FF0000" and "#FF0000" become
     * "#80FF0000", and an eight-digit value without "#" only gets the "#" prefix, keeping its own
     * alpha.
     */
    private int getColor(String color) {
        if (!color.startsWith("#")) {
            if (color.length() == 6) {
                color = "80" + color;
            }
            color = "#" + color;
        } else if (color.length() == 7) {
            color = color.replace("#","#80");
        }

        int colorGettingFromServer;

        // Any string that Color.parseColor rejects, such as one with the wrong length or non-hex
        // digits, yields opaque white.
        try {
            colorGettingFromServer = Color.parseColor(color);
        } catch (Exception e) {
            colorGettingFromServer = Color.WHITE;
        }

        return colorGettingFromServer;
    }
}
