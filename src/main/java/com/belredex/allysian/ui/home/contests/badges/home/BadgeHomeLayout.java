/*
 * Compound view that pages a user's badges across achievement, training and prize tabs, switched
 * with a segmented radio group instead of swiping. Inflation binds the views and wires the tab
 * listener. setUserId and setAdapter then create the fragments and the adapter. When the adapter
 * first returns page 0, it calls isReady, which builds the repositories, use cases and presenter
 * and starts loading badges and the branding colour. The presenter calls back into renderBadges
 * and renderMainColor. The fragment list is shared with the adapter, so changes to it alter the
 * page count.
 */
package com.belredex.allysian.ui.home.contests.badges.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.model.BadgeHome;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.view.DisableSwipeViewPager;
import com.belredex.allysian.utils.Navigator;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BadgeHomeLayout extends ConstraintLayout implements BadgeView, BadgeHomeLayoutFragmentAdapter.BadgesFragmentAdapterListener {

    /**
     * These constants serve both as pager positions and as list indices, so setAdapter must add
     * fragments in the order achievements, training, prizes.
     */
    private static final int TAB_POSITION_ACHIEVEMENTS = 0;
    private static final int TAB_POSITION_TRAINING = 1;
    private static final int TAB_POSITION_PRIZES = 2;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.segmentedUiView)
    SegmentedGroup segmentGroup;
    @BindView(R.id.txtSeeAll)
    ImageButton txtSeeAll;
    @BindView(R.id.viewPager)
    DisableSwipeViewPager viewPager;
    @BindView(R.id.txtBunnyBrags)
    TextView title;

    @BindView(R.id.rbBadges)
    RadioButton actionTab;
    @BindView(R.id.rbRewards)
    RadioButton prizeTab;
    @BindView(R.id.rbCourses)
    RadioButton trainigTab;

    private HashMap<String, String> mapInfoItems;
    /**
     * The last tab chosen; updateUISegmentGroup restores it on every render.
     */
    private int position = 0;
    private List<BadgeLayoutFragment> badgeLayoutFragments;
    private BadgeLayoutFragment prizeFragment;
    private String userId;
    private BadgeHomeLayoutFragmentAdapter adapter;
    private BadgeHomeLayoutPresenter badgeHomeLayoutPresenter;

    public BadgeHomeLayout(Context context) {
        super(context);
        init();
    }

    public BadgeHomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setUserId(String userId){
        this.userId=userId;
    }

    /**
     * Runs from isReady, which the adapter calls on each getItem(0), so every such call builds a
     * fresh presenter and starts new loads; userId must be set first because GetBadgeHomeList
     * receives it here.
     */
    public void setupPresenter(){
        GetBadgeHomeList getBadgeHomeList;
        GetBrandingColor getBrandingColor;
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        setupTitle(whiteLabelDataRepository);
        getBrandingColor =  new GetBrandingColor(whiteLabelDataRepository,new JobExecutor(),new UIThread());
        BadgeDataStoreFactory badgeDataStoreFactory= new BadgeDataStoreFactory(getContext());
        BadgesDataRepository badgesDataRepository = new BadgesDataRepository(badgeDataStoreFactory);
        getBadgeHomeList = new GetBadgeHomeList(userId,badgesDataRepository,new JobExecutor(),new UIThread());
        badgeHomeLayoutPresenter =new BadgeHomeLayoutPresenter(this,getBadgeHomeList,getBrandingColor);
        badgeHomeLayoutPresenter.getBadgeByUser();
        badgeHomeLayoutPresenter.getBrandingColor();
    }

    private void setupTitle(WhiteLabelRepository whiteLabelDataRepository){
        // The first feature item whose key matches sets the title; if none matches, the layout's
        // own text stays, and errors are only printed.
        whiteLabelDataRepository.getHomeScreenFeature()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(featureItems -> {
            for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : featureItems) {
                if ("home_screen_feature_badges".equals(item.key)) {
                    title.setText(item.title);
                    break;
                }

            }

        }, Throwable::printStackTrace);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_badges_widget, this, true);
        // Overrides any params from the parent's inflation with full width and wrap-content
        // height.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding and listener setup run here and again in onFinishInflate; setting the listener a
        // second time replaces the first.
        ButterKnife.bind(this);
        setupSegmentedControl();
    }

    /**
     * viewPager is nulled, so render, tab and See All calls that touch it must not follow; use
     * this only at teardown.
     */
    public void remove() {
        viewPager.removeAllViewsInLayout();
        viewPager = null;

        if (mapInfoItems != null) {
            mapInfoItems.clear();
        }
        mapInfoItems = null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setupSegmentedControl();
    }

    private void updateUISegmentGroup() {
        viewPager.setCurrentItem(position);
        // check fires the tab listener, which sets the pager again to the same index; for example,
        // position 2 checks rbRewards.
        segmentGroup.check(getId(position));
    }

    public void setAdapter(FragmentManager fragmentManager) {
        BadgeLayoutFragment fragmentActions = BadgeLayoutFragment.newInstance("achievement");
        BadgeLayoutFragment fragmentRewards = BadgeLayoutFragment.newInstance("prize");
        BadgeLayoutFragment fragmentTraining = BadgeLayoutFragment.newInstance("training");
        badgeLayoutFragments = new ArrayList<>();
        badgeLayoutFragments.add(fragmentActions);
        badgeLayoutFragments.add(fragmentTraining);
        badgeLayoutFragments.add(fragmentRewards);
        // Kept apart from the list so renderBadges can put the prize page back after removing it.
        prizeFragment = fragmentRewards;

        /* Check who sees the Badges, if it's a team/leader */
        UserDBEntity currentUser = UserDBEntity.get();
        // With no stored user, the default tab labels stay.
        if(currentUser != null && !currentUser.user_id.equalsIgnoreCase(userId)){
            /* badges of someone other than the current user: use the team labels */
            prizeTab.setText(R.string.rewards);
            actionTab.setText(R.string.actions);
            trainigTab.setText(R.string.trainings);
        }

        adapter = new BadgeHomeLayoutFragmentAdapter(badgeLayoutFragments, fragmentManager,this);
        viewPager.setAdapter(adapter);
        // With swiping off, the segmented tabs are the only way to change page.
        viewPager.setPagingEnabled(false);
        // The limit equals the page count (3 at this point), so every page stays alive off screen.
        viewPager.setOffscreenPageLimit(badgeLayoutFragments.size());
    }

    @Override
    public void renderBadges(BadgeHome badgeHome) {
        updateUISegmentGroup();
        pbLoading.setVisibility(GONE);
        // Needs setAdapter to have filled the list; the first two indices stay fixed, because only
        // the prize page is ever removed.
        badgeLayoutFragments.get(TAB_POSITION_ACHIEVEMENTS).showContentUi(badgeHome.getAchievement());
        badgeLayoutFragments.get(TAB_POSITION_TRAINING).showContentUi(badgeHome.getTraining());

        // With no prizes, the prize page is removed from the list shared with the adapter and its
        // tab is hidden. The pager then reports two pages. Badges load again (a badge won, a
        // resume), so a later load with prizes brings the page back.
        if (badgeHome.getPrize().isEmpty()) {
            badgeLayoutFragments.remove(prizeFragment);
            prizeTab.setVisibility(GONE);
        } else {
            // The contains check stops duplicates on repeated loads, and appending puts the page
            // back at index 2, which matches TAB_POSITION_PRIZES.
            if (!badgeLayoutFragments.contains(prizeFragment)) badgeLayoutFragments.add(prizeFragment);
            prizeTab.setVisibility(VISIBLE);
            prizeFragment.showContentUi(badgeHome.getPrize());
        }
        // Makes the adapter read the shared list's new size, either two or three pages.
        adapter.notifyDataSetChanged();
        invalidate();
    }

    private void setupSegmentedControl() {
        segmentGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbBadges:
                    position = TAB_POSITION_ACHIEVEMENTS;
                    viewPager.setCurrentItem(TAB_POSITION_ACHIEVEMENTS);
                    break;
                case R.id.rbCourses:
                    position = TAB_POSITION_TRAINING;
                    viewPager.setCurrentItem(TAB_POSITION_TRAINING);
                    break;
                case R.id.rbRewards:
                    position = TAB_POSITION_PRIZES;
                    viewPager.setCurrentItem(TAB_POSITION_PRIZES);
                    break;
                default:
                    break;
            }
        });
    }

    @OnClick(R.id.txtSeeAll)
    public void onClick() {
        // Passes the visible page index to the dashboard, so the training tab sends 1.
        int tabPos = viewPager.getCurrentItem();
        Navigator.navigateToBadgeDashboard(getContext(),tabPos,userId);
    }

    @Override
    public void showErrorBadges() {

    }

    @Override
    public void renderMainColor(String hex) {
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else.
        int color = Color.parseColor(hex);
        segmentGroup.setTintColor(getResources().getColor(R.color.color_header_step),color);
        segmentGroup.setBackgroundColor(color);
        invalidate();
    }

    @Override
    public void isReady() {
        setupPresenter();
    }

    public void updateBadgesList() {
        // Before isReady has built the presenter, a refresh request is ignored.
        if(badgeHomeLayoutPresenter != null) {
            badgeHomeLayoutPresenter.getBadgeByUser();
        }
    }
    /**
     * Unlike updateBadgesList, this has no null check, so it needs setupPresenter to have run.
     */
    public void updateWL(){badgeHomeLayoutPresenter.getBrandingColor();}


    //--------------------------------+Utils
    private int getId(int position) {
        // Any position other than 0 or 2 falls through to rbCourses, which is how position 1 maps
        // to the training tab.
        if (position == TAB_POSITION_ACHIEVEMENTS){
            return R.id.rbBadges;
        } else if(position == TAB_POSITION_PRIZES){
            return R.id.rbRewards;
        }else
            return R.id.rbCourses;
    }

}
