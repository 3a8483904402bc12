/*
 * A frame layout that displays one badge on an activity card. It has a blurred background image, a
 * circular badge image and the badge's name, set title, condition and description. onFinishInflate
 * binds the child views and fixes sizes in density-independent pixels. bind must therefore be
 * called only after inflation has finished, or its view fields are still null. bind copies the
 * entity's text into the views and trims the description to fit under the name. It then starts two
 * Picasso loads, one for the background and one for the badge image.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class BadgeActivityCardBackgroundLayout extends FrameLayout {

    /**
     * These fields are package-private so the generated binding class in this package can assign
     * them.
     */
    @BindView(R.id.badge_activity_card_background_view)
    ImageView backgroundImageView;
    @BindView(R.id.badge_activity_card_image_view)
    ImageView imageView;
    @BindView(R.id.badge_activity_card_name_text_view)
    TextView nameTextView;
    @BindView(R.id.badge_activity_card_set_name_text_view)
    TextView setNameTextView;
    @BindView(R.id.badge_activity_card_condition_text_view)
    TextView conditionTextView;
    @BindView(R.id.badge_activity_card_description_text_view)
    TextView descriptionTextView;

    public BadgeActivityCardBackgroundLayout(Context context) {
        super(context);
    }

    public BadgeActivityCardBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeActivityCardBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding must come before the resizing below, which reads imageView's layout params.
        ButterKnife.bind(this);
        // Converts dp to pixels for the current screen and truncates toward zero. For example, at
        // density 2.0 the height is 375 dp = 750 px and the badge side is 180 dp = 360 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 375,
                getResources().getDisplayMetrics());
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180,
                getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = dp;
        params.width = dp;
        imageView.setLayoutParams(params);
        // Replaces this view's own layout params with ConstraintLayout params: full parent width
        // and the fixed 375 dp height, overriding whatever the XML set.
        ConstraintLayout.LayoutParams cp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                height);
        setLayoutParams(cp);
    }

    public void bind(final BadgeDetailEntity badgeDetailEntity) {
        nameTextView.setText(badgeDetailEntity.badge_name);
        // The check runs in a posted Runnable because a TextView reports its line count only after
        // layout. A name that wraps to two or more lines leaves room for 2 description lines, and
        // a one-line name allows 3.
        nameTextView.post(new Runnable() {
            @Override
            public void run() {
                if (nameTextView.getLineCount() >= 2) {
                    descriptionTextView.setMaxLines(2);
                } else {
                    descriptionTextView.setMaxLines(3);
                }

                descriptionTextView.setText(badgeDetailEntity.description);
                descriptionTextView.invalidate();
            }
        });
        // Condition and set title are set directly, because their layout does not depend on the
        // name's wrapping.
        conditionTextView.setText(badgeDetailEntity.condition);
        setNameTextView.setText(badgeDetailEntity.badge_set_title);
        // Shows a gray placeholder right away, so a recycled card does not keep the previous badge
        // image while the new one loads.
        imageView.setImageResource(R.color.place_holder_badges_default_gray);
        // Loads the small image into the background, scaled to the view's measured size,
        // center-cropped and blurred (radius 25, downsampling 10).
        Picasso.with(getContext())
                .load(badgeDetailEntity.getSmallImage())
                .fit()
                .centerCrop()
                .transform(new BlurTransformation(getContext(), 25, 10))
                .into(backgroundImageView);
        // Loads the medium image into the badge view, cropped to a circle to fill its 180 dp
        // square.
        Picasso.with(getContext())
                .load(badgeDetailEntity.getMediumImage())
                .fit()
                .centerCrop()
                .transform(new CropCircleTransformation())
                .into(imageView);
    }
}
