/*
 * Feeds a profile RecyclerView that shows a fixed block of header rows followed by activity cards
 * from dataSource. Each header row is a single layout instance handed in through a setter. Each
 * card is inflated in one of three sizes. Position predicates map rows to headers according to
 * isHide. headerSize() is the offset between adapter positions and dataSource indexes in
 * getItemAt, addItemAtFirst and both updateItem methods. The blocked flags collapse the list to
 * the user-information row, and the listener and attached RecyclerView are passed into every card
 * holder when it is created.
 */
package com.belredex.allysian.ui.user.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.home.HomeAdapter;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder;
import com.belredex.allysian.ui.home.contests.badges.home.BadgeHomeLayout;
import com.belredex.allysian.ui.user.StreakLayout;
import com.belredex.allysian.ui.user.UserDetailsLayout;
import com.belredex.allysian.ui.user.VirtualOfficeLayout;
import com.belredex.allysian.ui.user.action_stats.ProfileActionStatsLayout;
import com.belredex.allysian.ui.user.tags.ProfileTagsLayout;

import java.util.ArrayList;
import java.util.Iterator;

class ProfileAdapter extends BaseAdapter<ActivityItem, BaseHolder> {

    /**
     * Header view types; 1 to 4 and 7 to 9 must stay distinct from the card types 5, 6 and 10,
     * because onCreateViewHolder switches on all of them in one switch.
     */
    private static final int HEADER_USER_INFORMATION = 1;
    private static final int HEADER_TAGS = 2;
    private static final int HEADER_ACTION_STATS = 3;

    private static final int HEADER_BADGES = 4;

    private static final int HEADER_VIRTUAL_OFFICE = 7;

    private static final int HEADER_SHARES = 8;


    /**
     * Static, so it is shared by every adapter instance and holds whatever the last setHide call
     * on any instance set; within this class row arithmetic uses headerSize() instead.
     */
    static int HEADER_SIZE = 7;

    private static final int HEADER_STREAK = 9;


    /**
     * Card view types chosen from ActivityItem.cardSize; medium is both the fallback in
     * getItemViewType and the default branch in onCreateViewHolder.
     */
    private static final int ITEM_SIZE_LARGE = 6;
    private static final int ITEM_SIZE_MEDIUM = 5;
    private static final int ITEM_SIZE_SMALL = 10;

    /**
     * When either flag is set, getItemCount reports one row, so only the user-information header
     * at position 0 is shown.
     */
    private boolean isBlocked;
    private boolean isBlockedMe;

    private String userId;

    private Context context;
    private UserDetailsLayout userDetailsLayout;
    private ProfileTagsLayout profileTagsLayout;
    private ProfileActionStatsLayout profileActionStatsLayout;
    private StreakLayout streakLayout;
    private SharesLayout sharesLayout;

    private BadgeHomeLayout badgeLayout;

    private VirtualOfficeLayout virtualOfficeLayout;


    private HomeAdapter.Listener listener;
    private RecyclerView recyclerView;


    /**
     * When true, the action-stats header is dropped: the header block shrinks from 7 to 6 rows and
     * shares, badges, tags and virtual office each move up one position.
     */
    private boolean isHide=false;


    ProfileAdapter(LayoutInflater inflater, Context context, String userId) {
        super(inflater);

        this.context = context;
        this.userId = userId;
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that card holders created afterwards receive the RecyclerView they live in.
        this.recyclerView = recyclerView;
    }

    public void setHide(boolean isHide) {
        this.isHide = isHide;
        HEADER_SIZE = isHide?6:7;
    }

    /**
     * Rows before the first activity card; dataSource index plus this value is the adapter
     * position.
     */
    private int headerSize() {
        return isHide ? 6 : 7;
    }

    public void isBlocked(boolean isBlocked, boolean isBlockedMe) {
        this.isBlocked = isBlocked;
        this.isBlockedMe = isBlockedMe;
        // A full refresh, since the item count jumps between 1 and the header-plus-data total.
        notifyDataSetChanged();

    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        System.out.println("VIEWTYPE:"+viewType);
        int resId;

        // Header types return a holder wrapping the one layout instance from the matching setter,
        // so those setters must run before the list is first laid out; card types fall through to
        // inflate a layout chosen by size.
        switch (viewType) {

            case HEADER_USER_INFORMATION:
                return new BaseHolder(userDetailsLayout);

            case HEADER_TAGS:
                return new BaseHolder(profileTagsLayout);

            case HEADER_ACTION_STATS:
                return new BaseHolder(profileActionStatsLayout);

            case HEADER_BADGES:
                return new BaseHolder(badgeLayout);

            case HEADER_STREAK:
                return new BaseHolder(streakLayout);

            case HEADER_VIRTUAL_OFFICE:
                return new BaseHolder(virtualOfficeLayout);

            case HEADER_SHARES:
                return new BaseHolder(sharesLayout);
            case ITEM_SIZE_LARGE: //large
                resId = R.layout.item_card_single_action_large_new_design;
                break;
            case ITEM_SIZE_SMALL: //small
                resId = R.layout.item_card_single_action_small_new_design;
                break;
            case ITEM_SIZE_MEDIUM: //medium
            default:
                resId = R.layout.item_card_single_action_medium_new_design;
                break;
        }

        // attachToRoot is false because RecyclerView attaches the view itself; the holder keeps
        // the listener and RecyclerView held at this moment.
        return new ActivityViewHolder(inflater.inflate(resId, parent, false), listener, recyclerView);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // Header rows receive null here, because getItemAt returns null for every header position.
        holder.bindData(getItemAt(position));
    }


