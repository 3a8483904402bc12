/*
 * Shows a category's tasks as dashboard tiles, each with an icon, a title and an optional counter
 * bubble. Tapping a tile for a subtask (a task with no link, or an internal or external URL link)
 * raises or lowers its counter. Each change is checked against the category cap and the task's own
 * cap. Tapping any other tile makes that task the current root task. Counters, clicked tasks and
 * root counts live in the ActionTasksUpdateRepository singleton, and the limit, selection and root
 * task are static fields, so every holder and adapter instance shares them.
 * setActionsDashboardFragment must be called before updateLimit or any tap that reaches the
 * fragment for errors or navigation.
 */
package com.belredex.allysian.ui.home.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.SvgSoftwareLayerSetter;

import java.util.ArrayList;
import java.util.Map;

import timber.log.Timber;

class ActionDashboardAdapter extends BaseAdapter<Category.Task, BaseHolder> {

    private ArrayList<Category.Task> taskArrayList;
    private String circleColor;
    private onDashBoardListener adapterListener;
    private ActionsDashboardFragment actionsDashboardFragment;
    private Category category;
    /**
     * Category-wide completion cap, shared by all holders and adapters; zero means the category
     * sets no cap in the tap checks.
     */
    static int categoryLimit;

    /**
     * Running completion total for the category, kept in step with the repository's summary count;
     * a negative repository value means unset.
     */
    private int summaryComplitions;
    private HomeActivity homeActivity;

    interface onDashBoardListener {
        void onUpdateTasks(String hashTag);
    }

    /**
     * Together with onClickTag, holds the hashkey of the task that opened the current selection;
     * an empty string with false means nothing is selected.
     */
    static String hashKeyTag;
    static boolean onClickTag;

    /**
     * Last non-subtask tile tapped. Subtask taps compare against its completions and update its
     * entry in the repository's root counts.
     */
    static Category.Task rootTask;

    static Category.Task taskSelected;

    /**
     * Resets the static selection, so a new adapter starts with nothing selected.
     */
    ActionDashboardAdapter(LayoutInflater inflater) {
        super(inflater);
        hashKeyTag = "";
        onClickTag = false;
        taskSelected = null;
    }

    void setActionsDashboardFragment(ActionsDashboardFragment fragment) {
        this.actionsDashboardFragment = fragment;
    }

    /**
     * The context must be a HomeActivity, or the cast throws ClassCastException.
     */
    void setHomeActivity(Context context) {
        this.homeActivity = (HomeActivity) context;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps the listener that is current when the holder is created, so a later
        // setDashBoardListener call does not reach existing holders.
        return new ViewHolder(inflater.inflate(R.layout.item_dashboard, parent, false), adapterListener);

    }

    /**
     * Copies max_completions into the shared limit and seeds both the repository summary and the
     * local total with the category's current completions. A null category is stored but leaves
     * those values as they were.
     */
    public void setCategory(Category category) {

        this.category = category;
        if (category != null) {
            ActionDashboardAdapter.categoryLimit = category.max_completions;
            ActionTasksUpdateRepository.getInstance().setSummaryCount(category.completions.count);
            summaryComplitions = category.completions.count;
            Timber.e(" max_completions : " + category.max_completions + "  categoryLimit " + categoryLimit + "\n NAME " + category.title + "\n Summury " + category.completions.count);
        }
    }


    /**
     * Reapplies the category cap and resets this fragment's tag entry in the root counts to 1; the
     * fragment must already be set.
     */
    public void updateLimit() {

        if (category != null) {
            ActionDashboardAdapter.categoryLimit = category.max_completions;

            ActionTasksUpdateRepository.getInstance().getRootTaskCount().put(actionsDashboardFragment.getTag(), 1);


            Timber.e("-------------------------  \n max_completions : " + category.max_completions + "  categoryLimit " + categoryLimit + "\n NAME " + category.title + "\n Summury " + category.completions.count);
        }
    }

    void setCircleColor(String color) {
        this.circleColor = color;
    }

    public class ViewHolder extends BaseHolder<Category.Task> {


