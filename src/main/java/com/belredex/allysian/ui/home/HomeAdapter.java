/*
 * Feeds the home RecyclerView with feature header rows, then one recognition-wall row, then the
 * activity cards held in dataSource. Header rows come from the items list; each item's key picks a
 * view type. onCreateViewHolder wraps the matching prebuilt layout, which the caller supplies
 * through the setters before the list is shown. Activity rows map to dataSource through
 * HEADER_SIZE, and each gets an ActivityViewHolder in a card size taken from cardSize. Socket
 * comment and like events change counts in place and notify the matching row. remove() drops the
 * layouts and the listener once the screen is finished with the adapter.
 */
package com.belredex.allysian.ui.home;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder;
import com.belredex.allysian.ui.home.contests.appsharing.SharingContestLayout;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.contests.badges.home.BadgeHomeLayout;
import com.belredex.allysian.ui.home.contests.challenge.ChallengeCategoryLayout;
import com.belredex.allysian.ui.home.contests.voting.VotingContestLayout;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardLayout;
import com.belredex.allysian.ui.leaderboard.LeaderBoardLayout;
import com.belredex.allysian.ui.widget.WidgetLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter<ActivityItem, BaseHolder> {

    /**
     * Static, so every adapter instance shares it: the number of header rows placed before the
     * recognition-wall row.
     */
    static int HEADER_SIZE;
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct from one another.
     */
    private static final int ITEM_SIZE_LARGE = 2;
    private static final int ITEM_SIZE_MEDIUM = 1;
    private static final int HEADER_ACTION_REWARDS_RECOGNITION = 5;
    private static final int HEADER_ACTION_WIDGET = 18;
    private static final int HEADER_ACTION_DASHBOARD = 3;
    private static final int HEADER_TOP_USER = 4;
    private static final int HEADER_SCAVENGER_HUNT = 7;
    private static final int HEADER_RECOGNITION_WALL = 6;
    private static final int HEADER_CONTEST = 8;
    private static final int HEADER_VIRALITY_CONTEST = 15;
    private static final int ITEM_SIZE_SMALL = 9;
    private Listener listener;
    private LeaderBoardLayout leaderBoardLayout;
    private ActionsDashboardLayout dashboardLayout;
    private ChallengeCategoryLayout challengeCategoryLayout;
    private RecyclerView recyclerView;
    private ActivityViewHolder activityViewHolder;
    private RecognitionWallLayout recognitionWallLayout;
    private SharingContestLayout sharingContestLayout;
    private BadgeHomeLayout badgeHomeLayout;
    private WidgetLayout widgetLayout;
    private VotingContestLayout votingContestLayout;


    /**
     * Header feature list in display order; each key is matched against the KEY_ constants below.
     */
    private List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items;
    private PreCachingLayoutManager layoutManager;

    HomeAdapter(LayoutInflater inflater,
                List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items,
                Listener listener, PreCachingLayoutManager layoutManager) {
        super(inflater);
        this.listener = listener;
        this.items = items;
        this.layoutManager = layoutManager;
        // Header count starts as the number of feature items; a null list throws a
        // NullPointerException here.
        HEADER_SIZE = this.items.size();
    }

    /**
     * Overrides the shared header count that getItemCount, getItemAt, getHeaderViewCount and the
     * notify offsets all read; getItemViewType still uses items.size() to decide where activity
     * rows begin.
     */
    public void setHeaderSize(int headerSize){
        HEADER_SIZE = headerSize;
    }


    /**
     * Feature keys compared with String.equals in the getItemViewType switch, so they must match
     * the server keys exactly.
     */
    public static final String KEY_ACTIONS = "home_screen_feature_actions";
    public static final String KEY_LEADERBOARD = "home_screen_feature_leaderboard";
    public static final String KEY_SCAVENGER_HUNT = "home_screen_feature_challengs";
    public static final String KEY_BADGES = "home_screen_feature_badges";
    public static final String KEY_VOTING_CONTESTS = "home_screen_feature_voting_contest";
    public static final String KEY_WIDGET = "home_screen_feature_widget";
    public static final String KEY_VIRALITY_CONTEST = "home_screen_feature_virality_contest";


    /**
     * Header types return a fresh BaseHolder around the single layout instance set earlier; only
     * card types inflate a new view. Any type without its own case, ITEM_SIZE_MEDIUM included,
     * falls to the medium card.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        switch (viewType) {
            case HEADER_VIRALITY_CONTEST:
                return new BaseHolder(sharingContestLayout);
            case HEADER_ACTION_WIDGET:
                return new BaseHolder(widgetLayout);
            case ITEM_SIZE_LARGE:
                layoutId = R.layout.item_card_single_action_large_new_design;
                break;
            case ITEM_SIZE_SMALL:
                layoutId = R.layout.item_card_single_action_small_new_design;
                break;
            case HEADER_ACTION_DASHBOARD:
                return new BaseHolder(dashboardLayout);
            case HEADER_TOP_USER:
                // The leaderboard is built lazily on first use and then reused, so remove() is
                // what releases it.
                if (leaderBoardLayout == null) {
                    leaderBoardLayout = new LeaderBoardLayout(parent.getContext());
                }
                return new BaseHolder(leaderBoardLayout);
            case HEADER_SCAVENGER_HUNT:
                return new BaseHolder(challengeCategoryLayout);
            case HEADER_RECOGNITION_WALL:
                return new BaseHolder(recognitionWallLayout);
            case HEADER_CONTEST:
                return new BaseHolder(votingContestLayout);
            case HEADER_ACTION_REWARDS_RECOGNITION:
                return new BaseHolder(badgeHomeLayout);

            default:
                layoutId = R.layout.item_card_single_action_medium_new_design;
                break;
        }
        View view = inflater.inflate(layoutId, parent, false);
        // mRecyclerView is set in onAttachedToRecyclerView, which RecyclerView calls before it
        // creates any holders; the field keeps only the latest holder created.
        activityViewHolder = new ActivityViewHolder(view, listener, mRecyclerView);
        return activityViewHolder;
    }

    @Override
    public void onViewRecycled(BaseHolder holder) {
        // Only activity cards hold subscriptions to release when recycled; header holders are left
        // as they are.
        if (holder instanceof ActivityViewHolder) {
            ((ActivityViewHolder) holder).clearSubscription();
        }
    }

    private RecyclerView mRecyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // getItemAt returns null past the end of dataSource, and such rows are left unbound.
        ActivityItem data = getItemAt(position);
        if (data != null) holder.bindData(data);
    }

    @Override
    public List<ActivityItem> activitydata() {
        // Returns the backing list itself, so changes the caller makes affect the adapter
        // directly.
        return dataSource;
    }


    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Logs each attach and detach position at error level.
        Log.e("Attach", holder.getAdapterPosition() + "");
    }

    @Override
    public void onViewDetachedFromWindow(BaseHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.e("Detach", holder.getAdapterPosition() + "");
        holder.getAdapterPosition();
    }

    @Override
    public int getItemViewType(int position) {
        // With HEADER_SIZE 3, positions 0 to 2 are headers and position 3 is the recognition wall.
        if (position == HEADER_SIZE) {
            return HEADER_RECOGNITION_WALL;
        } else if (position > items.size()) {
            ActivityItem data = getItemAt(position);
            if (data != null && "large".equals(data.cardSize)) return ITEM_SIZE_LARGE;
            else if (data != null && "small".equals(data.cardSize)) return ITEM_SIZE_SMALL;
            else return ITEM_SIZE_MEDIUM;
        } else {
            // Unknown keys render as a medium card; a null key throws, because switching on a null
            // String does.
            switch (items.get(position).key) {
                case KEY_ACTIONS:
                    return HEADER_ACTION_DASHBOARD;
                case KEY_LEADERBOARD:
                    return HEADER_TOP_USER;
                case KEY_SCAVENGER_HUNT:
                    return HEADER_SCAVENGER_HUNT;
                case KEY_BADGES:
                    return HEADER_ACTION_REWARDS_RECOGNITION;
                case KEY_VOTING_CONTESTS:
                    return HEADER_CONTEST;
                case KEY_VIRALITY_CONTEST:
                    return HEADER_VIRALITY_CONTEST;
                case KEY_WIDGET:
                    return HEADER_ACTION_WIDGET;
                default:
                    return ITEM_SIZE_MEDIUM;
            }
        }
    }


    private ActivityItem getItemAt(int position) {
        // Converts an adapter position to a dataSource index: with HEADER_SIZE 3, position 4 gives
        // |4-3-1| = 0 and position 6 gives 2.
        int realPos = Math.abs(position - HEADER_SIZE - 1);
        if (realPos < dataSource.size()) {
            return dataSource.get(realPos);
        } else {
            return null;
        }
    }


    @Override
    public int getItemCount() {
        // One extra row for the recognition wall: with 3 headers and 5 activities, the count is 9.
        return dataSource.size() + HEADER_SIZE + 1;
    }

    @Override
    public void addItemAtFirst(ActivityItem data) {

        // An empty list is swapped for a new ArrayList before the insert.
        if (dataSource.isEmpty()) {
            dataSource = new ArrayList<>();
        }

        int pos = -1;

        // Duplicates are found by activityId; an activity already present is neither moved nor
        // updated.
        for (ActivityItem activityItem : dataSource) {
            if (activityItem.activityId.equals(data.activityId)) {
                pos = dataSource.indexOf(activityItem);
                break;
            }
        }

        if (pos == -1) {
            dataSource.add(0, data);
            // HEADER_SIZE + 1 is the adapter position of the first activity row, just after the
            // recognition wall.
            notifyItemInserted(HEADER_SIZE + 1);
        }
    }

    /**
     * Returns the index in dataSource, not the adapter position; -1 when data is null or its
     * activityId is not found.
     */
    public int getItemPosition(ActivityItem data) {
        int pos = -1;
        if (data == null) return pos;
        for (ActivityItem activityItem : dataSource) {
            if (activityItem.activityId.equals(data.activityId)) {
                pos = dataSource.indexOf(activityItem);
                break;
            }
        }
        return pos;
    }

    public int getHeaderViewCount() {
        // Rows before the first activity: every header plus the recognition wall.
        return HEADER_SIZE + 1;
    }

    /**
     * Applies a socket comment count to the matching activity; a null count keeps the old value,
     * and unmatched ids change nothing.
     */
    void updateItem(CommentEvent event) {
        int pos = -1;
        for (ActivityItem activityItem : dataSource) {
            if (activityItem.activityId.equals(event.data.activity_id)) {
                pos = dataSource.indexOf(activityItem);
                activityItem.commentCount = event.data.count == null ? activityItem.commentCount : event.data.count;
                break;
            }
        }

        if (pos != -1) {
            // Adds HEADER_SIZE + 1 to turn the dataSource index back into an adapter position.
            notifyItemChanged(pos + HEADER_SIZE + 1);
        }
    }

    /**
     * Updates the like count the same way; userLiked changes only for the current user's own
     * event, so other users' likes never flip it.
     */
    void updateItem(LikeEvent event) {
        int pos = -1;
        for (ActivityItem activityItem : dataSource) {
            if (activityItem.activityId.equals(event.data.activity_id)) {
                pos = dataSource.indexOf(activityItem);
                activityItem.likes = event.data.count == null ? activityItem.likes : event.data.count;

                if (event.isMyEvent()) activityItem.userLiked = event.data.like;
                break;
            }
        }

        if (pos != -1) {
            notifyItemChanged(pos + HEADER_SIZE + 1);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void setWidgetView(WidgetLayout view) {
        widgetLayout = view;
    }

    void setDashboardLayout(ActionsDashboardLayout dashboardLayout) {
        this.dashboardLayout = dashboardLayout;
    }

    void setChallengeCategoryLayout(ChallengeCategoryLayout challengeCategoryLayout) {
        this.challengeCategoryLayout = challengeCategoryLayout;
    }

    void setRecognitionWallLayout(RecognitionWallLayout recognitionWallLayout) {
        this.recognitionWallLayout = recognitionWallLayout;
    }

    void setSharingContestLayout(SharingContestLayout sharingContestLayout) {
        this.sharingContestLayout = sharingContestLayout;
    }

    /**
     * A null argument is ignored, so an earlier layout stays in place.
     */
    void setBadgeHomeLayout(BadgeHomeLayout badgeHomeLayout) {
        if (badgeHomeLayout != null) {
            this.badgeHomeLayout = badgeHomeLayout;
        }
    }

    void setVotingContestLayout(VotingContestLayout votingContestLayout) {
        this.votingContestLayout = votingContestLayout;
    }

    /**
     * Drops the header layouts and the listener; clearing items also empties the list passed to
     * the constructor, since the same object is stored.
     */
    public void remove() {
        if (leaderBoardLayout != null) {
            leaderBoardLayout.remove();
            leaderBoardLayout = null;
        }
        challengeCategoryLayout = null;
        dashboardLayout = null;

        recognitionWallLayout = null;
        sharingContestLayout = null;
        badgeHomeLayout = null;
        votingContestLayout = null;
        if (items != null) {
            items.clear();
        }
        items = null;
        listener = null;

    }

    /**
     * Callbacks for card actions; each new ActivityViewHolder receives the current listener.
     */
    public interface Listener {
        void showBadge(Badge badge);

        void reportActivity(ActivityItem item);

        void deleteActivity(ActivityItem item);

        void loadAvatar(ImageView avatar, ActivityItem item);

        void onUserAvatarClick(UserEntity userInfo);

        void showLoadingCommentUi(ActivityItem item);

        void onCTAChannelPublished(String channelId, String channelName, String activityType);

        void onCTATrainingPublished(String channelId, String programTitle, String sessionId, String activityType);
    }

    private int middlepos;


    /**
     * Also writes the value to the global Constants.middlePos, so code outside the adapter can
     * read it.
     */
    public void setMiddlepos(int middlepos) {
        this.middlepos = middlepos;
        Constants.middlePos = middlepos;
    }

}