    @Override
    public int getItemViewType(int position) {
        // For a given isHide state each predicate matches a different position, so the order of
        // these checks does not change the result.
        if (isUserInformation(position)) {
            return HEADER_USER_INFORMATION;
        } else if (isTags(position)) {
            return HEADER_TAGS;
        } else if (isActionStats(position)) {
            return HEADER_ACTION_STATS;
        } else if (isStreaks(position)) {
            return HEADER_STREAK;
        }
        else if (isVirtualOffice(position)) {
            return HEADER_VIRTUAL_OFFICE;
        }else if (isShares(position)) {
            return HEADER_SHARES;
        } else if (isBadges(position)) {
            return HEADER_BADGES;
        }

        // Example with isHide false: position 9 is dataSource index 2; cardSize "large" gives
        // ITEM_SIZE_LARGE, and a null item or any size other than "large" or "small" gives medium.
        ActivityItem item = getItemAt(position);
        if (item != null && "large".equals(item.cardSize))
            return ITEM_SIZE_LARGE;
        if (item != null && "small".equals(item.cardSize))
            return ITEM_SIZE_SMALL;
        return ITEM_SIZE_MEDIUM;
    }

    @Override
    public int getItemCount() {
        // Checked before dataSource so that a blocked profile shows only position 0, whatever the
        // list holds.
        if (isBlocked || isBlockedMe) {
            return 1;
        }
        return dataSource.size() + headerSize();
    }

    private ActivityItem getItemAt(int position) {
        // Returning null for RecyclerView.NO_POSITION (-1) stops it from reaching the header
        // checks or the list lookup.
        if(position==RecyclerView.NO_POSITION)
            return null;
        // Example with isHide true: position 6 is past all six headers and reads dataSource index
        // 0; every header position yields null instead of an index.
        return (isUserInformation(position) || isStreaks(position)|| isTags(position) || isActionStats(position)|| isBadges(position)|| isVirtualOffice(position)|| isShares(position)) ? null :
                dataSource.get(position - headerSize());
    }

    private boolean isUserInformation(int position) {
        return position == 0;
    }

    private boolean isStreaks(int position) {
        return position == 1;
    }

    private boolean isTags(int position) {
        // Layout with isHide false: 0 user, 1 streak, 2 action stats, 3 shares, 4 badges, 5 tags,
        // 6 virtual office; with isHide true action stats disappears and the rows after streak
        // shift down by one.
        return isHide?position == 4:position==5;
    }

    private boolean isActionStats(int position) {
        // -1 is not a valid adapter position, so with isHide this predicate matches no shown row.
        return isHide ? position == -1:position==2;
    }
    private boolean isShares(int position) {
        return isHide ? position == 2: position==3;
    }

    private boolean isBadges(int position) {
        return isHide ? position == 3: position==4;
    }

    private boolean isVirtualOffice(int position) {
        return isHide?position == 5:position==6;
    }

    public void setListener(HomeAdapter.Listener listener) {
        this.listener = listener;
    }


    void setUserDetailsLayout(UserDetailsLayout userDetailsLayout) {
        this.userDetailsLayout = userDetailsLayout;
    }

    void setProfileTagsLayout(ProfileTagsLayout profileTagsLayout) {
        this.profileTagsLayout = profileTagsLayout;
    }

    void setProfileActionStatsLayout(ProfileActionStatsLayout profileActionStatsLayout) {
        this.profileActionStatsLayout = profileActionStatsLayout;
    }

    void setStreakLayout(StreakLayout streakLayout) {
        this.streakLayout = streakLayout;
    }

    void setVirtualOfficeLayout(VirtualOfficeLayout virtualOfficeLayout) {
        this.virtualOfficeLayout = virtualOfficeLayout;
    }
    void setSharesLayout(SharesLayout sharesLayout) {
        this.sharesLayout = sharesLayout;
    }

    @Override
    public void addItemAtFirst(ActivityItem item) {
        if (dataSource.isEmpty()) {
            dataSource = new ArrayList<>();
        }
        dataSource.add(0, item);
        // The new item is dataSource index 0, which sits at adapter position headerSize(),
        // directly after the headers.
        notifyItemInserted(headerSize());

    }


    void updateItem(CommentEvent event) {

        // A linear scan by activityId that stops at the first match, so only the first of any
        // duplicate ids is updated; a null count in the event keeps the old value.
        int index = -1;
        for (ActivityItem item : dataSource) {
            if (item.activityId.equals(event.data.activity_id)) {
                index = dataSource.indexOf(item);

                // find comment count and update
                item.commentCount = event.data.count == null ? item.commentCount : event.data.count;
                break;
            }
        }

        if (index != -1) {
            // The dataSource index is shifted past the headers, so with isHide false index 0
            // refreshes adapter position 7.
            notifyItemChanged(index + headerSize());
        }
    }

    void updateItem(LikeEvent event) {

        int position = -1;
        for (ActivityItem item : dataSource) {
            if (item.activityId.equals(event.data.activity_id)) {
                position = dataSource.indexOf(item);

                // find like count and update
                item.likes = event.data.count == null ? item.likes : event.data.count;
                // userLiked follows only the current user's own like events; other users' events
                // change the count alone.
                if (event.isMyEvent()) {
                    item.userLiked = event.data.like;
                }
                break;
            }
        }

        if (position != -1) {
            // The same index-to-position shift as in the comment-count update, so with isHide true
            // index 2 refreshes position 8.
            notifyItemChanged(position + headerSize());
        }
    }


    void setBadgeLayout(BadgeHomeLayout badgeLayout) {
        this.badgeLayout = badgeLayout;
    }


}
