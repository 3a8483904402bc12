/*
 * Builds a home-screen dashboard view: after inflation it binds its child views and reads
 * white-label settings from the static presenter on WhiteLabelSettingActivity. From a layout-kind
 * string it inflates one of several button layouts, styles each button from the configured button
 * list, and loads a background whose blurred copy is placed behind the buttons once laid out. It
 * also requests one ad item through the Altazo SDK and shows its image. Public setters update the
 * progress rings and their percentages. Button and label taps reach one Listener through
 * kindLinkTo or the OnClick handlers, so nothing happens on those taps until setListener is
 * called.
 */
package com.belredex.allysian.ui.home.dashboard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.GameDataAltazoModel;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.view.ActionDashBoardView;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.data.AppVersion;
import com.altazo.sdk.responses.GameLevelResponse;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.MissionResponse;
import com.altazo.sdk.responses.PackResponse;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Created from XML through the two-argument constructor, and all setup runs in onFinishInflate, so
 * the white-label presenter has to exist before this view is inflated or the white-label part is
 * skipped.
 */
public final class ActionsDashboardLayout extends FrameLayout {

    /**
     * Layout-kind keys compared against getKindActionDashBoardLayout() in
     * settingActionDashboardItems; each selects one button layout resource, and a kind string not
     * matched by any of them gets the four-button single-row layout.
     */
    private static final String FIVE_BUTTONS_THREE_LEVEL_ALIGN_JUSTIFY_TEXT_TOP = "5_buttons_3_levels_button_align_justify_text_around";
    private static final String FIVE_BUTTONS_TWO_LEVEL_ALIGN_JUSTIFY_TEXT_TOP = "5_buttons_2_levels_button_align_justify_text_around";
    private static final String FIVE_BUTTONS_TWO_LEVEL_ALIGN_CENTER_TEXT_TOP = "5_buttons_2_levels_button_align_center_text_around";
    private static final String FIVE_BUTTONS_TWO_LEVEL_ALIGN_CENTER_TEXT_BOTTOM = "5_buttons_2_levels_button_align_center_text_bottom";
    private static final String EIGHT_BUTTONS_TWO_LEVEL_TEXT_TOP = "8_buttons_2_levels_text_around";
    private static final String EIGHT_BUTTONS_TWO_LEVEL_TEXT_BOTTOM = "8_buttons_2_levels_text_bottom";
    private static final String SEVEN_BUTTONS_TWO_LEVEL_TEXT_TOP = "7_buttons_2_levels_text_around";
    private static final String SIX_BUTTONS_TWO_LEVEL_TEXT_TOP = "6_buttons_2_levels_text_around";
    private static final String SIX_BUTTONS_TWO_LEVEL_TEXT_BOTTOM = "6_buttons_2_levels_text_bottom";
    private static final String FOUR_BUTTONS_ONE_LEVEL = "4_buttons_1_level";
    private static final String FOUR_BUTTONS_THREE_LEVEL = "4_buttons_3_levels";
    private static final String THREE_BUTTONS_TWO_LEVEL = "3_buttons_2_levels";
    private static final String THREE_BUTTONS_TWO_LEVEL_STRETCH = "3_button_2_levels_stretch";
    private static final String THREE_BUTTONS_ONE_LEVEL = "3_buttons_1_level";
    private static final String TWO_BUTTONS_ONE_LEVEL = "2_buttons_1_level";
    private static final String ONE_BUTTON_RIGHT = "1_button_right";
    private static final String ONE_BUTTON_CENTER = "1_button_center";

    /**
     * Duration handed to every setProgressWithAnimation call on the progress rings.
     */
    private static final int DURATION_ANIMATION = 400;

    /**
     * Views injected by ButterKnife.bind in onFinishInflate; they are null before that call, so no
     * method that touches them may run earlier.
     */
    @BindView(R.id.flDashBoardAllysian)
    FrameLayout flDashBoardAllysian;
    @BindView(R.id.flDashBoardWhiteLabel)
    FrameLayout flDashBoardWhiteLabel;
    @BindView(R.id.ivAltazoAd)
    ImageView ivAltazoAd;
    @BindView(R.id.ll_action_one_level)
    LinearLayout actionOneLevelView;
    @BindView(R.id.ll_action_second_level)
    LinearLayout actionSecondLevelView;

    @BindView(R.id.txtTitleActionBoard)
    AppCompatTextView txtTitleActionBoard;

    /**
     * Progress rings and their percentage labels, updated by the setXxxValue methods; each label
     * also has an OnClick binding that forwards to the listener.
     */
    @BindView(R.id.pb2Nutrition)
    CircularProgressBar pbNutrition;
    @BindView(R.id.pbDaily)
    CircularProgressBar pbDaily;
    @BindView(R.id.pbLearn)
    CircularProgressBar pbLearn;
    @BindView(R.id.pbWeekly)
    CircularProgressBar pbWeekly;
    @BindView(R.id.pbMonthly)
    CircularProgressBar pbMonthly;
    @BindView(R.id.txtNutritionValue)
    AppCompatTextView txtNutritionValue;
    @BindView(R.id.txtDailyValue)
    AppCompatTextView txtDailyValue;
    @BindView(R.id.txtLearnValue)
    AppCompatTextView txtLearnValue;
    @BindView(R.id.txtWeeklyValue)
    AppCompatTextView txtWeeklyValue;
    @BindView(R.id.txtMonthlyValue)
    AppCompatTextView txtMonthlyValue;
    /**
     * Views switched between the single-row and two-row arrangements by setCognifitTraining.
     */
    @BindView(R.id.llTraining)
    LinearLayout llTraining;
    @BindView(R.id.imgLearn)
    ImageView imgLearn;
    @BindView(R.id.fmLearn)
    FrameLayout fmLearn;
    @BindView(R.id.ivLearn)
    ImageView ivLearn;
    @BindView(R.id.ivDaily)
    ImageView ivDaily;
    @BindView(R.id.llActionDashBoard)
    LinearLayout llActionDashBoard;

