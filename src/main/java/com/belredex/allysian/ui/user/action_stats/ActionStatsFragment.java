/*
 * Shows one user action stat as a dialog: a title, a rounded header image, and a list of its tasks
 * drawn by the action stats adapter over a blurred copy of the host screen. newInstance stores the
 * whole stat list and a position in the arguments; when the view is created, setupUi reads them
 * back and uses only the entry at that position. The close icon dismisses the dialog.
 */
package com.belredex.allysian.ui.user.action_stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ActionStatsResponse;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.decorations.DividerItemDecoration;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.parceler.Parcels;

public class ActionStatsFragment extends DialogFragment {

    @BindView(R.id.blurring_view)
    BlurringView mBlurringView;

    @BindView(R.id.recyclerActionStats)
    RecyclerView recyclerActionStats;

    @BindView(R.id.ivActionStats)
    ImageView ivActionStats;
    @BindView(R.id.txtTitleDialog)
    TextView txtTitleDialog;

    @BindView(R.id.progressBarImage)
    ProgressBar progressBarImage;

    /**
     * The list is wrapped with Parceler so it can travel in a Bundle and be rebuilt when the
     * fragment is recreated; position picks which entry the dialog shows.
     */
    public static ActionStatsFragment newInstance(List<ActionStatsResponse.UserActionStat> userActionStatList, int position) {
        Bundle args = new Bundle();
        args.putParcelable("arg_user_obj", Parcels.wrap(userActionStatList));
        args.putInt("arg_position_obj", position);
        ActionStatsFragment fragment = new ActionStatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ActionStatsFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NO_FRAME drops the standard dialog frame, so the layout and the given theme decide
        // the whole look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Panel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.dialog_layout_action_stats , parent, false);

        // Binding must come before setupUi, which reads every bound field.
        ButterKnife.bind(this, view);

        setupUi();

        return view;
    }

    private void setupUi() {
        // Position must be a valid index: with a list of 3 stats and position 2, the third stat
        // supplies the tasks, title and image; position 3 would throw IndexOutOfBoundsException.
        List<ActionStatsResponse.UserActionStat> userActionStatList = Parcels.unwrap(getArguments().getParcelable("arg_user_obj"));
        int position = getArguments().getInt("arg_position_obj");

        setupRecyclerViewDashboard(userActionStatList.get(position).tasks, position);
        txtTitleDialog.setText(userActionStatList.get(position).title);

        // The radius is read as whole pixels, and only the top corners of the image are rounded.
        int radiusIcon = getActivity().getResources().getDimensionPixelSize(R.dimen.radius_action);

        AWSUtils.displayImage(ivActionStats.getContext(), ivActionStats,
                radiusIcon,
                RoundedCornersTransformation.CornerType.TOP,
                progressBarImage,
                userActionStatList.get(position).imgPath,
                userActionStatList.get(position).imgFilename);

        // The blur source is looked up in the host activity, not in this dialog, so the activity
        // showing this dialog needs a view with this id behind it.
        View contentView = getActivity().findViewById(R.id.swipeRefreshLayout);

        mBlurringView.setBlurredView(contentView);
        // Forces a redraw so the blur uses the view just set.
        mBlurringView.invalidate();
    }

    private void setupRecyclerViewDashboard(List<Task> taskList, int position) {
        ActionStatsAdapter actionStatsAdapter = new ActionStatsAdapter(getActivity().getLayoutInflater(), position);

        // Data is set before the adapter is attached, so the first layout pass already has every
        // task.
        actionStatsAdapter.setDataSource(taskList);

        recyclerActionStats.setAdapter(actionStatsAdapter);
        // A vertical, non-reversed list, with a divider added between rows.
        recyclerActionStats.setLayoutManager(new LinearLayoutManager(recyclerActionStats.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerActionStats.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        this.dismiss();
    }

}
