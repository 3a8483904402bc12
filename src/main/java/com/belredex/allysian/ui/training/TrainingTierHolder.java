/*
 * Fills one tier row from a Tier: the image through the ShowImageEvent callback, the title,
 * summary, like and comment totals, a progress line, and an author block that depends on a stored
 * preference. bindData also sets a tap handler on the author picture that opens the first author's
 * profile. bindEvent makes a tap on the row open the tier's detail screen. Both handlers read the
 * tier field set by the latest bindData, so binding must come first.
 */
package com.belredex.allysian.ui.training;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.training.Author;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

import java.util.List;

import timber.log.Timber;

class TrainingTierHolder extends BaseHolder<Tier> {
    @BindView(R.id.imageTrainingListIntegrate)
    ImageView image;
    @BindView(R.id.txtTrainingListIntegrate)
    TextView title;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.tvLikeNumber)
    TextView tvNumberOfLike;
    @BindView(R.id.tvCommentNumber)
    TextView tvNumberOfComment;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvAuthorName)
    TextView tvAuthorName;
    @BindView(R.id.tvAuthorNumber)
    TextView tvAuthorNumber;
    @BindView(R.id.progressBarHorizon)
    ProgressBar progressBarHorizon;
    @BindView(R.id.imgAuthor)
    ImageView imgAuthor;
    @BindView(R.id.layoutAuthor)
    LinearLayout layoutAuthor;
    @BindView(R.id.layoutComment)
    LinearLayout layoutComment;

    private Tier tier;
    private TrainingTierAdapter.ShowImageEvent showImageEvent;

    /**
     * The progress drawable is set once per holder, so every tier later shown in this row uses it.
     */
    TrainingTierHolder(View itemView, TrainingTierAdapter.ShowImageEvent showImageEvent) {
        super(itemView);
        setColorIconSettings();
        this.showImageEvent = showImageEvent;
    }

    @Override
    public void bindData(Tier data) {
        this.tier = data;

        Uri uri;
        // The medium image is used when it has a name, otherwise the full one. The URL is rebuilt
        // from scheme, authority and path, which drops any query or fragment on the URI.
        if (!TextUtils.isEmpty(tier.image_name_med)) {
            uri = AWSUtils.getUri(tier.image_path, tier.image_name_med);
        } else {
            uri = AWSUtils.getUri(tier.image_path, tier.image_name);
        }
        String imagePath = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
        try {
            Float.parseFloat(tier.image_vrad);
        } catch (Exception ignored) {
        }
        // The image is not loaded here; it is handed to the callback with a ratio of 0.0f.
        showImageEvent.showTierImage(imagePath, image, 0.0f);

        title.setText(tier.title);
        tvSummary.setText(tier.summary);
        tvNumberOfComment.setText(tier.totalComments);
        tvNumberOfLike.setText(tier.totalLikes);

        //progressbar
        ViewGroup.LayoutParams param = tvProgress.getLayoutParams();
        // With nothing completed, the bar is hidden and the text fills the width showing only the
        // total. Otherwise the bar shows completed out of total and the text wraps beside it. With
        // 3 of 10 done the bar reads 3 of max 10, and a completed count of 12 against 10 is capped
        // at 10 so the bar never overfills.
        if (tier.completedPostsCount <= 0) {
            progressBarHorizon.setVisibility(View.GONE);
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tvProgress.setLayoutParams(param);
            tvProgress.setText(itemView.getContext().getString(R.string.training_tier_adapter_single_progress, tier.totalPostsCount));
        } else {
            progressBarHorizon.setVisibility(View.VISIBLE);
            param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvProgress.setLayoutParams(param);
            tvProgress.setText(itemView.getContext().getString(R.string.training_tier_adapter_txt_progress, tier.completedPostsCount, tier.totalPostsCount));
            progressBarHorizon.setMax(tier.totalPostsCount);
            progressBarHorizon.setProgress(Math.min(tier.completedPostsCount, tier.totalPostsCount));
        }

        // The author block shows only when IS_SHOW_AUTHOR in ENVIRONMENT is true (false by
        // default) and at least one author remains after dropping one named admin.
        boolean bShowAuthor = itemView.getContext().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getBoolean("IS_SHOW_AUTHOR", false);
        List<Author> authors = tier.getAuthors();
        // Only the first admin match is removed; breaking right after the remove keeps the
        // for-each loop from going on over the changed list, which would throw
        // ConcurrentModificationException.
        for (Author author : authors) {
            String firstName = author.firstName;
            if (firstName.equalsIgnoreCase("admin")) {
                authors.remove(author);
                break;
            }
        }
        // When authors are shown, the comment area wraps its content; without them, it fills the
        // row.
        if (authors.size() > 0 && bShowAuthor) {
            layoutAuthor.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams commentParams = (LinearLayout.LayoutParams) layoutComment.getLayoutParams();
            commentParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutComment.setLayoutParams(commentParams);

            // Two or more authors show a count and a generic label, and the image is cleared so an
            // earlier row's picture does not remain.
            if (authors.size() > 1) {
                tvAuthorNumber.setVisibility(View.VISIBLE);
                tvAuthorNumber.setText(String.valueOf(authors.size()));
                tvAuthorName.setText(itemView.getContext().getString(R.string.authors));
                imgAuthor.setImageBitmap(null);
            } else {
                tvAuthorNumber.setVisibility(View.GONE);
                Author author = authors.get(0);
                tvAuthorName.setText((author.getFirstName()+" "+author.getLastName()));
                // A single author shows the full name and a circular picture, using the small
                // picture when it has a name.
                if (!TextUtils.isEmpty(author.image_name_small)) {
                    Uri authorUri = AWSUtils.getUri(author.getImage_path(), author.image_name_small);
                    Timber.d(authorUri.toString());
                    AWSUtils.displayCircularImage(itemView.getContext(), imgAuthor, null, author.image_path, author.image_name_small);
                } else {
                    AWSUtils.displayCircularImage(itemView.getContext(), imgAuthor, null, author.image_path, author.image_name);
                }
            }
        } else {
            layoutAuthor.setVisibility(View.GONE);
            LinearLayout.LayoutParams commentParams = (LinearLayout.LayoutParams) layoutComment.getLayoutParams();
            commentParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutComment.setLayoutParams(commentParams);
        }

        // Set on each bind. At tap time it takes the first entry of getAuthors(), maps it with
        // DataMapper and opens that user's profile; it does nothing when the list is null or
        // empty.
        imgAuthor.setOnClickListener(v -> {
            if (tier.getAuthors() != null && tier.getAuthors().size() > 0) {
                Author author = tier.getAuthors().get(0);
                Navigator.openUserProfile(itemView.getContext(), DataMapper.getAuthor(author).user_id);
            }
        });
    }

    @Override
    public void bindEvent() {
        // Opens the detail screen with the bound tier's hashkey and level id, both read at tap
        // time.
        itemView.setOnClickListener(v -> Navigator.openTrainingDetailsActivity(itemView.getContext(), tier.hashkey, tier.TLevel.level_id));
    }

    /**
     * Nothing changes unless the white-label presenter exists, gives a main color, and a drawable
     * can be built from it; the same color is passed for both colors UIUtils takes.
     */
    private void setColorIconSettings() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            String colorHex = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
            if (colorHex != null) {
                Drawable drawableBackground = UIUtils.getDrawableProgressPostsCount(itemView.getContext(), colorHex, colorHex, true);
                if (drawableBackground != null) {
                    progressBarHorizon.setProgressDrawable(drawableBackground);
                }
            }
        }
    }
}