    /**
     * Brain-actions background, resized by setupCognifitDashboard and reloaded by setupBackground
     * each time the nutrition value is set.
     */
    @BindView(R.id.ivBrain)
    ImageView ivBrainBackGround;
    @BindView(R.id.item_brain_enhancing_actions_layout)
    View actionLayoutAllysian;
    @BindView(R.id.llBusinessAction)
    View bussinessActionView;
    @BindView(R.id.ivBackgroundDashBoard)
    ImageView ivBackgroundDashBoard;

    /**
     * Container that holds the inflated button layout; null until settingActionDashboardItems
     * inflates one, and read by both the background Target and kindIOfLayout to find buttons by
     * id.
     */
    private LinearLayout actionDashBoard;
    private Listener listener;
    /**
     * Same map object as HomeActivity.mapInfoItems, not a copy, so clearing it in remove() empties
     * that static map for every reader.
     */
    private HashMap<String, String> mapInfoItems;
    /**
     * Set by isVisibleBusinessActions and read only by setupBackground, so it must be set before
     * setNutritionValue for the matching background to be chosen.
     */
    private boolean isCognifitVisible;

    /**
     * Kept in a field because Picasso holds only a weak reference to a Target; a target held only
     * by a local could be collected before the bitmap arrives.
     */
    private Target mTarget = new Target() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            // Local alias so the null check and later work use one reference; without an inflated
            // button layout there are no buttons to put the blurred background behind.
            LinearLayout idTextBottom = actionDashBoard;
            if (ivBackgroundDashBoard != null && idTextBottom != null) {
                ivBackgroundDashBoard.setImageBitmap(bitmap);
                View bgActionDashboard = findViewById(R.id.flDashBoardWhiteLabel);
                if (bgActionDashboard != null) {
                    // Once laid out, blur the dashboard background and use it behind every button
                    bgActionDashboard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed on the first callback so the snapshot and blur run once per
                            // loaded bitmap, not on every later layout pass.
                            bgActionDashboard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            Context context = getContext();
                            try {
                                // The white-label frame goes through AWSUtils.FastBlur once, and
                                // that single bitmap is shared by every button slot found; any
                                // exception in this block leaves the buttons' blur images as they
                                // were.
                                Bitmap blurredBackground = AWSUtils.FastBlur.blur(context, 25,
                                        AWSUtils.FastBlur.drawViewToBitmap(null, bgActionDashboard));

                                // Slots 1 to 8 are looked up one by one; a layout with fewer
                                // buttons returns null for the missing ids and those slots are
                                // skipped.
                                ActionDashBoardView actionDashBoardView1 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_1);
                                if (actionDashBoardView1 != null) {
                                    actionDashBoardView1.ivBlurBackground.setImageBitmap(blurredBackground);
                                }

                                ActionDashBoardView actionDashBoardView2 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_2);
                                if (actionDashBoardView2 != null) {
                                    actionDashBoardView2.ivBlurBackground.setImageBitmap(blurredBackground);
                                }

                                ActionDashBoardView actionDashBoardView3 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_3);
                                if (actionDashBoardView3 != null) {
                                    actionDashBoardView3.ivBlurBackground.setImageBitmap(blurredBackground);
                                }

