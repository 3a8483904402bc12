/*
 * Custom ConstraintLayout that inflates a three-place podium layout into itself and shows up to
 * three user avatars on it. Callers pass either a UserEntity list or a RankingUser list. The first
 * three entries map in order to the first, second and third image views, and any missing entry
 * gets the empty-user placeholder. Avatars are fetched through AWSUtils only when an image path
 * and at least one image name are present. Every slot bind also schedules the three shadow views
 * to become visible 300 ms later.
 */
package com.belredex.allysian.ui.rankings.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.rankings.model.RankingUser;
import com.belredex.allysian.utils.AWSUtils;

import java.util.List;

public class PodiumView extends ConstraintLayout {

    @BindView(R.id.podium_first_place_iv)
    ImageView firstPlaceIv;
    @BindView(R.id.podium_second_place_iv)
    ImageView secondPlaceIv;
    @BindView(R.id.podium_third_place_iv)
    ImageView thirdPlaceIv;
    @BindView(R.id.podium_view_first_shadow)
    View firstShadow;
    @BindView(R.id.podium_view_second_shadow)
    View secondShadow;
    @BindView(R.id.podium_view_third_shadow)
    View thirdShadow;

    /**
     * Views built in code fill the parent's width and wrap their height, set after inflation and
     * binding.
     */
    public PodiumView(Context context) {
        super(context);
        init();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    public PodiumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    /**
     * Inflates the podium layout with this view as the attached root, then binds the annotated
     * fields; binding must follow inflation because the required views are looked up among the new
     * children.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_podium_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Inflates again only when the image field is still unbound at this point, so a view whose
     * constructor already bound it does not get a second copy of the layout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (firstPlaceIv == null) {
            init();
        }
    }

    public void setPodiumColor(String rankingColor) {
    }

    public void setPodiumImage(String image_full_name_, String image_path_) {
    }

    /**
     * Index n of the list fills place n+1, and entries past the third are ignored; a null list or
     * one with fewer than three users leaves the remaining places as placeholders, e.g. two users
     * give a placeholder in third place.
     */
    public void bindPodiumUsers(List<UserEntity> users) {
        UserEntity firstUser = users != null && users.size() > 0 ? users.get(0) : null;
        UserEntity secondUser = users != null && users.size() > 1 ? users.get(1) : null;
        UserEntity thirdUser = users != null && users.size() > 2 ? users.get(2) : null;
        bindPodiumUser(firstUser, firstPlaceIv);
        bindPodiumUser(secondUser, secondPlaceIv);
        bindPodiumUser(thirdUser, thirdPlaceIv);
    }

    public void bindRankingUser(List<RankingUser> users) {
        RankingUser firstUser = users != null && users.size() > 0 ? users.get(0) : null;
        RankingUser secondUser = users != null && users.size() > 1 ? users.get(1) : null;
        RankingUser thirdUser = users != null && users.size() > 2 ? users.get(2) : null;
        bindPodiumUser(firstUser, firstPlaceIv);
        bindPodiumUser(secondUser, secondPlaceIv);
        bindPodiumUser(thirdUser, thirdPlaceIv);
    }

    /**
     * Clearing the image first stops a previous avatar from showing while the new one loads. The
     * placeholder is used when the user is null, has neither a small nor a full image name, or has
     * no image path.
     */
    private void bindPodiumUser(UserEntity me, ImageView imageView) {
        imageView.setImageResource(0);
        if (me == null || (TextUtils.isEmpty(me.image_name_small) && TextUtils.isEmpty(me.image_name)) || TextUtils.isEmpty(me.image_path)) {
            imageView.setImageResource(R.drawable.ic_icn_userpic_empty);
        } else {
            AWSUtils.displayUserAvatar(getContext(), imageView, me.image_name_small, me.image_path, me.image_name);
        }
        showShadows();
    }

    private void bindPodiumUser(RankingUser me, ImageView imageView) {
        imageView.setImageResource(0);
        if (me == null || (TextUtils.isEmpty(me.imageSmallName) && TextUtils.isEmpty(me.imageName)) || TextUtils.isEmpty(me.imagePath)) {
            imageView.setImageResource(R.drawable.ic_icn_userpic_empty);
        } else {
            AWSUtils.displayUserAvatar(getContext(), imageView, me.imageSmallName, me.imagePath, me.imageName);
        }
        showShadows();
    }

    /**
     * The post runs on the UI thread 300 ms later; since each place bind queues all three shadows,
     * one list bind queues nine identical visibility changes.
     */
    private void showShadow(final View shadow) {
        shadow.postDelayed(new Runnable() {public void run() {shadow.setVisibility(VISIBLE);}}, 300);
    }

    private void showShadows() {
        showShadow(firstShadow);
        showShadow(secondShadow);
        showShadow(thirdShadow);
    }
}
