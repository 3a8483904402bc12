/*
 * Feeds the tier screen's list. When a tier is given, row 0 is a header describing the tier and
 * row n shows post n - 1; without a tier, rows map straight to posts. Each row kind keeps its own
 * holder in the view's tag, and a recycled view is reused only when its tag holds the matching
 * holder type. Post rows show a status icon, an image, counts and, optionally, the authors. The
 * header row shows the tier's title, summary and subscription labels.
 */
package com.belredex.allysian.ui.training.details;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.training.Author;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;

import java.util.List;

import timber.log.Timber;

class TrainingDetailsAdapter extends BaseAdapter {
    /**
     * setList replaces this list, and callers must then call notifyDataSetChanged, as the activity
     * does.
     */
    private List<TPost> arraylist;
    private Tier tier;
    private LayoutInflater inflater;
    private Context context;

    TrainingDetailsAdapter(Context context, List<TPost> postList, Tier tier) {
        inflater = LayoutInflater.from(context);
        this.arraylist = postList;
        this.tier = tier;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (tier != null) {
            // For example, a tier with 3 posts gives 4 rows.
            return arraylist.size() + 1;
        } else {
            return arraylist.size();
        }
    }

    @Override
    public Object getItem(int location) {
        if (tier != null) {
            if (location > 0) {
                return arraylist.get(location - 1);
            } else {
                // The header row has no item, so it returns null.
                return null;
            }
        }
        return arraylist.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the text of the whole list, so every row shares one id until the list
        // changes.
        return arraylist.toString().hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (tier != null && position == 0) {
            HeaderHolder holder = null;
            // Header and post rows use different layouts while the adapter reports a single view
            // type, so the tag's type decides whether a recycled view can be reused.
            if (view != null && view.getTag() instanceof HeaderHolder) {
                holder = (HeaderHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.training_list_header_item, null);
                holder = new HeaderHolder();

                holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                holder.tvSummary = (TextView) view.findViewById(R.id.tvSummary);
                holder.tvPrice = (TextView) view.findViewById(R.id.tvPrice);
                holder.tvSubscription = (TextView) view.findViewById(R.id.tvSubscription);
                holder.tvAllModules = (TextView) view.findViewById(R.id.tvAllModules);
                holder.llTrainning = (LinearLayout) view.findViewById(R.id.llTraining);

                view.setTag(holder);
            }
            holder.bindView(tier);

        } else {
            TPost tPost = null;
            if (tier != null) {
                // Shifts by one to skip the header row.
                tPost = arraylist.get(position - 1);
            } else {
                tPost = arraylist.get(position);
            }

            Holder holder = null;

            if (view != null && view.getTag() instanceof Holder) {
                holder = (Holder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_training, parent, false);
                holder = new Holder();
                holder.mWrapper = (LinearLayout) view.findViewById(R.id.wrapper);
                holder.name = (TextView) view.findViewById(R.id.txtTrainingList28days);
                holder.summary = (TextView) view.findViewById(R.id.txtTrainingSubtitle28days);

                holder.imgPostLessonStatus = (ImageView) view.findViewById(R.id.imgPostLessonStatus);

                holder.imgTraining = (ImageView) view.findViewById(R.id.imageTraining);
                holder.imgLike = (ImageView) view.findViewById(R.id.imgLike);
                holder.imgAuthor = (ImageView) view.findViewById(R.id.imgAuthor);

                // The listener captures the post bound when the row is first inflated and opens
                // the profile of that post's first author.
                TPost post = tPost;
                holder.imgAuthor.setOnClickListener(view1 -> {
                    if (post.getAuthors() != null && post.getAuthors().size() > 0) {
                        Navigator.openUserProfile(context, DataMapper.getAuthor(post.getAuthors().get(0)).user_id);
                    }
                });

                holder.tvNumberOfComment = (TextView) view.findViewById(R.id.tvCommentNumber);
                holder.tvAuthorNumber = (TextView) view.findViewById(R.id.tvAuthorNumber);
                holder.tvNumberOfLike = (TextView) view.findViewById(R.id.tvLikeNumber);
                holder.tvAuthorName = (TextView) view.findViewById(R.id.tvAuthorName);
                holder.tvPrice = (TextView) view.findViewById(R.id.tvPrice);
                holder.layoutAuthor = (LinearLayout) view.findViewById(R.id.layoutAuthor);
                holder.layoutComment = (LinearLayout) view.findViewById(R.id.layoutComment);
                view.setTag(holder);
            }

            holder.bindView(tPost);
        }

        return view;
    }

