/*
 * Connects a TaskHolder to its item view. The constructor looks up the icon, count and name views
 * by id and resolves the grey and dark text colors from the view's context, and unbind clears the
 * view fields.
 */
package com.belredex.allysian.ui.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TaskAdapter$TaskHolder_ViewBinding implements Unbinder {
    private TaskAdapter.TaskHolder target;

    public TaskAdapter$TaskHolder_ViewBinding(TaskAdapter.TaskHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type.
        target.ivTaskIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'ivTaskIcon'", ImageView.class);
        target.txtCompletedCount = Utils.findRequiredViewAsType(source, R.id.txt_completed_count, "field 'txtCompletedCount'", TextView.class);
        target.txtTaskName = Utils.findRequiredViewAsType(source, R.id.txt_task_name, "field 'txtTaskName'", AppCompatTextView.class);

        Context context = source.getContext();
        // The colors are resolved once here, so later theme changes do not reach an existing
        // holder.
        target.lightGray = ContextCompat.getColor(context, R.color.text_grey_light);
        target.darkGray = ContextCompat.getColor(context, R.color.dark_black);
    }

    @Override
    public void unbind() {
        TaskAdapter.TaskHolder target = this.target;
        // A second unbind throws, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; the two color ints stay set.
        target.ivTaskIcon = null;
        target.txtCompletedCount = null;
        target.txtTaskName = null;
    }
}
