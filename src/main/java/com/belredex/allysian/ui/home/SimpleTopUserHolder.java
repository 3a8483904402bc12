/*
 * Grid cell holder that shows one user's avatar and opens that user's profile on tap. Placeholder
 * users, and users with all three image fields empty, get a flat gray color chosen by adapter
 * position so neighbouring cells alternate. Other users get an avatar loaded with Glide at a
 * quarter of the screen width.
 */
package com.belredex.allysian.ui.home;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

public class SimpleTopUserHolder extends BaseHolder<UserEntity> {

    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;

    /**
     * The last bound user, read by the click handler, so bindData must run before a tap.
     */
    private UserEntity user;
    private String firstName = "";
    private String lastName = "";
    private String signature = "";

    public SimpleTopUserHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(UserEntity item) {
        this.user = item;
        // Cancels any pending load into this recycled view, so an earlier user's image cannot land
        // on top of the placeholder.
        Glide.with(itemView.getContext()).clear(ivUserAvatar);
        if (user.isHolderUser) {
            ivUserAvatar.setImageResource(getPlaceHolderId());
            getAdapterPosition();
        } else {
            if (TextUtils.isEmpty(user.image_path) && TextUtils.isEmpty(user.image_name) && TextUtils.isEmpty(user.image_name_small)) {
                // Takes the upper-cased first letter of each name, so first_name and last_name
                // must be non-null; for example, "anna" and "lee" give signature "AL".
                if (user.first_name.length() > 0) {
                    firstName = user.first_name.substring(0, 1).toUpperCase();
                }
                if (user.last_name.length() > 0) {
                    lastName = user.last_name.substring(0, 1).toUpperCase();
                }
                signature = firstName + lastName;
                ivUserAvatar.setImageResource(getPlaceHolderId());
            } else {
                // For example, a display 1080 pixels wide gives sizeDimension 270, so the cell is
                // at least 270x270 and the image is requested at 270x270.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int sizeDimension = displayMetrics.widthPixels / 4;
                itemView.setMinimumWidth(sizeDimension);
                itemView.setMinimumHeight(sizeDimension);

                Uri uri = AWSUtils.getUri(user.image_path, user.image_name_small);
                // The user_image drawable is shown while the image loads and again if loading
                // fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.user_image)
                        .centerCrop()
                        .error(R.drawable.user_image)
                        .override(sizeDimension, sizeDimension)
                        .apply(RequestOptions.circleCropTransform());
                Glide.with(itemView.getContext()).load(uri).apply(options).into(ivUserAvatar);
            }
        }
    }

    /**
     * Returns a color resource id, which setImageResource draws as a flat fill. The position is
     * read at call time, so the shade follows the cell's current place in the adapter.
     */
    private int getPlaceHolderId() {
        int position = getAdapterPosition();
        // Gives a checkerboard for four columns. Positions 0-3 map to gray, gray_1, gray, gray_1,
        // and positions 4-7 flip to gray_1, gray, gray_1, gray. NO_POSITION (-1) gives an odd
        // sum, -1, and yields gray_1.
        boolean isAlternativeColor = (position / 4 + position % 4) % 2 != 0;
        return isAlternativeColor ? R.color.place_holder_gray_1 : R.color.place_holder_gray;
    }

    @OnClick(R.id.ivUserAvatar)
    public void onUserAvatarClick() {
        // Taps on placeholder cells do nothing.
        if (!user.isHolderUser) {
            Navigator.openUserProfile(itemView.getContext(), user.user_id);
        }
    }
}