    public void setList(List<TPost> list) {
        this.arraylist = list;
    }

    /**
     * Views of one post row, looked up once at inflation and rebound to each post the row shows.
     */
    private class Holder {
        private LinearLayout mWrapper;
        private ImageView imgTraining;
        private ImageView imgAuthor;
        private ImageView imgLike;
        private TextView tvNumberOfComment;
        private TextView tvNumberOfLike;
        private TextView tvAuthorName;
        private TextView tvAuthorNumber;
        private TextView name;
        private TextView summary;
        private TextView tvPrice;
        private LinearLayout layoutAuthor;
        private LinearLayout layoutComment;

        private ImageView imgPostLessonStatus;

        public void bindView(TPost tPost) {
            // Visibility is reset first because the holder is reused across different posts.
            imgPostLessonStatus.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            setColorIconSettings();

            // Branches are checked in priority order: lock flag, then unpaid post or tier, then
            // completed, then unopened. An unlocked, paid-up, opened and uncompleted post shows no
            // icon.
            if (tPost.isLocked) {
                imgPostLessonStatus.setVisibility(View.VISIBLE);
                imgPostLessonStatus.setImageResource(R.drawable.icn_postlesson_lock);
            } else if ((tPost.getPrice() > 0 && (tPost.purchased == null || !tPost.purchased)) || (!tier.purchased && tier.getPrice() > 0)) {
                imgPostLessonStatus.setVisibility(View.VISIBLE);
                imgPostLessonStatus.setImageResource(R.drawable.icn_postlesson_lock);

                // Only the unpaid branch sets this listener, which shows the same locked-payment
                // dialog as the activity's item tap.
                mWrapper.setOnClickListener(view -> {
                    DialogFactory.createDialogWithInfo(
                            mWrapper.getContext(),
                            null,
                            mWrapper.getContext().getString(R.string.payment_currently_locked)
                    ).show();
                });
            } else if (tPost.isCompleted) {
                imgPostLessonStatus.setVisibility(View.VISIBLE);
                imgPostLessonStatus.setImageResource(R.drawable.icn_postlesson_check);
            } else if (!tPost.isOpened) {
                imgPostLessonStatus.setVisibility(View.VISIBLE);
                imgPostLessonStatus.setImageResource(R.drawable.icn_postlesson_dot);
            }
            // Uses the medium-size image when its name is present, otherwise the full-size image.
            if (!TextUtils.isEmpty(tPost.image_name_med)) {
                AWSUtils.displayImage(context, imgTraining, null, tPost.image_path, tPost.image_name_med);
            } else {
                AWSUtils.displayImage(context, imgTraining, null, tPost.image_path, tPost.image_name);
            }

            name.setText(tPost.title);
            // Concatenating with an empty string turns a null summary into the text "null" instead
            // of throwing.
            summary.setText(Html.fromHtml("" + tPost.summary));
            if (tPost.comments() != null) {
                tvNumberOfComment.setText(String.valueOf(tPost.comments().size()));
            }
            tvNumberOfLike.setText(String.valueOf(tPost.noOfLike));

            if (tPost.isLiked) {
                imgLike.setImageResource(R.drawable.icn_big_heart);
            } else {
                imgLike.setImageResource(R.drawable.icn_big_heart_empty);
            }

            // This replaces the count taken from comments() above. A null noofcomment shows empty
            // text.
            tvNumberOfComment.setText(String.valueOf(tPost.noofcomment != null ? tPost.noofcomment : ""));

            // Authors are shown only when the ENVIRONMENT preferences have IS_SHOW_AUTHOR set; by
            // default they are hidden.
            boolean showAuthor = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getBoolean("IS_SHOW_AUTHOR", false);
            List<Author> authors = tPost.getAuthors();
            // The admin account is not shown as an author
            for (Author author : authors) {
                // Only the first author named admin, in any letter case, is removed. Breaking
                // right after the remove leaves the for-each loop before its iterator can throw
                // ConcurrentModificationException.
                if (author.firstName.equalsIgnoreCase("admin")) {
                    authors.remove(author);
                    break;
                }
            }
            if (authors.size() > 0 && showAuthor) {
                layoutAuthor.setVisibility(View.VISIBLE);
                // When authors are visible the comment block shrinks to its content width;
                // otherwise it fills the row.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutComment.getLayoutParams();
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutComment.setLayoutParams(params);
                // With several authors the row shows a count and a generic label instead of one
                // name and photo.
                if (tPost.getAuthors().size() > 1) {
                    tvAuthorNumber.setVisibility(View.VISIBLE);
                    tvAuthorNumber.setText(String.valueOf(authors.size()));
                    tvAuthorName.setText(R.string.authors);
                    imgAuthor.setImageBitmap(null);
                } else {
                    tvAuthorNumber.setVisibility(View.GONE);
                    Author author = authors.get(0);
                    tvAuthorName.setText(author.getFirstName() + " " + author.getLastName());

                    // Uses the small image when its name is present, otherwise the full image.
                    if (!TextUtils.isEmpty(author.image_name_small)) {
                        AWSUtils.displayCircularImage(context, imgAuthor, null, author.image_path, author.image_name_small);
                    } else {
                        Timber.d("Don't have resized image");
                        AWSUtils.displayCircularImage(context, imgAuthor, null, author.image_path, author.image_name);
                    }
                }
            } else {
                layoutAuthor.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutComment.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutComment.setLayoutParams(params);
            }
        }

