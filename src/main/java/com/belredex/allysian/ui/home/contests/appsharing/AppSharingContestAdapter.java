/*
 * Lists leaderboard users under one header row. Position 0 is the shared AppSharingHeader view,
 * and later positions map into dataSource shifted by HEADER_SIZE.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.viralitycontest.LeaderBoardUser;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

class AppSharingContestAdapter extends BaseAdapter<LeaderBoardUser, BaseHolder> {

    private static int HEADER = 0;
    private static int CONTENT = 1;
    /**
     * Adapter positions at or after this offset are dataSource entries. For example, position 3
     * maps to dataSource.get(2).
     */
    private int HEADER_SIZE = 1;
    private UserDBEntity user;
    private String type_of_action;
    private ListenerAppSharing listenerAppSharing;
    private AppSharingHeader appSharingHeader;
    private String mainColor;

    AppSharingContestAdapter(LayoutInflater inflater, UserDBEntity user, ListenerAppSharing lister) {
        super(inflater);
        this.listenerAppSharing = lister;
        this.user = user;
    }

    void setTypeOfAction(String type) {
        type_of_action = type;
    }

    void setAppSharingHeader(AppSharingHeader header) {
        this.appSharingHeader = header;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            // Each header holder wraps the same single header view that setAppSharingHeader
            // supplied.
            return new BaseHolder(appSharingHeader);
        }
        // type_of_action and mainColor are read when a holder is created, so later setter calls do
        // not change holders that already exist.
        return new LeaderBoardHolder(inflater.inflate(R.layout.item_user_share_vilarity, parent, false), type_of_action, mainColor, user, listenerAppSharing);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.bind(getItemAt(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < HEADER_SIZE) {
            return HEADER;
        } else {
            return CONTENT;
        }
    }

    private LeaderBoardUser getItemAt(int position) {
        if (position < HEADER_SIZE) {
            // The header row has no data item, so its holder is bound with null.
            return null;
        }
        return dataSource.get(position - HEADER_SIZE);
    }

    @Override
    public int getItemCount() {
        // The header is counted as well, so an empty list still shows one row.
        return dataSource.size() + HEADER_SIZE;
    }

    void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    /**
     * Callbacks that the leaderboard rows use; the activity implements them.
     */
    interface ListenerAppSharing {
        void showAvatar(String url, ImageView imageView, float round);

        void detailProfile(UserDBEntity entity, int position);
    }
}
