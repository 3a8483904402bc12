/*
 * Picks a holder for each row from the layout id it was built with and, for avatar strips, adds
 * one extra position after the users. getItemCount and getItemViewType agree that positions below
 * the user count are users and the one after them is the tile. onBindViewHolder binds only the
 * user positions, since the tile has no entry in the data. The tag ids are passed only to the
 * tile.
 */
package com.belredex.allysian.ui.top_user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.common.liker.LikerHolder;
import com.belredex.allysian.ui.common.liker.LikerPresenter;
import com.belredex.allysian.ui.home.SimpleLastUserHolder;
import com.belredex.allysian.ui.home.SimpleTopUserHolder;

import java.util.List;

/**
 * Users in the row layout given: item_liker rows (LikerHolder, with the chat icon) or
 * item_simple_user avatars (SimpleTopUserHolder). An avatar strip ends with the tile that opens
 * the top-users screen (SimpleLastUserHolder), unless it is that screen.
 */
public class TopUserAdapter extends BaseAdapter<UserEntity, BaseHolder> {

    private static final int TYPE_USER = 0;
    private static final int TYPE_ALL_USERS = 1;

    private final int itemLayoutId;
    private final List<Integer> idTags;
    private final boolean allUsersTile;
    private LikerPresenter.View onChatClickListener;

    public TopUserAdapter(LayoutInflater inflater, int itemLayoutId, List<Integer> idTags) {
        // Turns the tile on exactly when the avatar layout is used; TopUserLayout calls the other
        // constructor with false to show avatars without it.
        this(inflater, itemLayoutId, idTags, itemLayoutId == R.layout.item_simple_user);
    }

    TopUserAdapter(LayoutInflater inflater, int itemLayoutId, List<Integer> idTags, boolean allUsersTile) {
        super(inflater);
        this.itemLayoutId = itemLayoutId;
        this.idTags = idTags;
        this.allUsersTile = allUsersTile;
    }

    /**
     * Holders receive the listener when they are created, so set it before the list first lays
     * out; a later change misses holders that already exist.
     */
    public void setOnChatClickListener(LikerPresenter.View onChatClickListener) {
        this.onChatClickListener = onChatClickListener;
    }

    private boolean hasTile() {
        // An empty list shows no tile, so getItemCount returns 0 rather than 1.
        return allUsersTile && !dataSource.isEmpty();
    }

    @Override
    public int getItemCount() {
        // With 5 users and the tile on, the count is 6 and position 5 is the tile.
        return dataSource.size() + (hasTile() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < dataSource.size() ? TYPE_USER : TYPE_ALL_USERS;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ALL_USERS) {
            return new SimpleLastUserHolder(inflater.inflate(R.layout.item_simple_last_user, parent, false), idTags);
        }
        View view = inflater.inflate(itemLayoutId, parent, false);
        // Any layout other than item_liker gets an avatar holder.
        if (itemLayoutId == R.layout.item_liker) {
            return new LikerHolder(view, onChatClickListener);
        }
        return new SimpleTopUserHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The tile position has no user to bind, so the base bind is skipped for it.
        if (position < dataSource.size()) {
            super.onBindViewHolder(holder, position);
        }
    }

    public void remove() {
        // Drops the listener so that holders created afterwards receive null.
        onChatClickListener = null;
    }
}
