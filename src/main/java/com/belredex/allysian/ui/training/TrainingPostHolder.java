/*
 * Fills one training post row from a TPost and handles taps on it. bindData resets the status
 * badge and price, then shows a badge or a price, loads the post image, and sets the title,
 * summary, like and comment counts. It shows the author block only when a stored preference allows
 * it, and it keeps the post for the click listener set in bindEvent. A tap on a locked post shows
 * a dialog; a tap on an unlocked post opens its detail screen when the device is online.
 */
package com.belredex.allysian.ui.training;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.training.Author;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.List;

import timber.log.Timber;

class TrainingPostHolder extends BaseHolder<TPost> {
    @BindView(R.id.imageTraining)
    ImageView imgTraining;
    @BindView(R.id.txtTrainingList28days)
    TextView name;
    @BindView(R.id.txtTrainingSubtitle28days)
    TextView summary;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.imgPostLessonStatus)
    ImageView imgPostLessonStatus;
    @BindView(R.id.imgLike)
    ImageView imgLike;
    @BindView(R.id.imgAuthor)
    ImageView imgAuthor;
    @BindView(R.id.tvLikeNumber)
    TextView tvNumberOfLike;
    @BindView(R.id.tvCommentNumber)
    TextView tvNumberOfComment;
    @BindView(R.id.tvAuthorName)
    TextView tvAuthorName;
    @BindView(R.id.tvAuthorNumber)
    TextView tvAuthorNumber;
    @BindView(R.id.layoutAuthor)
    LinearLayout layoutAuthor;
    @BindView(R.id.layoutComment)
    LinearLayout layoutComment;

    private TrainingPostAdapter.ShowImageEvent showImageEvent;

    /**
     * Post from the latest bindData call; the click listener reads it at tap time, so the row must
     * be bound before it is tapped.
     */
    private TPost post;

    /**
     * The badge is tinted once per holder; bindData changes only the badge's image and visibility,
     * so the tint carries over to every post later shown in this row.
     */
    TrainingPostHolder(View itemView, TrainingPostAdapter.ShowImageEvent showImageEvent) {
        super(itemView);
        setColorIconSettings();
        this.showImageEvent = showImageEvent;
    }

    @Override
    public void bindData(TPost data) {
        post = data;
        // Both views start hidden because holders are reused, and at most one case below shows one
        // of them. The order sets priority: locked, then completed, then not opened, then price. A
        // locked post with a price of 5 shows only the lock icon and no price.
        imgPostLessonStatus.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        if (data.isLocked) {
            imgPostLessonStatus.setVisibility(View.VISIBLE);
            imgPostLessonStatus.setImageResource(R.drawable.icn_postlesson_lock);
        } else if (data.isCompleted) {
            imgPostLessonStatus.setVisibility(View.VISIBLE);
            imgPostLessonStatus.setImageResource(R.drawable.icn_postlesson_check);
        } else if (!data.isOpened) {
            imgPostLessonStatus.setVisibility(View.VISIBLE);
            imgPostLessonStatus.setImageResource(R.drawable.icn_postlesson_dot);
        } else if (data.getPrice() > 0) {
            tvPrice.setVisibility(View.VISIBLE);
            // The price appears only for an opened, unlocked, uncompleted post priced above zero,
            // as a dollar sign followed by the string form of price.
            tvPrice.setText(String.format("$%s", data.price));
        }

        Uri uri;
        if (!TextUtils.isEmpty(data.image_name_med)) {
            uri = AWSUtils.getUri(data.image_path, data.image_name_med);
        } else {
            uri = AWSUtils.getUri(data.image_path, data.image_name);
        }
        // The medium image is used when it has a name, otherwise the full one. Rebuilding the URL
        // from scheme, authority and path drops any query string or fragment that getUri put on
        // the URI.
        String image = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
        if (post.image_vrad != null) {
            try {
                Float.parseFloat(post.image_vrad);
            } catch (NumberFormatException e) {
                Timber.d(e);
            }
        }
        AWSUtils.displayImage(itemView.getContext(), imgTraining, image);

        name.setText(data.title);
        // The summary is parsed as HTML, and concatenating with an empty string turns a null
        // summary into the text null.
        summary.setText(Html.fromHtml("" + data.summary));
        if (data.comments() != null) {
            tvNumberOfComment.setText(String.valueOf(data.comments().size()));
        }
        tvNumberOfLike.setText(String.valueOf(data.noOfLike));
        if(data.isLiked) {
            imgLike.setImageResource(R.drawable.icn_big_heart);
        }
        else {
            imgLike.setImageResource(R.drawable.icn_big_heart_empty);
        }
        // This replaces the count taken from comments() above with noofcomment, and a null
        // noofcomment leaves the label empty.
        tvNumberOfComment.setText(String.valueOf((data.noofcomment == null) ? "" : data.noofcomment));

        // The IS_SHOW_AUTHOR flag in the ENVIRONMENT preferences is false when it has never been
        // written.
        boolean bShowAuthor = itemView.getContext().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getBoolean("IS_SHOW_AUTHOR", false);
        List<Author> authors = data.getAuthors();
        // Only the first author whose first name is admin, ignoring case, is removed. Breaking
        // right after the remove stops the for-each loop before it steps over the changed list and
        // throws ConcurrentModificationException.
        for (Author author : authors) {
            String firstName = author.firstName;
            if (firstName.equalsIgnoreCase("admin")) {
                authors.remove(author);
                break;
            }
        }
        // When the author block is shown, the comment area wraps its content to make room for it;
        // otherwise the comment area takes the full width.
        if (authors.size() > 0 && bShowAuthor) {
            layoutAuthor.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutComment.getLayoutParams();
            param.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutComment.setLayoutParams(param);
            // Two or more authors show only a count and a generic label, and the image is cleared
            // so a picture from an earlier binding does not remain.
            if (authors.size() > 1) {
                tvAuthorNumber.setVisibility(View.VISIBLE);
                tvAuthorNumber.setText(String.valueOf(authors.size()));
                tvAuthorName.setText(itemView.getContext().getString(R.string.authors));
                imgAuthor.setImageBitmap(null);
            } else {
                tvAuthorNumber.setVisibility(View.GONE);
                Author author = authors.get(0);
                tvAuthorName.setText(author.getFirstName()+" "+author.getLastName());
                if (!TextUtils.isEmpty(author.image_name_small)) {
                    Uri authorUri = AWSUtils.getUri(author.image_path, author.image_name_small);
                    Timber.d(authorUri.toString());
                    AWSUtils.displayCircularImage(itemView.getContext(), imgAuthor, null,
                            author.image_path, author.image_name_small);
                } else {
                    Timber.d("Don't have resized image");
                    AWSUtils.displayCircularImage(itemView.getContext(), imgAuthor, null,
                            author.image_path, author.image_name);
                }
            }
        } else {
            layoutAuthor.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutComment.getLayoutParams();
            param.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutComment.setLayoutParams(param);
        }
    }

    @Override
    public void bindEvent() {
        itemView.setOnClickListener(v -> {
            if (post.isLocked) {
                // Locked posts in the level with id Mindhack get a come-back-tomorrow dialog, and
                // locked posts in other levels get a message naming the tier title; neither path
                // navigates.
                if(post.tier.TLevel.level_id.equals("Mindhack")){
                    String title = itemView.getContext().getString(R.string.come_back_tomorrow);
                    String message = itemView.getContext().getString(R.string.msg_mindhack_blocked_item);
                    DialogFactory.raiseDialogSingleButton(title,
                                                          message,
                                                          itemView.getContext(),
                                                          itemView.getContext().getString(R.string.cool));
                }
            else {
                DialogFactory.raiseDialogSingleButton("",
                                                      String.format(itemView.getContext().getString(R.string.msg_blocked_item), post.tier.title),
                                                      itemView.getContext(),
                                                      itemView.getContext().getString(R.string.cool));
            }
            } else {

                // Unlocked posts open only with a network connection; when offline, a short toast
                // is shown instead.
                if (!CommonUtils.isNetworkOnline(itemView.getContext())) {
                    Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
                } else {
                    Navigator.openTrainingPostDetail(itemView.getContext(),
                            post.tier.TLevel.level_id, post.tier.tier_id, post.tier.title, post.post_id, post.isCompleted);
                }
            }
        });
    }

    /**
     * Nothing happens unless the white-label presenter exists and returns a main color;
     * Color.parseColor throws IllegalArgumentException for a string it cannot read as a color.
     */
    private void setColorIconSettings() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            String colorIcon = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
            if (colorIcon != null) {
                imgPostLessonStatus.setColorFilter(Color.parseColor(colorIcon));
            }
        }
    }
}
