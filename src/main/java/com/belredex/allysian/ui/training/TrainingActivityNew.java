/*
 * Shows the training levels as tabs over a ViewPager, with a banner image for the selected level
 * and a search box that filters the current tab. onCreate binds a TrainingPresenter, calls
 * showLocalData and then callGetTrainingLevels, registers the update broadcast and subscribes to
 * the RxBus. showContentTabLayoutUi is the View callback that receives the level list. It builds
 * the pager adapter and custom tab views, then loads the banner for level 0. Tab selection reloads
 * the banner from TrainingPresenter.gettLevels() and moves the pager. onDestroy releases the
 * receiver, the bus subscription, the presenter binding and the image loader cache.
 */
package com.belredex.allysian.ui.training;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.event_bus.rxbus.RxBusPublishBehavior;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.home.FinishTrainingEvent;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.ui.view.SimpleTabSelectedListener;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

public class TrainingActivityNew extends BaseActivity implements TrainingPresenter.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.vpTraining)
    ViewPager vpTraining;

    @BindView(R.id.imageTraining)
    ImageView imageTraining;

    @BindView(R.id.training_loading)
    ProgressBar loading;

    @BindView(R.id.layout_header_training)
    LinearLayout layoutHeaderTraining;

    @BindView(R.id.txtTitle)
    AppCompatTextView txtTitle;

    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;

    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;

    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;

    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;

    @BindView(R.id.txtCancel)
    AppCompatTextView txtCancel;

    private ImageLoader imageLoader;
    private int bannerHeight;
    private int screenWith;
    /**
     * Index of the previously selected tab, so reselecting the same tab does not reload the
     * banner.
     */
    private int lastTabIndex = 0;
    /**
     * Taken from the "name_tag" intent extra; the value "ActionsFragment" makes onCreate show the
     * header with its title.
     */
    private String name_tag = null;
    private TrainingFragmentPagerAdapter trainingFragmentPagerAdapter;
    private TrainingPresenter trainingPresenter;
    private UpdateWLSetting updateWLBroadCast;
    /**
     * Holds the bus Subscription's unsubscribe as a Runnable, so onDestroy can end the
     * subscription without keeping the Subscription type.
     */
    private Runnable busDisposer;

    /**
     * Listens for the "com.belredex.allysian.update.wl" broadcast. The receiver is created once
     * and reused if registration runs again.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter("com.belredex.allysian.update.wl");
        if (updateWLBroadCast == null) {
            updateWLBroadCast = new UpdateWLSetting(this);
        }
        getContext().registerReceiver(updateWLBroadCast, filter);
    }

    /**
     * Nulling the field makes a second call do nothing and makes a later registerBroadcast create
     * a new receiver.
     */
    private void unregisterBroadcast() {
        if (updateWLBroadCast != null) {
            getContext().unregisterReceiver(updateWLBroadCast);;
            updateWLBroadCast = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
        if (busDisposer != null) {
            busDisposer.run();
            busDisposer = null;
        }
        trainingFragmentPagerAdapter = null;
        // Unbinds before the presenter reference is dropped; onCreate always sets
        // trainingPresenter, so it is non-null here.
        trainingPresenter.unbindView(this);
        trainingPresenter = null;
        if (imageLoader != null) {
            imageLoader.clearCache();
            imageLoader = null;
        }
        System.gc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traning_activity_new);

        AltazoManager.getInstance().sendAnalytics("Usage","Training","Loaded");
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("name_tag")) {
                    name_tag = bundle.getString("name_tag");
                    if (name_tag.equals("ActionsFragment")) {
                        layoutHeaderTraining.setVisibility(View.VISIBLE);
                        txtTitle.setText(getResources().getString(R.string.header_training));
                    }
                }
            }
        }

        // The watcher is attached before any adapter exists; filterTraining returns early while
        // trainingFragmentPagerAdapter is null.
        eventKeyBoard();

        txtSearch.setText(R.string.search_private_tags);
        edtSearch.setHint(R.string.search_private_tags);

        ServerAPI serverAPI = Dependencies.getServerAPI();
        List<String> levelKeys = new ArrayList<>();
        levelKeys.add("complete");
        setBadgeKeys(levelKeys);
        TrainingDataRepository trainingDataRepository = new TrainingDataRepository(serverAPI);
        trainingPresenter = new TrainingPresenter(trainingDataRepository);
        trainingPresenter.bindView(this);
        // Local data is shown before the network request is issued, so stored levels can fill the
        // tabs before the response arrives.
        trainingPresenter.showLocalData();
        trainingPresenter.callGetTrainingLevels();
        setColorFilterWhiteLabel(txtCancel);
        registerBroadcast();
        // subscribe returns a Subscription; its unsubscribe method reference is what busDisposer
        // stores.
        busDisposer = RxBusPublishBehavior.getInstance().toObservable().subscribe(event -> {
            if (event instanceof FinishTrainingEvent) {
                finish();
            }
        }, error -> {
            error.printStackTrace();
        })::unsubscribe;
    }

    /**
     * Runs on every showContentTabLayoutUi call, so each new level list gets a new adapter, pager
     * listener and tab listener.
     */
    private void setupUI() {
        vpTraining.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        trainingFragmentPagerAdapter = new TrainingFragmentPagerAdapter(getSupportFragmentManager());
        vpTraining.setAdapter(trainingFragmentPagerAdapter);
        tabLayout.setupWithViewPager(vpTraining);

        screenWith = UIUtils.getScreenWidth(this);
        bannerHeight = getResources().getDimensionPixelSize(R.dimen.imageChannelPostDetail);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();

        tabLayout.setOnTabSelectedListener(new SimpleTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: moving from tab 0 to tab 2 reloads the banner for level 2 and sets
                // lastTabIndex to 2. Reselecting tab 2 only moves the pager.
                int position = tab.getPosition();
                if (lastTabIndex != position) {
                    if (TrainingPresenter.gettLevels() != null) {
                        loadImageHeader(tabLayout.getSelectedTabPosition());
                    }
                }
                lastTabIndex = position;
                vpTraining.setCurrentItem(position);
            }
        });
    }

    private void eventKeyBoard() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterTraining(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Only the fragment at the pager's current item receives the query. The cast requires every
     * page to be a TabsTrainingFragment, which TrainingFragmentPagerAdapter.setLevels guarantees.
     */
    private void filterTraining(String query) {
        if (trainingFragmentPagerAdapter != null) {
            List<Fragment> fragmentList = trainingFragmentPagerAdapter.getFragmentList();
            if (fragmentList != null) {
                TabsTrainingFragment trainingFragment = (TabsTrainingFragment) fragmentList.get(vpTraining.getCurrentItem());
                trainingFragment.filterTabFragment(query);
            }
        }
    }

    /**
     * position indexes the presenter's level list, so it must be below that list's size. The
     * medium image name replaces the full one whenever it is non-empty.
     */
    private void loadImageHeader(int position) {
        List<TLevel> tLevels = TrainingPresenter.gettLevels();
        if (tLevels != null && tLevels.size() > 0) {
            TLevel level = tLevels.get(position);
            String imageUrl = AWSUtils.getUri(level.image_path, level.image_name).toString();
            String imageUrlMid = level.image_name_med;
            if (!TextUtils.isEmpty(imageUrlMid)) {
                imageUrl = AWSUtils.getUri(level.image_path, level.image_name_med).toString();
            }
            float vRad = 0;
            try {
                vRad = Float.parseFloat(level.image_vrad);
            } catch (Exception e) {
            }
            AWSUtils.displayImage(TrainingActivityNew.this, imageTraining, imageUrl);
        }
    }

    /**
     * The tab count comes from the adapter, which has one fragment per level, so tLevels.get(i)
     * stays in range.
     */
    @Override
    public void showContentTabLayoutUi(List<TLevel> tLevels) {
        setupUI();
        trainingFragmentPagerAdapter.setLevels(tLevels);
        float textWidths = 0.0f;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tab_text, null);
            tv.setText(tLevels.get(i).title);
            textWidths += getWidthText(tLevels.get(i).title);
            tv.setSelected((i == vpTraining.getCurrentItem()) ? true : false);
            tabLayout.getTabAt(i).setCustomView(tv);
        }
        // Example: three titles measuring 200, 250 and 300 px sum to 750 px. On a 1080 px wide
        // screen that fits, so tabs are fixed and all pages are kept alive; otherwise the tabs
        // scroll.
        if (textWidths <= getResources().getDisplayMetrics().widthPixels) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            vpTraining.setOffscreenPageLimit(tabLayout.getTabCount());
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        loadImageHeader(0);
    }

    /**
     * Approximates a tab title's width in pixels using a default Paint at 17 dp. At density 2 the
     * text size is 34 px.
     */
    private float getWidthText(String text) {
        Paint p = new Paint();
        float fontSize = 17 * getContext().getResources().getDisplayMetrics().density;
        p.setTextSize(fontSize);
        return p.measureText(text);
    }

    @Override
    public void showLoadingUi() {
        // Wrapped in runOnUiThread so the presenter may call these from any thread.
        runOnUiThread(() -> {
            loading.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void hideLoadingUi() {
        runOnUiThread(() -> {
            loading.setVisibility(View.GONE);
        });
    }

    @Override
    public void showErrorUi() {
        runOnUiThread(() -> {
            Toast.makeText(TrainingActivityNew.this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Swaps the collapsed search row for the edit row, then focuses the field and opens the
     * keyboard.
     */
    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        // Clearing the text and calling filterTraining with an empty query leaves the current tab
        // unfiltered.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        String text = "";
        filterTraining(text);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.ivBackChannels)
    public void onCancelClick() {
        onBackPressed();
    }

    @Override
    public void updateWL() {
        // Re-requests the levels after the update broadcast.
        trainingPresenter.callGetTrainingLevels();
    }
}
