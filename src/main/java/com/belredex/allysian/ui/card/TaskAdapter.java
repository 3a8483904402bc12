/*
 * Shows a row of tasks. Each holder displays a title, a completion counter bubble and an icon
 * loaded with Picasso. Once the icon loads, the title and icon are tinted grey for tasks with no
 * completions and dark otherwise. The adapter reads the white-label main color once at
 * construction, and every holder uses it to color the counter bubble. One layout id is inflated
 * for all view types.
 */
package com.belredex.allysian.ui.card;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.UIUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Line of task icons
 *
 */
class TaskAdapter extends BaseAdapter<Task, TaskAdapter.TaskHolder> {

    /**
     * Handed to every holder created by onCreateViewHolder.
     */
    private Listener listener;
    private int layoutId;
    /**
     * Null when no white-label presenter existed at construction; later color changes are not
     * picked up.
     */
    private String valueColorWLS;


    TaskAdapter(LayoutInflater inflater, int layoutId, Listener listener) {
        super(inflater);
        this.layoutId = layoutId;
        this.listener = listener;

        settingWhiteLabel();
    }


    @Override
    public TaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new TaskHolder(view, listener);
    }

    private void settingWhiteLabel() {
        // Reads a static presenter on WhiteLabelSettingActivity; when it is absent, the bubble
        // keeps its layout background.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            valueColorWLS = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
        }
    }

    public interface Listener {
        void onActionIconClick(Task task);
    }

    class TaskHolder extends BaseHolder<Task> {

        @BindView(R.id.iv_task_icon)
        ImageView ivTaskIcon;


        @BindView(R.id.txt_completed_count)
        TextView txtCompletedCount;
        @BindView(R.id.txt_task_name)
        AppCompatTextView txtTaskName;

        @BindColor(R.color.text_grey_light)
        int lightGray;
        @BindColor(R.color.dark_black)
        int darkGray;

        Listener listener;


        TaskHolder(View itemView, Listener listener) {
            super(itemView);
            this.listener = listener;
        }

        @Override
        public void bindData(final Task data) {
            txtTaskName.setText(data.title);

            // The bubble shows only with at least one completion and the flag set. For example,
            // completed 0 hides it even when show_counter_bubble is true, and the count text is
            // set either way.
            txtCompletedCount.setVisibility(data.completed > 0 && data.show_counter_bubble ? View.VISIBLE : View.GONE);
            txtCompletedCount.setText(String.valueOf(data.completed));

            // With no white-label color the background is not touched, so a recycled holder keeps
            // whatever it had.
            if (valueColorWLS != null) {
                txtCompletedCount.setBackground(UIUtils.getShapeDrawableColor(
                        txtCompletedCount, valueColorWLS));
            }

            if (listener != null) {
                itemView.setOnClickListener(v -> {
                });
            }

            // Placeholder and error both show white, and fit() sizes the image to the ImageView.
            Picasso.with(itemView.getContext())
                    .load(getUri(data))
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .fit().centerCrop().into(ivTaskIcon, new Callback() {
                @Override
                public void onSuccess() {
                    // Colors are set only after a successful load; onError leaves the text color,
                    // tint and visibility as they were.
                    if (data.completed <= 0) {
                        txtTaskName.setTextColor(lightGray);
                        ivTaskIcon.setColorFilter(Color.argb(255, 170, 170, 170)); //grey
                    } else {
                        txtTaskName.setTextColor(darkGray);
                        ivTaskIcon.setColorFilter(Color.argb(255, 51, 51, 51)); //black
                    }

                    // The icon is made visible 200 ms after the load succeeds.
                    ivTaskIcon.postDelayed(() -> ivTaskIcon.setVisibility(View.VISIBLE), 200);
                }

                @Override
                public void onError() {

                }
            });
        }

        /**
         * Uses the PNG path and name when both are non-empty, and otherwise falls back to
         * imagePath and imageName. For example, a task with an empty png_icon_name loads from
         * imagePath.
         */
        public Uri getUri(Task data) {
            if (data != null && !TextUtils.isEmpty(data.png_icon_path) && !TextUtils.isEmpty(data.png_icon_name)) {
                return AWSUtils.getUri(data.png_icon_path, data.png_icon_name);
            } else {
                return AWSUtils.getUri(data.imagePath, data.imageName);
            }
        }
    }

}
