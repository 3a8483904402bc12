/*
 * Shows a dialog with a contest's title, how-to-win text, optional reward text, a call to action
 * and a photo, over a BlurringView whose source is the host activity's contest layout. newInstance
 * stores the texts in fields. onCreate sets the dialog style, works out the photo size and gets
 * the image loader. onCreateView then binds the views, fills them through initViews and sets up
 * the blur. The photo is requested only when both path and name are set, with a progress bar shown
 * until the loader's callback runs.
 */
package com.belredex.allysian.ui.home.contests.challenge.popup;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.RoundedImageView;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

import timber.log.Timber;

public class ChallengePopup extends DialogFragment {

    @BindView(R.id.tv_Title)
    TextView tv_Title;

    @BindView(R.id.txt_have_fun)
    TextView txt_have_fun;

    @BindView(R.id.iv_Photo)
    RoundedImageView imageViewPhoto;

    @BindView(R.id.img_how_to_win)
    ImageView imageViewHowToWin;

    @BindView(R.id.txt_how_to_win_descript)
    TextView txt_how_to_win_descript;

    @BindView(R.id.ll_reward_popup_layout)
    LinearLayout layoutReward;

    @BindView(R.id.llHowToWin)
    LinearLayout llHowToWin;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.img_reward)
    ImageView imageViewReward;

    @BindView(R.id.txt_reward_popup_descript)
    TextView txt_reward_popup_descript;

    @BindView(R.id.blurringView)
    BlurringView mBlurringView;

    private String title = "";
    private String imagePath = "", imageName = "";
    private String howToWin = "";
    private String call_to_action = "";

    private String rewards = "";

    private boolean isHaveReward;

    /**
     * The values go into plain fields, not the arguments bundle, so they exist only on an instance
     * built here; a fragment recreated by the system starts with the empty defaults.
     */
    public static ChallengePopup newInstance(String title, String imagePath, String imageName, String howToWin,
                                             String rewards, String call_to_action, boolean isHaveReward) {
        ChallengePopup fragment = new ChallengePopup();
        fragment.howToWin = howToWin;
        fragment.rewards = rewards;
        fragment.title = title;
        fragment.isHaveReward = isHaveReward;
        fragment.call_to_action = call_to_action;
        fragment.imagePath = imagePath;
        fragment.imageName = imageName;
        return fragment;
    }

    private int showWidth, showHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Panel);
        // The photo is loaded at the full screen width and a fixed height of 150 dp; at density
        // 2.0 that height is 300 px.
        showWidth = UIUtils.getScreenWidth(getActivity().getApplicationContext());
        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getActivity().getResources()
                .getDisplayMetrics());
        // Fetched here because initViews, which runs later from onCreateView, uses it for the
        // photo request.
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown as a plain view and not as a dialog, so the
        // animation step is skipped.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.popup_how_to_win_informative_contest, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        // The blur source is looked up in the host activity, not in this dialog's layout.
        // invalidate redraws the blur now that its source is set.
        View mHomeView = getActivity().findViewById(R.id.llMainContest);
        mBlurringView.setBlurredView(mHomeView);
        mBlurringView.invalidate();
        return rootView;
    }

    private ImageLoader imageLoader;

    private void initViews() {

        // An empty title falls back to a string resource.
        String titleText = TextUtils.isEmpty(title) ? getContext().getString(R.string.title_selfie_contest_popup) : title;
        tv_Title.setText(titleText);

        // The how-to-win block is hidden when its text is empty.
        llHowToWin.setVisibility(TextUtils.isEmpty(howToWin) ? View.GONE : View.VISIBLE);
        String howToWinText = TextUtils.isEmpty(howToWin) ? "" : howToWin;
        txt_how_to_win_descript.setText(howToWinText);

        if (isHaveReward) {
            layoutReward.setVisibility(View.VISIBLE);
            // An empty reward text shows the same fallback string as the title.
            String rewardsText = TextUtils.isEmpty(rewards) ? getContext().getString(R.string.title_selfie_contest_popup) : rewards;
            txt_reward_popup_descript.setText(rewardsText);
        } else {
            layoutReward.setVisibility(View.GONE);
        }

        // With no call to action, the layout's own text stays.
        if (!TextUtils.isEmpty(call_to_action))
            txt_have_fun.setText(call_to_action);

        // Without both a path and a name, no image request is made.
        if (!TextUtils.isEmpty(imagePath) && !TextUtils.isEmpty(imageName)) {
            pbLoading.setVisibility(View.VISIBLE);
            Uri imageUri = AWSUtils.getUri(imagePath, imageName);
            Timber.d(imageUri.toString());
            imageLoader.DisplayImage(imageUri.toString(), imageViewPhoto, -2, showWidth, showHeight
                    , bitmap -> {
                        // A null bitmap shows the gray placeholder colour instead, and in either
                        // case the progress bar is hidden.
                        if (bitmap != null) {
                            if (imageViewPhoto != null) {
                                imageViewPhoto.setImageBitmap(bitmap);
                            }
                        } else {
                            if (imageViewPhoto != null) {
                                imageViewPhoto.setImageResource(R.color.place_holder_gray);
                            }
                        }
                        pbLoading.setVisibility(View.GONE);

                    });
        }

    }

    @OnClick({R.id.iv_Close, R.id.tvTermAndConditions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Close:
                dismiss();
                break;
            case R.id.tvTermAndConditions:
                // The web view opens only when the device is online; otherwise an info dialog
                // shows the connection error.
                if (CommonUtils.isNetworkOnline(view.getContext())) {
                    Navigator.openSkyLabWebView(getActivity(), "http://multitenant-api-cht20.staging.example/v3/terms/",
                            view.getContext().getString(R.string.terms_and_conditions));
                } else {
                    DialogFactory.createInfo(getActivity(), getString(R.string.errors_connection)).show();
                }
                break;
        }
    }
}