        @BindView(R.id.ivDashboard)
        ImageView ivDashboard;
        @BindView(R.id.txtDashboard)
        TextView txtDashboard;
        @BindView(R.id.txtSelect)
        TextView txtSelect;

        onDashBoardListener viewHolderListener;
        Category.Task task;
        /**
         * Number shown in the bubble. bindData loads it from the shared task-count map, or from
         * the task's completions when the map has no entry.
         */
        int count;

        public ViewHolder(View itemView, onDashBoardListener viewHolderListener) {
            super(itemView);
            this.viewHolderListener = viewHolderListener;
        }

        @Override
        public void bindEvent() {

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Clears the shared selection first, so the selection check further down
                    // starts from an empty hashKeyTag and a false onClickTag.
                    dialogDismiss();
                    String title;

                    int categoryComplitions;


                    if (isSubTask(task)) {
                        title = category != null ? category.title : "";
                        // Loads the shared summary; a negative value means unset, so the task's
                        // own completions are used instead.
                        summaryComplitions = ActionTasksUpdateRepository.getInstance().getSummaryCount();

                        if (summaryComplitions < 0) {
                            summaryComplitions = task.completions.count;
                        }

                        // Picks the effective limit and the title used in limit errors, treating a
                        // zero cap as none. E.g. category 5 and task 3 give 3 with the task title;
                        // category 5 and task 8 give 5 with the category title. When both caps are
                        // zero the limit is Integer.MAX_VALUE and the category title is kept.
                        if (categoryLimit != 0 && task.max_completions != 0) {
                            categoryComplitions = (categoryLimit > task.max_completions) ? task.max_completions : categoryLimit;
                            title = (categoryLimit > task.max_completions) ? task.title : (category != null ? category.title : "");
                        } else if (categoryLimit == 0 && task.max_completions != 0) {
                            categoryComplitions = task.max_completions;
                            title = task.title;
                        } else if (categoryLimit != 0 && task.max_completions == 0) {
                            categoryComplitions = categoryLimit;
                            title = category != null ? category.title : "";
                        } else {
                            categoryComplitions = Integer.MAX_VALUE;
                        }

                        // Only non-photo subtasks toggle their counter here. A task already in the
                        // clicked set is being untapped and loses one; any other task gains one.
                        if (task.photo_verify == 0) {
                            if (ActionTasksUpdateRepository.getInstance().getClickedSubtasks().containsKey(task.id)) {

                                // Every branch lowers count by one. Only the middle branch also
                                // lowers the shared summary, and not below zero. cancellation is
                                // compared with the current Unix time in seconds.
                                if ((categoryLimit == 0 && task.completions.count < categoryComplitions) || task.completions.cancellation < (System.currentTimeMillis() / 1000)) {
                                    count--;
                                } else if (((task.max_completions > 0 && task.completions.count <= task.max_completions && summaryComplitions <= categoryLimit) || (summaryComplitions <= categoryLimit)) || ((task.completions.cancellation < (System.currentTimeMillis() / 1000)))) {
                                    count--;
                                    if (summaryComplitions > 0) {
                                        summaryComplitions--;
                                        ActionTasksUpdateRepository.getInstance().setSummaryCount(summaryComplitions);
                                    }

                                } else {
                                    count--;
                                }


                                if (task.show_counter_bubble && task.photo_verify == 0) {
                                    txtSelect.setVisibility(View.VISIBLE);
                                }

                                if (task.photo_verify == 0) {
                                    // A count of zero or less hides the bubble. A non-negative
                                    // count is shown and its map entry is removed, so a rebind
                                    // falls back to the task's completions.
                                    if (count <= 0) txtSelect.setVisibility(View.GONE);
                                    if (count >= 0) {
                                        txtSelect.setText(String.valueOf(count));
                                        getMapsTaskCount().remove(task.id);
                                    }
                                }

                            } else {

                                // Refuses the tap when the current root task already has more
                                // completions than the effective limit.
                                if (categoryLimit != 0 && rootTask != null && rootTask.completions.count > categoryComplitions) {
                                    actionsDashboardFragment.showLimitError(title);
                                    return;
                                }

                                // Allows an increment when the category has no cap and the task is
                                // under its limit, or when its cancellation time has passed.
                                // Otherwise it allows one only while the shared summary is below
                                // the category cap, and raises the summary too. E.g. summary 4
                                // with cap 5 allows one more, and summary 5 then shows the limit
                                // error.
                                if ((categoryLimit == 0 && task.completions.count < categoryComplitions) || task.completions.cancellation < (System.currentTimeMillis() / 1000)) {
                                    count++;

                                } else if (((task.max_completions > 0 && task.completions.count < task.max_completions && summaryComplitions < categoryLimit) || (summaryComplitions < categoryLimit)) || task.completions.cancellation < (System.currentTimeMillis() / 1000)) {
                                    count++;
                                    summaryComplitions++;
                                    ActionTasksUpdateRepository.getInstance().setSummaryCount(summaryComplitions);

                                } else {
                                    actionsDashboardFragment.showLimitError(title);
                                    return;
                                }
                            }

                        } else {
                            // Photo-verified subtasks are not counted. The tap goes on only if the
                            // checks that would permit an increment pass and the task's own
                            // completions are below the effective limit.
                            if (!((categoryLimit == 0 && task.completions.count < categoryComplitions) || task.completions.cancellation < (System.currentTimeMillis() / 1000))
                                    && !(((task.max_completions > 0 && task.completions.count < task.max_completions && summaryComplitions < categoryLimit) || (summaryComplitions < categoryLimit)) || task.completions.cancellation < (System.currentTimeMillis() / 1000))) {
                                actionsDashboardFragment.showLimitError(title);
                                return;
                            }

                            if (categoryLimit != 0 && task.completions.count >= categoryComplitions) {
                                actionsDashboardFragment.showLimitError(title);
                                return;
                            }

                            if (categoryLimit != 0 && rootTask != null && rootTask.completions.count > categoryComplitions) {
                                actionsDashboardFragment.showLimitError(title);
                                return;
                            }
                        }
                        if (task.show_counter_bubble && task.photo_verify == 0) {
                            txtSelect.setVisibility(View.VISIBLE);
                        }

                        // On a subtask's first tap, adds one to the root task's entry in the
                        // shared root counts. The clicked set changes only at the end of the
                        // handler, so this check still sees the state before the tap.
                        if (rootTask != null) {
                            Integer rootCount = ActionTasksUpdateRepository.getInstance().getRootTaskCount().get(rootTask.hashkey);
                            if (rootCount == null) {
                                rootCount = 0;
                            }
                            if (task.photo_verify == 0) {
                                if (!ActionTasksUpdateRepository.getInstance().getClickedSubtasks().containsKey(task.id)) {
                                    ActionTasksUpdateRepository.getInstance().getRootTaskCount().put(rootTask.hashkey, (rootCount + 1));
                                }
                            }
                        }

                        // A positive count is stored in the shared map so rebinding shows it; zero
                        // or less only hides the bubble.
                        if (task.photo_verify == 0) {
                            if (count <= 0) txtSelect.setVisibility(View.GONE);
                            if (count > 0) {
                                txtSelect.setText(String.valueOf(count));
                                getMapsTaskCount().put(task.id, count);
                            }

                        }


                    } else {
                        // A non-subtask tap becomes the root task. The summary is loaded from the
                        // repository, or seeded from the category when the repository holds a
                        // negative value, which needs a non-null category. The root's count entry
                        // starts at 1 if it has none.
                        rootTask = task;
                        if (ActionTasksUpdateRepository.getInstance().getSummaryCount() > -1) {
                            summaryComplitions = ActionTasksUpdateRepository.getInstance().getSummaryCount();
                        } else {
                            ActionTasksUpdateRepository.getInstance().setSummaryCount(category.completions.count);
                        }

                        if (ActionTasksUpdateRepository.getInstance().getRootTaskCount().get(rootTask.hashkey) == null) {
                            ActionTasksUpdateRepository.getInstance().getRootTaskCount().put(rootTask.hashkey, 1);
                        }
                    }


                    // First tap since the selection was cleared: this task's hashkey becomes the
                    // selection. A linked or photo-verified task moves on to the next action list;
                    // a plain task is added to the repository's task list unless it was already
                    // clicked.
                    if ("".equals(hashKeyTag) && !onClickTag) {
                        hashKeyTag = task.hashkey;
                        onClickTag = true;
                        task.isOpenLinkto = true;
                        taskSelected = task;

                        if (task.linkto != null) {

                            actionsDashboardFragment.nextActionList();

                        } else if ((task.linkto == null) && task.photo_verify > 0) {

                            if (!ActionTasksUpdateRepository.getInstance().getClickedSubtasks().containsKey(task.id)) {
                                if (rootTask != null) {
                                    if (rootTask.hashkey.equals(task.hashkey)) {

                                    }
                                }
                            }

                            actionsDashboardFragment.nextActionList();

                        } else if ((task.linkto == null) && task.photo_verify == 0) {

                            if (!ActionTasksUpdateRepository.getInstance().getClickedSubtasks().containsKey(task.id)) {
                                ActionTasksUpdateRepository.getInstance().getTaskList().add(task.hashkey);
                                if (rootTask != null) {
                                    if (rootTask.hashkey.equals(task.hashkey)) {
                                    }

                                }
                            }
                        }
                    } else if (!"".equals(hashKeyTag) && onClickTag && hashKeyTag.equals(task.hashkey)) {
                        // A repeat tap on the selected task routes it again. Photo tasks open the
                        // next list; other tasks join the task list if they have not been clicked
                        // yet.
                        taskSelected = task;
                        if (taskSelected.linkto != null) {
                            task.isOpenLinkto = true;
                        } else {
                            task.isOpenLinkto = false;
                        }

                        if (task.photo_verify > 0) {
                            task.isOpenLinkto = true;
                            actionsDashboardFragment.nextActionList();
                        } else {
                            if (!ActionTasksUpdateRepository.getInstance().getClickedSubtasks().containsKey(task.id)) {

                                ActionTasksUpdateRepository.getInstance().getTaskList().add(task.hashkey);
                                if (rootTask != null) {
                                    if (rootTask.hashkey.equals(task.hashkey)) {
                                    }

                                }
                            }
                        }
                    } else if (!"".equals(hashKeyTag) && onClickTag && !hashKeyTag.equals(task.hashkey) && task.linkto != null) {

                        // A different linked task tapped while another is selected is added to the
                        // task list on its first click, and its link is marked as not open.
                        taskSelected = task;
                        if (taskSelected.linkto != null) {


                            if (!ActionTasksUpdateRepository.getInstance().getClickedSubtasks().containsKey(task.id)) {
                                ActionTasksUpdateRepository.getInstance().getTaskList().add(task.hashkey);

                            }
                            task.isOpenLinkto = false;
                        } else {
                            task.isOpenLinkto = true;
                            actionsDashboardFragment.onClickApply();
                        }
                    } else {
                        // Any other tap: photo tasks open the next list, and other tasks join the
                        // task list if they have not been clicked yet.
                        taskSelected = task;
                        if (task.photo_verify > 0) {
                            task.isOpenLinkto = true;
                            actionsDashboardFragment.nextActionList();
                        } else {
                            if (!ActionTasksUpdateRepository.getInstance().getClickedSubtasks().containsKey(task.id)) {
                                if (rootTask != null) {
                                    if (rootTask.hashkey.equals(task.hashkey)) {

                                    }
                                }
                                ActionTasksUpdateRepository.getInstance().getTaskList().add(task.hashkey);

                            }

                        }
                    }


                    // For non-photo tasks the clicked set toggles. An already clicked subtask is
                    // removed, and its root count and task-list entry are undone. Anything else is
                    // put in the set with its hashkey.
                    if (task.photo_verify == 0) {
                        if (ActionTasksUpdateRepository.getInstance().getClickedSubtasks().containsKey(task.id) && isSubTask(task)) {

                            Integer rootCount = null;
                            // The root count is lowered only when a root task with a non-empty
                            // hashkey already has an entry.
                            if (rootTask != null && !TextUtils.isEmpty(rootTask.hashkey)) {
                                rootCount = ActionTasksUpdateRepository.getInstance().getRootTaskCount().get(rootTask.hashkey);
                            }

                            if (rootCount != null) {
                                ActionTasksUpdateRepository.getInstance().getRootTaskCount().put(rootTask.hashkey, (rootCount - 1));
                            }

                            ActionTasksUpdateRepository.getInstance().getTaskList().remove(task.hashkey);

                            if (rootTask != null ) {
                                if(rootTask.hashkey.equals(task.hashkey)) ;
                            }

                            ActionTasksUpdateRepository.getInstance().getClickedSubtasks().remove(task.id);
                        } else {
                            ActionTasksUpdateRepository.getInstance().getClickedSubtasks().put(task.id, task.hashkey);
                        }
                    }

                }

            });
        }

        @Override
        public void bindData(Category.Task data) {
            this.task = data;

            // Without a circle color, the bubble keeps its layout background.
            if (!TextUtils.isEmpty(circleColor))
                txtSelect.setBackground(UIUtils.getShapeDrawableColor(txtSelect, circleColor));
            ivDashboard.setColorFilter(Color.WHITE);
            // The icon is loaded only when both the SVG path and name are set; otherwise no load
            // starts.
            if (!TextUtils.isEmpty(data.svg_icon_path) && !TextUtils.isEmpty(data.svg_icon_name))
                Glide.with(itemView.getContext())
                        .as(BitmapDrawable.class)
                        .listener(new SvgSoftwareLayerSetter())
                        .load(getUri(data))
                        .into(ivDashboard);
            if (!TextUtils.isEmpty(data.title))
                txtDashboard.setText(data.title);

            // Prefers a count stored by earlier taps in the shared map, keyed by task id, so
            // counts survive rebinding. If there is none, the task's own completions are used.
            count = data.completions.count;
            for (Map.Entry<Integer, Integer> entry : getMapsTaskCount().entrySet()) {
                if (entry.getKey() == data.id) {
                    count = entry.getValue();
                    break;
                }
            }

            if (ActionTasksUpdateRepository.getInstance().getRootTaskCount().get(data.hashkey) != null) {
                Integer test = ActionTasksUpdateRepository.getInstance().getRootTaskCount().get(data.hashkey);
            }
            // The bubble shows only for a positive count on tasks that enable it.
            if (count > 0 && data.show_counter_bubble) {
                txtSelect.setText(String.valueOf(count));
                txtSelect.setVisibility(View.VISIBLE);
            } else {
                txtSelect.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Falls back to image_path and image_name when either SVG field is empty; bindData calls it
     * only when both SVG fields are set.
     */
    private Uri getUri(Category.Task data) {
        if (data != null && !TextUtils.isEmpty(data.svg_icon_path) && !TextUtils.isEmpty(data.svg_icon_name)) {
            return AWSUtils.getUri(data.svg_icon_path, data.svg_icon_name);
        }
        return AWSUtils.getUri(data.image_path, data.image_name);
    }

    void setDashBoardListener(onDashBoardListener listener) {
        this.adapterListener = listener;
    }

    /**
     * Task-id to shown-count map held by the repository singleton, so it outlives holders and
     * adapters.
     */
    public Map<Integer, Integer> getMapsTaskCount() {
        return ActionTasksUpdateRepository.getInstance().getMapTasksCount();
    }


    /**
     * A task counts as a subtask when it has no link or its link value is internal_url or
     * external_url; any other link value makes the tap handler treat it as a root task.
     */
    private boolean isSubTask(Category.Task task) {
        return (task.linkto == null)
                || "internal_url".equals(task.linkto.value)
                || "external_url".equals(task.linkto.value);
    }

    /**
     * Clears the shared selection. Because these fields are static, this affects every adapter,
     * and the tap handler calls it before anything else.
     */
    public void dialogDismiss() {
        hashKeyTag = "";
        onClickTag = false;
        taskSelected = null;

    }
}