        public void setColorIconSettings() {
            // Tints the icon only when the white-label presenter exists and returns a main color.
            // Color.parseColor throws on a string it cannot parse.
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
                String mTextIconColorSettings = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
                if (mTextIconColorSettings != null) {
                    imgPostLessonStatus.setColorFilter(Color.parseColor(mTextIconColorSettings));
                }
            }
        }
    }

    /**
     * Views of the header row, bound to the tier each time row 0 is drawn.
     */
    private class HeaderHolder {
        TextView tvAllModules;
        TextView tvTitle;
        TextView tvSummary;
        TextView tvPrice;
        TextView tvSubscription;
        LinearLayout llTrainning;

        public void bindView(Tier tier) {
            tvTitle.setText(tier.title);

            tvSummary.setText(tier.summary);

            // Elevation is raised only for an empty post list, and only on API 21 and up, where
            // setElevation exists.
            if (arraylist.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                llTrainning.setElevation(5.0f);
            }

            tvPrice.setVisibility(View.GONE);

            // The price string is parsed as a float, so it must be numeric when not empty. For
            // example, a price of 9.99 on an unpurchased tier shows both labels, while a price of
            // 0 or a purchased tier hides them.
            if (!TextUtils.isEmpty(tier.price) && Float.parseFloat(tier.price) > 0) {
                if (!tier.purchased) {
                    tvSubscription.setVisibility(View.VISIBLE);
                    tvAllModules.setVisibility(View.VISIBLE);

                } else {
                    tvSubscription.setVisibility(View.GONE);
                    tvAllModules.setVisibility(View.GONE);
                }
            } else {
                tvAllModules.setVisibility(View.GONE);
                tvSubscription.setVisibility(View.GONE);
            }
        }
    }
}
