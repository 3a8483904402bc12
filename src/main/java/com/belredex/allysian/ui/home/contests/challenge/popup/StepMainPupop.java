/*
 * Shows a frameless dialog for one challenge: its title, a banner image, a two-row list of
 * how-to-win text and prize text, a call-to-action line, and a blurred copy of the screen behind
 * it. The challenge arrives as a serializable object under the "challenge" key of the arguments
 * bundle. onCreate works out the banner size and takes the shared image loader. onCreateView then
 * inflates and binds the views before setupUi fills them, so the bound fields exist when they are
 * written. A tap on the close icon dismisses the dialog, and a tap on the terms link opens a web
 * page only when the network is online.
 */
package com.belredex.allysian.ui.home.contests.challenge.popup;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.api.models.challenges.DataPupopStep;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.RoundedImageView;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StepMainPupop extends DialogFragment {
    private ImageLoader imageLoader;
    @BindView(R.id.blurring_view)
    BlurringView mBlurringView;
    @BindView(R.id.recyclerActionStats)
    RecyclerView recyclerActionStats;
    @BindView(R.id.ivActionStats)
    RoundedImageView ivActionStats;
    @BindView(R.id.txtTitleDialog)
    TextView txtTitleDialog;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.txt_have_fun)
    TextView txt_have_fun;

    /**
     * Banner target size in pixels: the full screen width by 150 dp scaled by display density,
     * e.g. 450 px tall on a 3x-density screen. Both values go to the image call in setupUi.
     */
    private int showWidth;
    private int showHeight;

    /**
     * With a null bundle the fragment gets no arguments, so onCreateView skips setupUi and the
     * dialog shows its layout unfilled.
     */
    public static StepMainPupop newInstance(Bundle bundle) {
        StepMainPupop pupop = new StepMainPupop();
        if (bundle != null) {
            pupop.setArguments(bundle);
        }
        return pupop;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null) {
            return;
        }
        // Runs on every start, so the fade animation is set again each time the dialog window
        // comes back.
        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it is here and not in
        // onCreateView. The no-frame style drops the default frame and title.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Panel);

        // Uses getActivity() without a check, so the fragment must already be attached when
        // onCreate runs.
        showWidth = UIUtils.getScreenWidth(getActivity().getApplicationContext());
        showHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                150,
                getActivity().getResources().getDisplayMetrics()
        );

        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_step_main, container, false);
        // Binding has to come before setupUi, because setupUi writes to every bound view field.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one the caller put in the bundle. A missing key yields null,
            // and setupUi then returns without filling anything.
            ChallengeCompletion completion = (ChallengeCompletion) bundle.getSerializable("challenge");
            setupUi(completion);
        }
        return view;
    }

    private void setupUi(ChallengeCompletion completion) {
        if (completion == null) {
            return;
        }
        // The list always has exactly two rows in this order: how to win first, then rewards.
        List<DataPupopStep> listData = new ArrayList<>();

        DataPupopStep howtowin = new DataPupopStep();
        howtowin.image = R.drawable.icn_howtowin_cup;
        howtowin.title = getString(R.string.how_to_win);
        howtowin.content = completion.how_to_win;

        listData.add(howtowin);

        DataPupopStep dataReward = new DataPupopStep();
        dataReward.image = R.drawable.icn_reward_popup;
        dataReward.title = getString(R.string.rewards);
        dataReward.content = completion.prize;

        listData.add(dataReward);

        setupRecyclerViewDashboard(listData);

        txtTitleDialog.setText(completion.title);

        // The banner loads only when both path and name are non-empty. Otherwise the progress bar
        // and image view keep the state the layout gives them.
        if (!TextUtils.isEmpty(completion.contest_banner_path) &&
                !TextUtils.isEmpty(completion.contest_banner_name)){
            pbLoading.setVisibility(View.VISIBLE);
            Uri uri = AWSUtils.getUri(completion.contest_banner_path,completion.contest_banner_name);
            Timber.d(uri.toString());
            AWSUtils.displayImageWithSize(getContext(), pbLoading, ivActionStats,
                    uri.toString(),showWidth,showHeight);
        }

        // Without a call-to-action, the text view keeps its layout text.
        if (!TextUtils.isEmpty(completion.call_to_action)){
            txt_have_fun.setText(completion.call_to_action);
        }

        // The lookup searches the hosting activity, not this dialog, so the blur is taken from the
        // contest screen behind. If the activity has no such view, findViewById gives null and
        // that null is what gets passed on.
        View view = getActivity().findViewById(R.id.llMainContest);
        mBlurringView.setBlurredView(view);
        // invalidate asks for a redraw, so the blur is drawn from the view just set.
        mBlurringView.invalidate();

    }

    private void setupRecyclerViewDashboard(List<DataPupopStep> listData) {
        AdapterPupop adapter = new AdapterPupop(getActivity().getLayoutInflater());
        adapter.setDataSource(listData);
        recyclerActionStats.setAdapter(adapter);
        // The adapter is attached before the layout manager. Rows are laid out vertically, top to
        // bottom.
        recyclerActionStats.setLayoutManager(new LinearLayoutManager(recyclerActionStats.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @OnClick({R.id.ivClose, R.id.tvTermAndConditions})
    public void onClick(View view) {
        // Both ids are wired to this method by the binding class, so no other view reaches it.
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvTermAndConditions:
                // When offline, an info dialog with the connection error appears and no page
                // opens.
                if (!CommonUtils.isNetworkOnline(view.getContext())) {
                    DialogFactory.createInfo(this.getActivity(), getString(R.string.errors_connection)).show();
                    return;
                }
                String urlString = "http://api.staging.example/v3/terms/";
                String titleToobar = getString(R.string.terms_and_conditions);
                Navigator.openSkyLabWebView(getActivity(), urlString, titleToobar);
                break;
        }
    }
}
