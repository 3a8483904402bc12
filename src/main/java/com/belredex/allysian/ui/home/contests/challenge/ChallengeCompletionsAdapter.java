/*
 * Shows challenge completion rows in a list, each with a banner image, a title, a steps count and
 * a progress bar tinted with one branding color. The adapter parses the color once, and each
 * holder applies the tint when it is created. Each bind then fills the row from a
 * ChallengeCompletion. Image loading and row taps go to the ChallengeCompletionEvent given at
 * construction, and each tap also passes along the stored upload callbacks. setDataSource records
 * the last row's index, which bind uses to round only that row's banner.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.RoundedImageView;
import com.belredex.allysian.utils.UIUtils;

import java.util.List;

import timber.log.Timber;

class ChallengeCompletionsAdapter extends BaseAdapter<ChallengeCompletion, BaseHolder> {

    interface ChallengeCompletionEvent {
        void showImage(String imageUrl, ProgressBar pbWaiting, ImageView imageView, float cornerRadius);
        void onChallengeCompletionSelected(ChallengeCompletion point, ProgressRequestBody.UploadCallbacks callbacks);
        void setupBrandingColor(String colorCode);
    }
    private int color_branding_link_color;
    private ChallengeCompletionEvent challengeCompletionEvent;
    private ProgressRequestBody.UploadCallbacks callbacks;

    ChallengeCompletionsAdapter(LayoutInflater inflater, ChallengeCompletionEvent event, String color, ProgressRequestBody.UploadCallbacks callbacks) {
        super(inflater);
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for an unrecognized string, so a bad branding value fails
        // construction.
        this.color_branding_link_color = Color.parseColor(color);
        this.challengeCompletionEvent = event;
        this.callbacks = callbacks;
    }

    /**
     * Index of the last row, not the count. A 5-item list stores 4, and an empty list stores -1,
     * so no position matches.
     */
    private int size = 0;


    /**
     * Drops the event listener so the adapter no longer references it.
     */
    public void remove() {
        this.challengeCompletionEvent = null;
    }

    @Override
    public void setDataSource(List<ChallengeCompletion> data) {
        super.setDataSource(data);
        size = data.size() - 1;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HuntHolder(inflater.inflate(R.layout.item_challenge_completion, parent, false));
    }


    class HuntHolder extends BaseHolder<ChallengeCompletion> {
        @BindView(R.id.image_scavenger_hunt_details) RoundedImageView ivHuntDetails;
        @BindView(R.id.image_forward_arrow) ImageView ivForward;
        @BindView(R.id.pbLoading) ProgressBar pbLoading;
        @BindView(R.id.ivTick) ImageView ivTick;
        @BindView(R.id.ivBadgeNew) ImageView ivBadgeNew;
        @BindView(R.id.txt_scavenger_hunt_name_details) TextView txtNameHunt;
        @BindView(R.id.ll_progress_bar_point) LinearLayout layoutInProgress;
        @BindView(R.id.txt_point_earned_all) TextView tvPointAll;
        @BindView(R.id.pb_earned) ProgressBar pbEarned;
        @BindView(R.id.txt_scavenger_hunt_points) TextView tvPointComplete;

        public HuntHolder(View view) {
            super(view);
            setColor();
        }

        @Override
        public void bind(ChallengeCompletion model, int position) {
            if(!TextUtils.isEmpty(model.contest_banner_path) && !TextUtils.isEmpty(model.contest_banner_name)) {
                Uri url = AWSUtils.getUri(model.contest_banner_path, model.contest_banner_name);
                Timber.d(url.toString());
                // Only the row whose position equals size gets the radius_action dimension on one
                // corner, and every other banner gets 0. For example, with 3 rows only position 2
                // is rounded.
                int radiusAction = position != size ? 0 : (int) itemView.getContext().getResources().getDimension(R.dimen.radius_action);
                ivHuntDetails.setCornerRadiiDP(0, 0, radiusAction, 0);
                challengeCompletionEvent.showImage(url.toString(), pbLoading, ivHuntDetails, -2F);
            } else {
                ivHuntDetails.setImageDrawable(null);
            }
            txtNameHunt.setText(model.title);

            if(model.is_completed){
                setShowView(false);
                // Completed rows show completed/total, such as 4/4, in tvPointComplete. Unfinished
                // rows write the same text into tvPointAll inside the progress layout.
                String data = String.format( "%s/%s", model.completed_steps, model.total_steps );
                tvPointComplete.setText(data);
            } else {
                setShowView(true);
                String data = String.format( "%s/%s", model.completed_steps, model.total_steps );
                tvPointAll.setText( data );
            }
            if(model.completed_steps > 0) {
                // Integer percentage, truncated toward zero: 3 of 4 steps gives 300/4 = 75, and 2
                // of 3 gives 66. Reaching 100 hides the in-progress layout even when is_completed
                // is false.
                int progress = model.completed_steps * 100 / model.total_steps ;

                pbEarned.setProgress(progress);
                if(progress >= 100)
                    setShowView(false);
            } else {
                // Set explicitly because a recycled holder would otherwise keep the previous row's
                // progress.
                pbEarned.setProgress(0);
            }

            // The listener is replaced on every bind, so a recycled row reports its current model.
            itemView.setOnClickListener(v -> challengeCompletionEvent.onChallengeCompletionSelected(model, callbacks));
        }

        /**
         * Passing true shows the in-progress layout and forward arrow and hides the tick and
         * completion count. Passing false does the reverse.
         */
        private void setShowView(boolean isComplete) {
            ivTick.setVisibility(isComplete ? View.GONE : View.VISIBLE);
            tvPointComplete.setVisibility(isComplete ? View.GONE : View.VISIBLE);
            layoutInProgress.setVisibility(isComplete ? View.VISIBLE : View.GONE);
            ivForward.setVisibility(isComplete ? View.VISIBLE : View.GONE);
        }

        public void setColor() {
            tvPointAll.setTextColor(color_branding_link_color);
            tvPointComplete.setTextColor(color_branding_link_color);
            ivTick.setColorFilter(color_branding_link_color);
            // Drops the alpha byte to build a six-digit hex string, so 0xFF336699 becomes #336699.
            // If the helper returns null, the bar keeps its existing drawable.
            String hexColor = String.format("#%06X", (0xFFFFFF & color_branding_link_color));
            Drawable progressPostCount = UIUtils.getDrawableProgressPostsCount(itemView.getContext(), hexColor, "#e6e6e6", false);
            if (progressPostCount != null) {
                pbEarned.setProgressDrawable(progressPostCount);
            }
        }
    }
}
