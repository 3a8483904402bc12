/*
 * Shows channel lists in a two-page ViewPager that a segmented radio control switches, with a
 * search box that filters whichever page is visible. Typed text, tab taps and page swipes all lead
 * to filterChannel, which hands the query to the current ChannelTabsFragment. Each onResume builds
 * a new presenter that fetches the branding colour, and renderBrandingColor uses it to tint the
 * tabs and the cancel text. A white-label receiver is built with this activity, registered in
 * onCreate and unregistered in onDestroy, and updateWL runs the colour fetch again.
 */
package com.belredex.allysian.ui.channel;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ChannelActivity extends BaseActivity implements ListenerUpdateWL, ChannelActivityView,
        ChatNoficationView.ChangeFocusListener {

    /**
     * Built with this activity as its ListenerUpdateWL. It is set back to null after
     * unregistering, so unregisterBroadcast never unregisters it twice.
     */
    private UpdateWLSetting broadCast;
    /**
     * Replaced on every onResume, and the old instance is destroyed before the new one is created.
     */
    private ChannelActivityPresenter channelActivityPresenter;
    private ChannelFragmentPagerAdapter channelFragmentPagerAdapter;

    @BindView(R.id.segmentedTabsFollow)
    SegmentedGroup segmentedTabsFollow;
    @BindView(R.id.vpChannelList)
    ViewPager viewPager;
    @BindView(R.id.layout_header_channels)
    LinearLayout layoutHeaderChannels;
    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;
    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.ivBackChannels)
    ImageView ivBackChannels;
    @BindView(R.id.txtCancel)
    AppCompatTextView txtCancel;

    /**
     * Taken from the launching intent's extras; it stays null when the extra is absent.
     */
    private String name_tag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel_new);
        registerBroadcast();
        // Binding must come before the setup calls below, because they all use the bound views.
        ButterKnife.bind(this);
        eventKeyBoard();
        setupViewPager();
        setupSegmentedControl();

        AltazoManager.getInstance().sendAnalytics("Usage", "Channels", "Loaded");

        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = getIntent().getExtras();
            if (bundle != null){
                if (bundle.containsKey("name_tag")){
                    name_tag = bundle.getString("name_tag");

                    // Only this tag reveals the channel header; otherwise it keeps the visibility
                    // set in the layout.
                    if (name_tag.equals("ActionsFragment")){
                        layoutHeaderChannels.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        txtSearch.setText(R.string.search_private_tags);
        edtSearch.setHint(R.string.search_private_tags);
        setColorFilterWhiteLabel(ivBackChannels);

        List<String> badgeKey = new ArrayList<>();
        badgeKey.add("complete");
        setBadgeKeys(badgeKey);
    }

    private void setupViewPager() {
        channelFragmentPagerAdapter = new ChannelFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(channelFragmentPagerAdapter);
        // Keeps the tabs in step with swipes: page n checks radio child n, so child order must
        // match page order. Checking a child fires the segmented listener, which selects the same
        // page again and re-filters it with the current query.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) segmentedTabsFollow.getChildAt(position)).setChecked(true);
            }
        });
    }

    private void eventKeyBoard() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-filters the visible tab with the whole current text, not just
                // the changed characters.
                filterChannel(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only the fragment on the visible page gets the query. The size check skips filtering before
     * the adapter has created any fragment.
     */
    private void filterChannel(String key){
        List<Fragment> fragments = channelFragmentPagerAdapter.getFragmentList();
        if (fragments.size() > 0) {
            ((ChannelTabsFragment)fragments.get(viewPager.getCurrentItem())).filterTabFragment(key);
        }
    }

    private void setupSegmentedControl() {
        // rbAll selects page 0 and rbFollowing selects page 1; any other id only re-filters.
        segmentedTabsFollow.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbAll:
                    viewPager.setCurrentItem(0);
                    edtSearch.setEnabled(true);
                    break;
                case R.id.rbFollowing:
                    viewPager.setCurrentItem(1);
                    edtSearch.setEnabled(true);
                    break;
            }

            // Applies the query to the page now in view, so "news" typed on All also filters
            // Following after a switch.
            filterChannel(edtSearch.getText().toString());
        });
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed before the base class tears down.
        unregisterBroadcast();
        super.onDestroy();
        channelActivityPresenter.destroy();
    }

    @OnClick(R.id.ivBackChannels)
    public void onCancelClick() {
        onBackPressed();
    }

    /**
     * Swaps the search placeholder row for the edit row, focuses the field and opens the keyboard
     * on it.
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
        // Clearing the text also fires the TextWatcher; the placeholder row then returns and the
        // keyboard hides.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        filterChannel("");
        UIUtils.hideSoftKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        // When this activity is hosted inside MainActivity, back is routed there: an open menu is
        // closed first, otherwise MainActivity's exitApp runs. A standalone instance uses the
        // default back handling.
        if (getParent() instanceof MainActivity) {
            if (((MainActivity) getParent()).isMenuOpen()) {
                ((MainActivity) getParent()).closeMenu();
            } else {
                ((MainActivity) getParent()).exitApp();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.e("ChannelActivity");
        initPresenter();
    }

    /**
     * Destroying the previous presenter cancels its subscription and detaches this view. A new use
     * case is then wired with its own repository and executors, and the colour fetch starts.
     */
    private void initPresenter() {
        if (channelActivityPresenter != null) {
            channelActivityPresenter.destroy();
        }
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository, new JobExecutor(), new UIThread());
        channelActivityPresenter = new ChannelActivityPresenter(getBrandingColor);
        channelActivityPresenter.initialize();
        channelActivityPresenter.setView(this);
    }

    @Override
    public void onChangeFocus(boolean isBottom) {

    }

    private void registerBroadcast() {
        // The receiver hears only this action string.
        IntentFilter filter = new IntentFilter("com.belredex.allysian.update.wl");
        // An existing receiver object is reused instead of creating another.
        if (broadCast == null) {
            broadCast = new UpdateWLSetting(this);
        }
        registerReceiver(broadCast, filter);
    }

    private void unregisterBroadcast() {
        if (broadCast != null) {
            unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    @Override
    public void renderBrandingColor(String color) {
        // The string must be a form Color.parseColor accepts, such as "#3F51B5"; otherwise
        // parseColor throws IllegalArgumentException. The invalidate calls force both views to
        // redraw with the new tint.
        segmentedTabsFollow.setTintColor(Color.parseColor(color));
        txtCancel.setTextColor(Color.parseColor(color));
        segmentedTabsFollow.invalidate();
        txtCancel.invalidate();
    }

    @Override
    public void renderWinBadge(List<WinBadge> winBadges) {
        // Opens one badge detail dialog per badge, keyed by the badge's id, in list order.
        for (WinBadge badge : winBadges) {
            DialogFactory.showBadgeDetailDialog(badge.badge.id, getSupportFragmentManager());
        }
    }

    @Override
    public void updateWL() {
        // Creates the presenter if onResume has not yet done so. In that case initPresenter has
        // already started one fetch, so initialize below starts a second.
        if (channelActivityPresenter == null) {
            initPresenter();
        }
        channelActivityPresenter.initialize();
    }
}