                                ActionDashBoardView actionDashBoardView4 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_4);
                                if (actionDashBoardView4 != null) {
                                    actionDashBoardView4.ivBlurBackground.setImageBitmap(blurredBackground);
                                }

                                ActionDashBoardView actionDashBoardView5 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_5);
                                if (actionDashBoardView5 != null) {
                                    actionDashBoardView5.ivBlurBackground.setImageBitmap(blurredBackground);
                                }

                                ActionDashBoardView actionDashBoardView6 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_6);
                                if (actionDashBoardView6 != null) {
                                    actionDashBoardView6.ivBlurBackground.setImageBitmap(blurredBackground);
                                }

                                ActionDashBoardView actionDashBoardView7 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_7);
                                if (actionDashBoardView7 != null) {
                                    actionDashBoardView7.ivBlurBackground.setImageBitmap(blurredBackground);
                                }

                                ActionDashBoardView actionDashBoardView8 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_8);
                                if (actionDashBoardView8 != null) {
                                    actionDashBoardView8.ivBlurBackground.setImageBitmap(blurredBackground);
                                }
                            } catch (Exception ex) {
                            }
                        }
                    });
                }
            }
        }

        // A failed load and the pre-load phase leave the current background untouched.
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };
    /**
     * Collects the linkto_data values of buttons whose link kind is "action" with a value of 0 or
     * more, appended each time itemButton handles such a button.
     */
    private List<Integer> listIdActions = new ArrayList<>();

    /**
     * Does no setup itself, because child views only exist once onFinishInflate is reached.
     */
    public ActionsDashboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the target, the info map and the listener; afterwards every listener-guarded tap does
     * nothing, and since mapInfoItems is HomeActivity's static map, clear() empties it for
     * HomeActivity too.
     */
    public void remove() {
        mTarget = null;
        if (mapInfoItems != null) {
            mapInfoItems.clear();
        }
        mapInfoItems = null;
        listener = null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before setupDashboard, which writes into bound views such as
        // txtTitleActionBoard and llActionDashBoard.
        ButterKnife.bind(this);
        setupDashboard();
    }

    /**
     * Applies the white-label settings first, then sets the section title from the shared info
     * map; HomeActivity.mapInfoItems must be non-null here because get is called on it directly.
     */
    public void setupDashboard() {
        settingWhiteLabel();
        mapInfoItems = HomeActivity.mapInfoItems;
        String titleActionBoard = mapInfoItems.get("home_screen_feature_actions");
        txtTitleActionBoard.setText(titleActionBoard);
    }

    /**
     * Runs only when the static presenter exists; without it no daily icon, ad request or
     * white-label dashboard is set up and the frames keep the visibility from the XML layout.
     */
    private void settingWhiteLabel() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            File imageDaily = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getDashboardButtonsDaily();
            // With no local daily image the icon from the XML layout stays.
            if (imageDaily != null) {
                AWSUtils.loadingImageWithFile(getContext(), ivDaily, imageDaily);
            }

            WhiteLabelSettingResponse whiteLabelSettingResponse = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getWLData();
            // getWLData() must return non-null here, since its three key fields are read directly.
            getAltazoAd(whiteLabelSettingResponse.altazo_app_key, whiteLabelSettingResponse.altazo_app_private_token,
                    whiteLabelSettingResponse.altazo_app_rest_key);

            // Runs after the ad request is started; inside it the buttons are built before the
            // background is loaded.
            settingActionDashboard();
        }
    }

    private void settingActionDashboard() {
        // Hides the default dashboard frame and shows the white-label one in its place.
        flDashBoardAllysian.setVisibility(View.GONE);
        flDashBoardWhiteLabel.setVisibility(View.VISIBLE);
        settingActionDashboardItems();
        settingActionDashboardBackground();
    }

    /**
     * Bound to both the ad image and its text; once getAltazoAd loads an ad, its
     * setOnClickListener replaces this binding on the image, so from then on only the text reaches
     * here. It builds a fixed LinktoData and sends it through the "task_type" branch of
     * kindLinkTo, which calls listener.onSelfieClick.
     */
    @OnClick({R.id.ivAltazoAd, R.id.txtAltazoAd})
    public void comingSoonAction() {
        WhiteLabelSettingResponse.LinktoData linktoData = new WhiteLabelSettingResponse.LinktoData();
        linktoData.title = "Selfies/Selfie/Selfie";
        linktoData.value = 29;
        linktoData.help_text = "value is task type id";
        kindLinkTo("task_type", linktoData, "");
    }

    /**
     * Picks the background source in order: the local file when it exists and read permission is
     * granted, else the presenter's URI, else nothing. A missing file starts a download only with
     * write permission, and this call does not wait for it; it still falls through to the URI.
     */
    private void settingActionDashboardBackground() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            File fileBGDB = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getActionsDashboardBackground();
            if (fileBGDB == null) {
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    WhiteLabelSettingActivity.whiteLabelSettingPresenter.downloadActionsDashboardBackground();
                }
            }

            if (fileBGDB != null && ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Picasso.with(getContext()).load(fileBGDB)
                        .priority(Picasso.Priority.HIGH)
                        .noPlaceholder()
                        .into(mTarget);
            } else if (WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUriActionsDashboardBackground() != null) {
                Picasso.with(getContext())
                        .load(WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUriActionsDashboardBackground())
                        .into(mTarget);
            }

            // The height string is parsed as whole pixels and applied to both the image and its
            // frame, so "320" makes both 320 px tall; a non-numeric value makes Integer.parseInt
            // throw NumberFormatException, which nothing in this method catches.
            String height = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getHeightActionsActionDashboard();
            if (!TextUtils.isEmpty(height)) {
                int heightInPixels = Integer.parseInt(height);
                UIUtils.updateHeightLayout(ivBackgroundDashBoard, heightInPixels);
                UIUtils.updateHeightLayout(flDashBoardWhiteLabel, heightInPixels);
            }
        }
    }


    /**
     * Asks the Altazo mission API for one mission and shows the image of its first level in
     * ivAltazoAd; a result of type "Invalid", an empty chain, any exception in the callback or a
     * request exception hides the image.
     */
    public void getAltazoAd(String altazo_app_key, String altazo_app_private_token, String altazo_app_rest_key) {
        List<Long> missionIds = new ArrayList<>();
        // The search is limited to one fixed mission id.
        missionIds.add(58950L);

        Map<String, Object> params = new HashMap<>();
        // appKey is sent only when non-empty; every other parameter is always sent.
        if (!TextUtils.isEmpty(altazo_app_key)) {
            params.put("appKey", altazo_app_key);
        }
        params.put("suffix", "click_leaderboard");
        params.put("accountId", 1L);
        params.put("appVersion", new AppVersion(1, 0));
        // start 0 with limit 1 requests the first page holding a single entry.
        params.put("start", 0);
        params.put("limit", 1);
        params.put("randomize", true);
        params.put("targetedAdsOnly", false);
        params.put("missionIds", missionIds);

        // Filled inside the finished callback and read later by the ad click listener; the list
        // object itself is effectively final, which lets both lambdas capture it while its
        // contents change.
        List<GameLevelResponse> response1List = new ArrayList<>();
        Altazo.getInstance().api().missionApi().findMissions(params)
                .onFinished((type, response, isLocal, cacheInfo) -> {
                    try {
                        // An "Invalid" result type hides the ad, but the response check below
                        // still runs.
                        if ("Invalid".equals(type.name())) {
                            ivAltazoAd.setVisibility(View.GONE);
                        }

                        if (response != null) {
                            List<MissionResponse> list = response.getItem();
                            if (list != null && list.size() > 0) {
                                // Walks mission, games, packs and levels taking the first entry at
                                // each step; an empty list at any step throws
                                // IndexOutOfBoundsException, which the catch below turns into a
                                // hidden ad.
                                List<GameResponse> responseList = list.get(0).getGames().getItems();
                                List<PackResponse> packResponseList = responseList.get(0).getPacks().getItems();
                                List<GameLevelResponse> gameLevelResponseList = packResponseList.get(0).getLevels().getItems();
                                response1List.addAll(gameLevelResponseList);
                                // The first level's image becomes the ad picture.
                                Picasso.with(getContext()).load((gameLevelResponseList.get(0).getImage().getFullURL())).priority(Picasso.Priority.HIGH)
                                        .noPlaceholder().into(ivAltazoAd);

                                // Replaces the ButterKnife click binding on the image, so taps
                                // open the ad's target instead of calling comingSoonAction.
                                ivAltazoAd.setOnClickListener(view -> {
                                    // The first level's game data is a JSON string parsed into
                                    // GameDataAltazoModel, and its action field is the URL opened
                                    // outside the app.
                                    GameDataAltazoModel jsonObject1 = new Gson().fromJson(response1List.get(0).getGameData(), GameDataAltazoModel.class);
                                    String url = jsonObject1.getAction();
                                    Timber.e("--------------------------------- %s", url);
                                    Navigator.openWebExternalURL(getContext(), url);
                                });
                            }
                        }
                    } catch (Exception ex) {
                        // Parsing or indexing failures hide the ad instead of leaving an empty
                        // image.
                        Timber.e(ex);
                        ivAltazoAd.setVisibility(View.GONE);
                    }
                })
                .onException((exception, objects) -> {
                    // Request-level failures also hide the ad image.
                    Timber.e(exception);
                    ivAltazoAd.setVisibility(View.GONE);
                })
                .execute();
    }

    /**
     * Inflates the layout for the configured kind into llActionDashBoard, then applies alignment,
     * padding and title colour and fills the buttons. An empty kind or a missing container skips
     * inflation; actionDashBoard then keeps any earlier value, and the method returns if that is
     * still null.
     */
    private void settingActionDashboardItems() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            String kindLayout = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getKindActionDashBoardLayout();
            if (llActionDashBoard != null && !TextUtils.isEmpty(kindLayout)) {
                llActionDashBoard.removeAllViews();
                View itemLayout;
                switch (kindLayout) {
                    case THREE_BUTTONS_TWO_LEVEL:
                        // Inflated with a null root, so the root's layout_* attributes are dropped
                        // and addView gives it the container's default layout params.
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_3_buttons_2_levels, null);
                        break;

                    case THREE_BUTTONS_ONE_LEVEL:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_3_buttons_1_level, null);
                        break;

                    case FOUR_BUTTONS_THREE_LEVEL:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_4_buttons_3_level, null);
                        break;

                    case THREE_BUTTONS_TWO_LEVEL_STRETCH:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_3_buttons_2_levels_stretch, null);
                        break;

                    case FIVE_BUTTONS_TWO_LEVEL_ALIGN_CENTER_TEXT_BOTTOM:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_5_buttons_2_levels_align_center_text_bottom, null);
                        break;

                    case FIVE_BUTTONS_TWO_LEVEL_ALIGN_JUSTIFY_TEXT_TOP:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_5_buttons_2_levels_align_justify_text_top, null);
                        break;

                    case FIVE_BUTTONS_THREE_LEVEL_ALIGN_JUSTIFY_TEXT_TOP:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_5_buttons_3_levels_align_justify_text_top, null);
                        break;

                    case FIVE_BUTTONS_TWO_LEVEL_ALIGN_CENTER_TEXT_TOP:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_5_buttons_2_levels_align_center_text_top, null);
                        break;

                    case ONE_BUTTON_RIGHT:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_1_button_right, null);
                        break;

                    case ONE_BUTTON_CENTER:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_1_button_center, null);
                        break;

                    case TWO_BUTTONS_ONE_LEVEL:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_2_buttons_1_level, null);
                        break;

                    case EIGHT_BUTTONS_TWO_LEVEL_TEXT_TOP:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_8_buttons_2_levels_text_top, null);
                        break;

                    case EIGHT_BUTTONS_TWO_LEVEL_TEXT_BOTTOM:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_8_buttons_2_levels_text_bottom, null);
                        break;

                    case SEVEN_BUTTONS_TWO_LEVEL_TEXT_TOP:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_7_buttons_2_levels_text_top, null);
                        break;

                    case SIX_BUTTONS_TWO_LEVEL_TEXT_TOP:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_6_buttons_2_levels_text_top, null);
                        break;

                    case SIX_BUTTONS_TWO_LEVEL_TEXT_BOTTOM:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_6_buttons_2_levels_text_bottom, null);
                        break;

                    // FOUR_BUTTONS_ONE_LEVEL and any kind string not listed above both get the
                    // four-button single-row layout.
                    case FOUR_BUTTONS_ONE_LEVEL:
                    default:
                        itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_4_buttons_1_level, null);
                        break;
                }

                llActionDashBoard.addView(itemLayout);
                // The container, not the inflated child, is kept; findViewById searches
                // descendants, so the button ids inside the child are still found.
                actionDashBoard = llActionDashBoard;
            }

            if (actionDashBoard == null) {
                return;
            }

            String alignment = WhiteLabelSettingActivity.whiteLabelSettingPresenter.alignmentActionsActionDashboard();

            if (!TextUtils.isEmpty(alignment)) {
                // Gravity is set on the container and positions the inflated layout inside it.
                actionDashBoard.setGravity(getGravity(alignment));
            }

            String padding = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getPaddingActionDashboard();
            if (!TextUtils.isEmpty(padding)) {
                // Padding goes only on the side the alignment points to: "top" with "24" gives
                // setPadding(0, 24, 0, 0), "middle" zeroes all sides, and an empty or unknown
                // alignment makes getGravity return BOTTOM, giving setPadding(0, 0, 0, 24). Each
                // call resets the other three sides to 0.
                int paddingInPixels = Integer.parseInt(padding);

                if (getGravity(alignment) == Gravity.TOP) {
                    actionDashBoard.setPadding(0, paddingInPixels, 0, 0);
                } else if (getGravity(alignment) == Gravity.CENTER_VERTICAL) {
                    actionDashBoard.setPadding(0, 0, 0, 0);
                } else if (getGravity(alignment) == Gravity.BOTTOM) {
                    actionDashBoard.setPadding(0, 0, 0, paddingInPixels);
                }
            }

            String colorTxt = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getActionDashboardButtonMobileTextColor();
            if (!TextUtils.isEmpty(colorTxt)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                txtTitleActionBoard.setTextColor(Color.parseColor(colorTxt));
            }

            // Buttons are filled only after the container's alignment, padding and title colour
            // are set.
            kindIOfLayout(kindLayout);
        }
    }

    /**
     * Maps button ids 1 to 8 to configured positions 0 to 7; itemButton skips null views and
     * positions past the end of the configured list, so a six-button layout with four configured
     * entries fills only slots 1 to 4.
     */
    private void kindIOfLayout(String kindLayout) {
        ActionDashBoardView item1 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_1);
        itemButton(item1, 0);
        ActionDashBoardView item2 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_2);
        itemButton(item2, 1);
        ActionDashBoardView item3 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_3);
        itemButton(item3, 2);
        ActionDashBoardView item4 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_4);
        itemButton(item4, 3);

        ActionDashBoardView item5 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_5);
        itemButton(item5, 4);
        ActionDashBoardView item6 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_6);
        itemButton(item6, 5);
        ActionDashBoardView item7 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_7);
        itemButton(item7, 6);
        ActionDashBoardView item8 = actionDashBoard.findViewById(R.id.item_action_dashboard_button_8);
        itemButton(item8, 7);
    }

    /**
     * true shows the training row and the two-level arrangement; false hides training and the
     * learn frame and shows the single-row arrangement.
     */
    public void setCognifitTraining(boolean isCognifitTraining) {
        if (isCognifitTraining) {
            setupCognifitDashboard();
        } else {
            llTraining.setVisibility(View.GONE);
            imgLearn.setVisibility(View.VISIBLE);
            fmLearn.setVisibility(View.GONE);
            actionOneLevelView.setVisibility(View.VISIBLE);
            actionSecondLevelView.setVisibility(View.GONE);
        }
    }

    private void setupCognifitDashboard() {
        llTraining.setVisibility(View.VISIBLE);
        imgLearn.setVisibility(View.VISIBLE);
        fmLearn.setVisibility(View.GONE);

        actionOneLevelView.setVisibility(View.GONE);
        actionSecondLevelView.setVisibility(View.VISIBLE);

        // Height in dp shared by the brain background and the action layout; the business-action
        // block gets a top margin of the same value so it starts right below them. At density 2.0,
        // 290 dp becomes 580 px and the 210 dp block 420 px.
        int hShapeLearnBG = 290;
        // RelativeLayout params here assume ivBrainBackGround sits in a RelativeLayout, while the
        // two blocks below use FrameLayout params for a FrameLayout parent.
        RelativeLayout.LayoutParams paramShapeLearnBG = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertDIPToPixels(hShapeLearnBG));
        ivBrainBackGround.setLayoutParams(paramShapeLearnBG);
        ivBrainBackGround.setImageResource(R.drawable.img_brainactions_bg_bandw);

        FrameLayout.LayoutParams paramActionLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertDIPToPixels(hShapeLearnBG));
        actionLayoutAllysian.setLayoutParams(paramActionLayout);

        FrameLayout.LayoutParams paramBusinessAction = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertDIPToPixels(210));
        paramBusinessAction.topMargin = convertDIPToPixels(hShapeLearnBG);
        bussinessActionView.setLayoutParams(paramBusinessAction);
    }

    /**
     * Treats its argument as dp despite the name and scales it by screen density; the cast
     * truncates, so 290 dp at density 2.625 gives 761.25, returned as 761.
     */
    private int convertDIPToPixels(int pixels) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                pixels, getResources().getDisplayMetrics());
    }

    /**
     * "middle", "top" and "bottom" map to Gravity constants; null, empty and any other string fall
     * to the default and give BOTTOM.
     */
    private int getGravity(String gravity) {
        int gravityInt;
        switch (gravity == null ? "" : gravity) {
            case "middle":
                gravityInt = Gravity.CENTER_VERTICAL;
                break;

            case "top":
                gravityInt = Gravity.TOP;
                break;

            case "bottom":
            default:
                gravityInt = Gravity.BOTTOM;
                break;
        }
        return gravityInt;
    }

    /**
     * Fills one button from the configured entry at position: icon, icon tint, title, text colour,
     * ring visibility and ring shape, then its click handler. Nothing happens unless the presenter
     * exists and its list has more than position entries, so a list of three leaves positions 3
     * and up untouched.
     */
    private void itemButton(ActionDashBoardView actionItem, int position) {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null
                && WhiteLabelSettingActivity.whiteLabelSettingPresenter.getActionsDashboardButtons() != null
                && WhiteLabelSettingActivity.whiteLabelSettingPresenter.getActionsDashboardButtons().size() > position) {

            if (actionItem != null) {
                WhiteLabelSettingResponse.ActionsDashboardButtons item = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getActionsDashboardButtons().get(position);

                ImageView dashboardImage = actionItem.ivDashboard;
                if (dashboardImage != null) {
                    // Same source order as the background: local file with read permission, else
                    // URI; a missing file starts a download only when write permission is granted.
                    File file = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getLocalImageActionsDashboardButtons(position);
                    if (file == null) {
                        if (ContextCompat.checkSelfPermission(getContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                            WhiteLabelSettingActivity.whiteLabelSettingPresenter.downloadActionsDashboardButtons(position);
                        }
                    }

                    if (file != null && ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        Picasso.with(getContext()).load(file).into(dashboardImage);
                    } else if (WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUriActionsDashboardButtons(position) != null) {
                        Picasso.with(getContext())
                                .load(WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUriActionsDashboardButtons(position))
                                .into(dashboardImage);
                    }

                    // The tint stays on the view, so it also colours an image Picasso delivers
                    // after this line.
                    if (!TextUtils.isEmpty(WhiteLabelSettingActivity.whiteLabelSettingPresenter.getIconColorActionDashBoard())) {
                        dashboardImage.setColorFilter(Color.parseColor(WhiteLabelSettingActivity.whiteLabelSettingPresenter.getIconColorActionDashBoard()));
                    }
                }

                TextView txtTitleActionDashBoard = actionItem.txtDashboard;
                if (txtTitleActionDashBoard != null) {
                    // A null title keeps the text from the inflated layout.
                    if (item != null && item.title != null) {
                        txtTitleActionDashBoard.setText(item.title);
                    }

                    if (!TextUtils.isEmpty(WhiteLabelSettingActivity.whiteLabelSettingPresenter.getActionDashboardButtonMobileTextColor())) {
                        txtTitleActionDashBoard.setTextColor(Color.parseColor(WhiteLabelSettingActivity.whiteLabelSettingPresenter.getActionDashboardButtonMobileTextColor()));
                    }
                }

                ImageView backgroundDashboard = actionItem.ivBackgroundDashBoard;
                if (backgroundDashboard != null) {
                    // Ring visibility works through alpha: exactly "on" gives 1, any other
                    // non-empty value gives 0, and an empty value leaves the layout's alpha.
                    if (!TextUtils.isEmpty(WhiteLabelSettingActivity.whiteLabelSettingPresenter.getEnableRingActionDashBoard())) {

                        backgroundDashboard.setAlpha("on".equals(WhiteLabelSettingActivity.whiteLabelSettingPresenter.getEnableRingActionDashBoard())
                                ? 1f : 0f);
                    }

                    // A ring drawable is built only when both colour and width are configured.
                    if (!TextUtils.isEmpty(WhiteLabelSettingActivity.whiteLabelSettingPresenter.getRingColorActionDashBoard())
                            && !TextUtils.isEmpty(WhiteLabelSettingActivity.whiteLabelSettingPresenter.getWidthRingActionDashBoard())) {

                        backgroundDashboard.setImageDrawable(UIUtils.getShapeImageViewStrokeColor(backgroundDashboard,
                                WhiteLabelSettingActivity.whiteLabelSettingPresenter.getRingColorActionDashBoard(),
                                WhiteLabelSettingActivity.whiteLabelSettingPresenter.getWidthRingActionDashBoard()));
                    }

                    // Analytics are sent on every tap, even when the item has no link and nothing
                    // else follows.
                    backgroundDashboard.setOnClickListener(view -> {
                        AltazoManager.getInstance().sendAnalytics
                                ("Usage", "Platform Actions_Dashboard Button", "Clicked");
                        if (item != null && item.linkto != null && item.linkto.value != null) {
                            // linkto.value is the kind string kindLinkTo switches on; linkto_data
                            // and linkto_url carry the data that kind needs.
                            kindLinkTo(item.linkto.value, item.linkto_data, item.linkto_url);
                        }
                    });
                }

                // Only "action" links with a value of 0 or more are recorded; values of -1 and
                // below are left out.
                if (item != null && item.linkto != null
                        && item.linkto.value != null
                        && item.linkto.value.equals("action")
                        && item.linkto_data != null
                        && item.linkto_data.value > -1) {
                    listIdActions.add(item.linkto_data.value);
                }
            }
        }
    }

    /**
     * Dispatches a link kind to the matching listener callback; an unknown kind or a null listener
     * does nothing. Kinds that need data check it first: "action" and "task_type" need
     * linkto_data, the URL kinds need a non-empty url, and "email_support" needs a support email.
     */
    private void kindLinkTo(String kind, WhiteLabelSettingResponse.LinktoData linkto_data, String url) {
        switch (kind) {
            case "action":
                if (linkto_data != null) {
                    if (listener != null) {
                        // Action links pass only the id; the name argument is always empty from
                        // this class.
                        listener.onLinkTo(linkto_data.value, "");
                    }
                }
                break;

            case "contacts":
                if (listener != null) {
                    listener.onContactClick(kind);
                }
                break;

            case "profile":
                if (listener != null) {
                    listener.onProfileClick();
                }
                break;

            case "channels":
                if (listener != null) {
                    listener.onChannelClick(kind);
                }
                break;

            case "training":
                if (listener != null) {
                    listener.onTrainingClick(kind);
                }
                break;

            case "coming":
                if (listener != null) {
                    listener.onComingSoonClick();
                }
                break;

            case "next_available_lesson":
                if (listener != null) {
                    listener.onNextAvailableLesson();
                }
                break;

            case "chat":
                if (listener != null) {
                    listener.onChatClick(kind);
                }
                break;

            case "task_type":
                if (listener != null && linkto_data != null) {
                    Log.e("Selfie", linkto_data.title + " - " + linkto_data.value);
                    listener.onSelfieClick(linkto_data);
                }
                break;

            case "share_the_app":
                if (listener != null) {
                    listener.onShareClick();
                }
                break;

            case "set-interests":
                if (listener != null) {
                    listener.onInterestsClick();
                }
                break;

            case "tags":
                if (listener != null) {
                    listener.onTagsClick(kind);
                }
                break;

            case "notification_center":
                if (listener != null) {
                    listener.onNotificationCenter();
                }
                break;

            case "email_support":
                // getSupportEmailSubject never returns null, falling back to an empty string, so
                // only a missing email can block this branch.
                if (listener != null &&
                        getSupportEmail() != null && getSupportEmailSubject() != null) {
                    listener.onSupportEmailClick(getSupportEmail(), getSupportEmailSubject());
                }
                break;

            case "external_url":
                if (listener != null && !TextUtils.isEmpty(url)) {
                    listener.onExternalUrlClick(url);
                }
                break;

            case "internal_url":
                if (listener != null && !TextUtils.isEmpty(url)) {
                    listener.onInternalUrlClick(url);
                }
                break;

            case "change-ecosystem":
                if (listener != null) {
                    // linkto_data is passed on without a null check, so the callback may receive
                    // null.
                    listener.onChangeEcosystems(linkto_data);
                }
                break;
        }
    }

    /**
     * Returns null when there is no presenter or no configured email.
     */
    private String getSupportEmail() {
        String supportEmail = null;
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null
                && WhiteLabelSettingActivity.whiteLabelSettingPresenter.getSupportEmail() != null) {

            supportEmail = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getSupportEmail();
        }
        return supportEmail;
    }

    /**
     * Defaults to an empty subject rather than null, so a missing subject still lets the email
     * callback run.
     */
    private String getSupportEmailSubject() {
        String subject = "";
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null
                && WhiteLabelSettingActivity.whiteLabelSettingPresenter.getSupportEmailSubject() != null) {

            subject = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getSupportEmailSubject();
        }
        return subject;
    }

    /**
     * Until this is called every listener-based tap is ignored.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The label shrinks to size 12 once the number has more than four characters, as with 10000 or
     * -1000 where the minus sign counts. Zero and negative values hide the label and dim the ring
     * to alpha 0.3. The brain background is then chosen from this same value.
     */
    public void setNutritionValue(int percent) {
        if (String.valueOf(percent).length() > 4) {
            txtNutritionValue.setTextSize(12);
        }

        txtNutritionValue.setVisibility(percent > 0 ? View.VISIBLE : View.GONE);
        txtNutritionValue.setText(String.format("%s%%", String.valueOf(percent)));
        pbNutrition.setAlpha(percent > 0 ? 1 : 0.3f);
        pbNutrition.setProgressWithAnimation(percent, DURATION_ANIMATION);
        setupBackground(percent);
    }

    /**
     * Picks one of four drawables from two flags: 100 or more selects a color drawable and less
     * selects a bandw one, and isCognifitVisible false selects the non_cognifit variant. For
     * example 100 with isCognifitVisible false loads img_brainactions_bg_color_non_cognifit.
     */
    private void setupBackground(int percent) {
        boolean isMaxPercent = percent >= 100;
        int drawableID;
        if (isMaxPercent && isCognifitVisible) {
            drawableID = R.drawable.img_brainactions_bg_color;
        } else if (isMaxPercent && !isCognifitVisible) {
            drawableID = R.drawable.img_brainactions_bg_color_non_cognifit;
        } else if (!isMaxPercent && !isCognifitVisible) {
            drawableID = R.drawable.img_brainactions_bg_bandw_non_cognifit;
        } else {
            drawableID = R.drawable.img_brainactions_bg_bandw;
        }

        Picasso.with(getContext()).load(drawableID).noPlaceholder().into(ivBrainBackGround);
    }

    /**
     * Same label rules as setNutritionValue; the ring is animated and then set GONE, so only the
     * label is visible.
     */
    public void setLearnValue(int percent) {
        if (String.valueOf(percent).length() > 4) {
            txtLearnValue.setTextSize(12);
        }

        txtLearnValue.setVisibility(percent > 0 ? View.VISIBLE : View.GONE);
        txtLearnValue.setText(String.format("%d%%", percent));
        pbLearn.setAlpha(percent > 0 ? 1 : 0.3f);
        pbLearn.setProgressWithAnimation(percent, DURATION_ANIMATION);
        pbLearn.setVisibility(View.GONE);
    }

    /**
     * Values above 100 wrap the ring with percent % 100 while the label keeps the full value: 150
     * shows "150%" with the ring at 50, 200 leaves the ring at 0, and exactly 100 fills it.
     */
    public void setDailyValue(int percent) {
        if (String.valueOf(percent).length() > 4) {
            txtDailyValue.setTextSize(12);
        }

        txtDailyValue.setVisibility(percent > 0 ? View.VISIBLE : View.GONE);
        txtDailyValue.setText(String.format("%d%%", percent));
        pbDaily.setAlpha(percent > 0 ? 1 : 0.3f);

        int percentProgress = percent;

        if (percent > 100) {
            percentProgress = percent % 100;
            pbDaily.setProgressWithAnimation(percentProgress, DURATION_ANIMATION);
        } else {
            pbDaily.setProgressWithAnimation(percentProgress, DURATION_ANIMATION);
        }
    }

    /**
     * Same wrap rule as setDailyValue, so 130 shows "130%" with the ring at 30.
     */
    public void setWeeklyValue(int percent) {
        if (String.valueOf(percent).length() > 4) {
            txtWeeklyValue.setTextSize(12);
        }

        txtWeeklyValue.setVisibility(percent > 0 ? View.VISIBLE : View.GONE);
        txtWeeklyValue.setText(String.format("%d%%", percent));
        pbWeekly.setAlpha(percent > 0 ? 1 : 0.3f);

        int percentProgress = percent;

        if (percent > 100) {
            percentProgress = percent % 100;
            pbWeekly.setProgressWithAnimation(percentProgress, DURATION_ANIMATION);
        } else {
            pbWeekly.setProgressWithAnimation(percentProgress, DURATION_ANIMATION);
        }
    }

    /**
     * Same wrap rule as setDailyValue, applied to the monthly ring.
     */
    public void setMonthlyValue(int percent) {
        if (String.valueOf(percent).length() > 4) {
            txtMonthlyValue.setTextSize(12);
        }

        txtMonthlyValue.setVisibility(percent > 0 ? View.VISIBLE : View.GONE);
        txtMonthlyValue.setText(String.format("%d%%", percent));
        pbMonthly.setAlpha(percent > 0 ? 1 : 0.3f);

        int percentProgress = percent;

        if (percent > 100) {
            percentProgress = percent % 100;
            pbMonthly.setProgressWithAnimation(percentProgress, DURATION_ANIMATION);
        } else {
            pbMonthly.setProgressWithAnimation(percentProgress, DURATION_ANIMATION);
        }
    }

    /**
     * The percentage labels act as buttons; each handler forwards to the listener only when one is
     * set.
     */
    @OnClick(R.id.txtNutritionValue)
    public void onNutritionClick() {
        if (listener != null) {
            listener.onNutritionViewClick();
        }
    }

    /**
     * Learn label taps go to onNextAvailableLesson rather than to a learn-specific callback.
     */
    @OnClick(R.id.txtLearnValue)
    public void onLearnClick() {
        if (listener != null) {
            listener.onNextAvailableLesson();
        }
    }

    @OnClick(R.id.txtTrainingValue)
    public void onTrainingClick() {
        if (listener != null) {
            listener.onTrainingViewClick();
        }
    }

    /**
     * The daily label reports through onBodyViewClick.
     */
    @OnClick(R.id.txtDailyValue)
    public void onDailyClick() {
        if (listener != null) {
            Timber.d("run onDailyClick pbDaily");
            listener.onBodyViewClick();
        }
    }

    @OnClick(R.id.txtWeeklyValue)
    public void onWeeklyClick() {
        if (listener != null) {
            listener.onWeeklyClick();
        }
    }

    @OnClick(R.id.txtMonthlyValue)
    public void onMonthlyClick() {
        if (listener != null) {
            listener.onMonthlyClick();
        }
    }

    /**
     * Cancels any pending load into mTarget and drops the reference, so a later onBitmapLoaded
     * cannot reach this view.
     */
    public void cancel() {
        Picasso.with(getContext()).cancelRequest(mTarget);
        mTarget = null;
    }

    /**
     * Only stores the flag for setupBackground; nothing is redrawn here, so it takes effect on the
     * next setNutritionValue call.
     */
    public void isVisibleBusinessActions(boolean isVisible) {
        isCognifitVisible = isVisible;
    }

    /**
     * Receives the taps this view forwards, from configured buttons through kindLinkTo and from
     * the percentage labels through the OnClick handlers; callbacks taking a kind string get the
     * kind that matched, such as "chat" for onChatClick.
     */
    public interface Listener {
        void onBodyViewClick();

        void onMonthlyClick();

        void onWeeklyClick();

        void onNutritionViewClick();

        void onTrainingViewClick();

        /**
         * idAction is the linkto_data.value of an "action" button.
         */
        void onLinkTo(int idAction, String idName);

        /**
         * Receives the link data of a "task_type" entry, including the fixed one built by
         * comingSoonAction.
         */
        void onSelfieClick(WhiteLabelSettingResponse.LinktoData linkto_data);

        void onComingSoonClick();

        void onShareClick();

        void onContactClick(String kind);

        void onProfileClick();

        void onChatClick(String kind);

        void onInterestsClick();

        void onTagsClick(String kind);

        void onNotificationCenter();

        /**
         * Raised both by the "next_available_lesson" link kind and by a tap on the learn
         * percentage.
         */
        void onNextAvailableLesson();

        void onSupportEmailClick(String email, String subject);

        void onExternalUrlClick(String url);

        void onInternalUrlClick(String url);

        void onChannelClick(String kind);

        void onTrainingClick(String kind);

        void onChangeEcosystems(WhiteLabelSettingResponse.LinktoData linkto_data);
    }

}
