/*
 * Feeds the home screen list through the sticky-headers SectioningAdapter. Section 0 holds one row
 * per configured home feature plus a trailing recognition-wall row, and each later section holds
 * one activity card whose header and body come from the dataSource entry at section index minus
 * one. Feature rows are placed by matching each feature key to its 1-based order, and card rows
 * pick a large, medium or small layout from the item's cardSize. While keepOnAppending is set, the
 * last section gets a footer whose binding asks the RequestToLoadMoreListener for more data once.
 * onDataReady then clears that pending flag and refreshes every section, and setDataSource swaps
 * in a copy of the new list.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.home.RecognitionWallLayout;
import com.belredex.allysian.ui.home.contests.badges.home.BadgeHomeLayout;
import com.belredex.allysian.ui.home.contests.challenge.ChallengeCategoryLayout;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardLayout;
import com.belredex.allysian.ui.top_user.TopUserLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.zakariya.stickyheaders.SectioningAdapter;

@SuppressWarnings("WeakerAccess")
class StickyHeaderHomeAdapter extends SectioningAdapter {

    private static final String TAG = "StickyHeaderHomeAdapter";

    /**
     * Set while a load-more request is out, so repeated footer binds do not ask again until
     * onDataReady clears it.
     */
    private AtomicBoolean dataPending;
    /**
     * Decides whether the last section shows the loading footer; set at construction and by
     * onDataReady.
     */
    private AtomicBoolean keepOnAppending;
    private final int pendingViewResId;
    private TopUserLayout topUsersView;
    private ActionsDashboardLayout dashboardLayout;
    private ChallengeCategoryLayout challengeCategoryLayout;
    private BadgeHomeLayout badgeHomeLayout;
    private final Context context;
    private RecognitionWallLayout recognitionWallLayout;

    public interface RequestToLoadMoreListener {
        void onLoadMoreRequested();
    }

    private RequestToLoadMoreListener requestToLoadMoreListener;

    private List<WhiteLabelSettingResponse.HomeScreenFeature.Item> parentSections;

    /**
     * Rows in section 0: one per home feature plus one for the recognition wall, or 0 when no
     * feature list was given.
     */
    private final int HEADER_COUNT;

    @Override
    public int getNumberOfSections() {
        // Section 0 for features plus one section per activity item; 5 items give 6 sections,
        // numbered 0 to 5.
        return dataSource.size() + 1;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return sectionIndex != 0;
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Each activity section holds exactly one row, its card; three features give section 0
        // four rows.
        return sectionIndex == 0 ? HEADER_COUNT : 1;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        // Only the last section can carry the footer; with an empty dataSource that is section 0
        // itself.
        return isPendingView(sectionIndex) && keepOnAppending.get();
    }

    @Override
    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        // The checks run in this order and the first match wins, so a row index claimed by two
        // features takes the earlier type.
        if (sectionIndex == 0) {
            if (isActionDashboardItem(itemIndex))
                return HEADER_ACTION_DASHBOARD_TYPE;
            if (isScavengerHuntItem(itemIndex))
                return HEADER_SCAVENGER_HUNT_TYPE;
            if (isSelfieContest(itemIndex))
                return HEADER_CONTEST_TYPE;
            if (isTopUserItem(itemIndex))
                return HEADER_TOP_USER_TYPE;
            if (isTopRecognitionWallItem(itemIndex))
                return HEADER_RECOGNITION_WALL_TYPE;
            if(isViralityContestItem(itemIndex))
                return HEADER_VIRALITY_CONTEST_TYPE;
            if(isBadgedItem(itemIndex))
                return HEADER_ACTION_REWARDS_RECOGNITION_TYPE;
        }
        // Section 0 rows matched by no feature have no item and fall through to the medium type.
        ActivityItem activityItem = sectionIndex == 0 ? null : getItemAt(sectionIndex);
        // cardSize "large" or "small" picks that layout; any other value gives medium.
        if (activityItem != null && activityItem.cardSize.equals("large")) {
            return ITEM_SIZE_LARGE_TYPE;
        } else if (activityItem != null && activityItem.cardSize.equals("small")){
            return ITEM_SIZE_SMALL_TYPE;
        }else
            return ITEM_SIZE_MEDIUM_TYPE;

    }

    @Override
    public int getSectionHeaderUserType(int sectionIndex) {
        if (sectionIndex == 0) {
            return HEADERS_SECTION_TYPE;
        } else {
            return HEADER_ACTIVITY_ITEM_TYPE;
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        // Both header types use the same inflated layout; only activity headers get a holder that
        // can bind an item.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_single_action_header_new_design, parent, false);
        switch (headerUserType) {
            case HEADER_ACTIVITY_ITEM_TYPE:
                return new ActivityHeaderViewHolder(v, listener);
            case HEADERS_SECTION_TYPE:
            default:
                return new HeaderViewHolder(v);
        }
    }

    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return new FooterViewHolder(getPendingView(parent));
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Feature types wrap the layout views held in this adapter's fields instead of inflating,
        // while card types inflate one of three layouts that share ActivityItemViewHolder and the
        // listener.
        switch (itemUserType) {
            case HEADER_ACTION_DASHBOARD_TYPE:
                return new StickyItemViewHolder<>(dashboardLayout);
            case HEADER_TOP_USER_TYPE:
                return new StickyItemViewHolder<>(topUsersView);
            case HEADER_SCAVENGER_HUNT_TYPE:
                return new StickyItemViewHolder<>(challengeCategoryLayout);
            case HEADER_CONTEST_TYPE:
                break;
            case HEADER_ACTION_REWARDS_RECOGNITION_TYPE:
                return new StickyItemViewHolder<>(badgeHomeLayout);
            case HEADER_RECOGNITION_WALL_TYPE:
                return new StickyItemViewHolder<>(recognitionWallLayout);
            case ITEM_SIZE_LARGE_TYPE:
                View cardViewLarge = inflater.inflate(R.layout.item_card_single_action_large_new_design, parent, false);
                return new ActivityItemViewHolder(cardViewLarge, listener);
            case ITEM_SIZE_MEDIUM_TYPE:
                View cardViewMedium = inflater.inflate(R.layout.item_card_single_action_medium_new_design, parent, false);
                return new ActivityItemViewHolder(cardViewMedium, listener);
            case ITEM_SIZE_SMALL_TYPE:
                View cardViewSmall = inflater.inflate(R.layout.item_card_single_action_small_new_design, parent, false);
                return new ActivityItemViewHolder(cardViewSmall, listener);
        }
        throw new IllegalArgumentException("The headerUserType is not valid. headerUserType = " + itemUserType);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        if (headerUserType == HEADER_ACTIVITY_ITEM_TYPE) {
            // Activity sections start at 1, so section n shows dataSource entry n - 1.
            ActivityItem activityItem = getItemAt(sectionIndex);
            ActivityHeaderViewHolder activityViewHolder = (ActivityHeaderViewHolder) viewHolder;
            activityViewHolder.bindData(activityItem);
        }
    }

    @Override
    public void onBindFooterViewHolder(StickyHeaderHomeAdapter.FooterViewHolder footerViewHolder, int sectionIndex, int footerUserType) {
        // The flag makes the request fire once per load even if the footer is rebound while
        // scrolling.
        if (!dataPending.get()) {
            dataPending.set(true);
            requestToLoadMoreListener.onLoadMoreRequested();
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
        // Section 0 rows are the feature layouts themselves and take no data here; only card rows
        // are bound.
        if (sectionIndex != 0 && (itemUserType == ITEM_SIZE_MEDIUM_TYPE
                || itemUserType == ITEM_SIZE_LARGE_TYPE
                || itemUserType == ITEM_SIZE_SMALL_TYPE)) {
            ActivityItem activityItem = getItemAt(sectionIndex);
            ActivityItemViewHolder activityViewHolder = (ActivityItemViewHolder) viewHolder;
            activityViewHolder.bindData(activityItem);
        }
    }

    /**
     * Called when a load finishes: clears the pending flag so the next footer bind can request
     * again, and records whether more pages follow.
     */
    public void onDataReady(boolean keepOnAppending) {
        dataPending.set(false);
        setKeepOnAppending(keepOnAppending);
    }

    private void setKeepOnAppending(boolean keepOnAppending) {
        this.keepOnAppending.set(keepOnAppending);
        // Refreshes all sections so the footer appears or disappears to match the new flag.
        notifyAllSectionsDataSetChanged();
    }

    private View getPendingView(ViewGroup parent) {
        // The parent only supplies layout params, since attachToRoot is false.
        return LayoutInflater.from(context).inflate(pendingViewResId, parent, false);
    }


    public interface Listener {


        void onReportButtonClick(String refType, String refId);
        void onLikeClick(String refType, String refId, boolean isLiked);
        void onUserAvatarClick(UserEntity userEntities);
        void onTopRecognitionWall(int position);
    }

    private List<ActivityItem> dataSource;

    public List<ActivityItem> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<ActivityItem> dataSource) {
        try {
            // Copies the list so later changes to the caller's list do not reach the adapter; a
            // null list makes the ArrayList constructor throw a NullPointerException, which is
            // logged, and the old data stays.
            this.dataSource = new ArrayList<>(dataSource);
            notifyAllSectionsDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG, "exception while setting dataSource", e);
        }
    }

    /**
     * Drops the listeners and layout references; parentSections is the list passed to the
     * constructor, so clearing it empties the caller's list too, while HEADER_COUNT keeps its
     * value.
     */
    public void remove() {
        requestToLoadMoreListener = null;
        topUsersView = null;
        challengeCategoryLayout = null;
        dashboardLayout = null;
        recognitionWallLayout = null;
        badgeHomeLayout = null;
        if(parentSections != null){
            parentSections.clear();
        }
        parentSections = null;
        listener = null;
    }

    /**
     * Handed to every activity header and card holder created above.
     */
    private Listener listener;

    StickyHeaderHomeAdapter(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> parentSections, Listener listener, final Context context, final RequestToLoadMoreListener requestToLoadMoreListener,
                            final int pendingViewResId, boolean keepOnAppending) {
        this.context = context;
        this.requestToLoadMoreListener = requestToLoadMoreListener;
        this.pendingViewResId = pendingViewResId;
        this.keepOnAppending = new AtomicBoolean(keepOnAppending);
        this.dataPending = new AtomicBoolean(false);
        this.listener = listener;
        this.parentSections = parentSections;
        dataSource = new ArrayList<>();
        // The +1 reserves the last section-0 row for the recognition wall.
        HEADER_COUNT = parentSections != null ? parentSections.size() + 1 : 0;
    }

    /**
     * View type ids; they must differ from one another, since the switches above branch on them.
     */
    private final static int ITEM_SIZE_MEDIUM_TYPE = 1;
    private final static int ITEM_SIZE_LARGE_TYPE = 2;
    private final static int ITEM_SIZE_SMALL_TYPE = 9;
    private final static int HEADER_ACTIVITY_ITEM_TYPE = 10;
    private final static int HEADER_ACTION_DASHBOARD_TYPE = 3;
    private final static int HEADER_TOP_USER_TYPE = 4;
    private final static int HEADER_VIRALITY_CONTEST_TYPE = 15;
    private final static int HEADER_ACTION_REWARDS_RECOGNITION_TYPE = 5;
    private static final int HEADER_RECOGNITION_WALL_TYPE = 6;
    private final static int HEADER_SCAVENGER_HUNT_TYPE = 7;
    private final static int HEADER_CONTEST_TYPE = 8;
    private final static int HEADERS_SECTION_TYPE = 100;
    /**
     * Keys compared against HomeScreenFeature.Item.key to find each feature's row.
     */
    private static final String KEY_ACTIONS = "home_screen_feature_actions";
    private static final String KEY_LEADERBOARD = "home_screen_feature_leaderboard";
    private static final String KEY_SCAVENGER_HUNT = "home_screen_feature_challengs";
    private static final String KEY_SELFIE_CONTESTS = "home_screen_feature_voting_contest";
    private static final String KEY_BADGES = "home_screen_feature_badges";
    private static final String KEY_VIRALITY_CONTEST = "home_screen_feature_virality_contest";

    private boolean isActionDashboardItem(int position) {
        if (parentSections == null) {
            return false;
        }
        for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : parentSections) {
            if(item.key.equals(KEY_ACTIONS)){
                // order is 1-based: a feature with order 2 sits at row index 1, and only the first
                // item with this key counts because the loop returns on the match.
                return position == item.order - 1;
            }
        }
        return false;
    }

    private boolean isScavengerHuntItem(int position) {
        // Same 1-based order lookup as isActionDashboardItem, for the challenge key.
        for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : parentSections) {
            if(item.key.equals(KEY_SCAVENGER_HUNT)){
                return position == item.order - 1;
            }
        }
        return false;
    }

    private boolean isSelfieContest(int position) {
        for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : parentSections) {
            if(item.key.equals(KEY_SELFIE_CONTESTS)){
                return position == item.order - 1;
            }
        }
        return false;
    }

    private boolean isTopUserItem(int position) {
        if (parentSections == null) {
            return false;
        }
        for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : parentSections) {
            if(item.key.equals(KEY_LEADERBOARD)){
                return position == item.order - 1;
            }
        }
        return false;
    }

    private boolean isViralityContestItem(int position) {
        for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : parentSections) {
            if(item.key.equals(KEY_VIRALITY_CONTEST)){
                return position == item.order - 1;
            }
        }
        return false;
    }

    private boolean isBadgedItem(int position) {
        for(WhiteLabelSettingResponse.HomeScreenFeature.Item item : parentSections){
            if(item.key.equals(KEY_BADGES)){
                return position == item.order - 1;
            }
        }
        return false;
    }

    private boolean isPendingView(int index) {
        // The last section index; with 3 items there are 4 sections, so section 3.
        return index == getNumberOfSections() - 1;
    }

    private boolean isTopRecognitionWallItem(int position) {
        // The recognition wall takes the final row of section 0; with 3 features that is row 3.
        return position == HEADER_COUNT - 1;
    }

    private ActivityItem getItemAt(int index) {
        // Shifts by one because section 0 holds the feature rows; section 1 maps to index 0.
        return dataSource.get(index - 1);
    }
}
