/*
 * Shows a list of tasks as rows in a RecyclerView, each with an icon loaded through Picasso, a
 * title and a completion count. The adapter inflates one row layout per holder; each holder tints
 * its icon once at creation from the white-label main color, if one is set, and fills its views on
 * every bind. The icon address comes from the task's PNG icon fields when both are present,
 * otherwise from its general image fields.
 */
package com.belredex.allysian.ui.user.action_stats;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.listener.PicassoListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ActionStatsAdapter extends BaseAdapter<Task, BaseHolder> {
    public ActionStatsAdapter(LayoutInflater inflater, int position) {
        super(inflater);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here; the RecyclerView adds the row itself when it is laid
        // out.
        return new ViewHolder(
                inflater.inflate(R.layout.item_action_stats_profile, parent, false));
    }

    public class ViewHolder extends BaseHolder<Task> {

        @BindView(R.id.ivActionStats)
        ImageView ivActionStats;

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txtCount)
        TextView txtCount;

        public ViewHolder(View itemView) {

            super(itemView);
            // The tint is set once per holder, not per bind, so every row reuses whatever color
            // was current when its holder was made.
            setColorIconSettings();

        }

        /**
         * Title and count are set only when present. Because holders are reused, a task without
         * them has those fields cleared so nothing from an earlier row remains.
         */
        @Override
        public void bindData(Task data) {

            // fit() waits until the image view has been measured and scales the image to its size;
            // centerCrop then fills it without distortion.
            RequestCreator creator = Picasso.with(itemView.getContext()).load(getUri(data)).fit().centerCrop();
            creator.into(ivActionStats, new PicassoListener(ivActionStats, null));

            if (!TextUtils.isEmpty(data.title))
                txtTitle.setText(data.title);
            else
                txtTitle.setText("");

            if (data.completions != null) {
                // The count is shown with an "x" suffix, so a count of 3 reads "3x".
                txtCount.setText(data.completions.count + "x");
            } else {
                txtCount.setText("");
            }

        }

        /**
         * Both PNG icon fields must be non-empty to use them; if either is null or empty the
         * task's general image path and name are used instead.
         */
        public Uri getUri(Task model) {
            if (model != null &&
                    !TextUtils.isEmpty(model.png_icon_path) &&
                    !TextUtils.isEmpty(model.png_icon_name)) {
                return AWSUtils.getUri(model.png_icon_path, model.png_icon_name);
            } else {
                return AWSUtils.getUri(model.imagePath, model.imageName);
            }
        }

        @Override
        public void bindEvent() {
            itemView.setOnClickListener(v -> {

            });
        }

        public void setColorIconSettings() {
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
                String colorHex = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
                if (colorHex != null) {
                    // Color.parseColor throws IllegalArgumentException if the string is not a
                    // color it can parse.
                    ivActionStats.setColorFilter(Color.parseColor(colorHex));
                }
            }
        }
    }
}
