/*
 * Tells RecyclerView's DiffUtil how two snapshots of chat rows differ, by matching rows on their
 * message id and then comparing message text and read state.
 */
package com.belredex.allysian.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.belredex.allysian.data.db.relation.SingleChatsInfo;

import java.util.List;

public class ChatDiffUtilCallback extends DiffUtil.Callback {
    private final List<SingleChatsInfo> newList;
    private final List<SingleChatsInfo> oldList;

    public ChatDiffUtilCallback(List<SingleChatsInfo> oldList, List<SingleChatsInfo> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        SingleChatsInfo oldItem = oldList.get(oldItemPosition);
        SingleChatsInfo newItem = newList.get(newItemPosition);
        return oldItem.messageEntity.getMessageId().equals(newItem.messageEntity.getMessageId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        SingleChatsInfo oldItem = oldList.get(oldItemPosition);
        SingleChatsInfo newItem = newList.get(newItemPosition);
        // For example, a row whose message id stays the same but whose read flag turns from false
        // to true is the same item with changed contents. DiffUtil then reports an update rather
        // than a removal and an insertion.
        return oldItem.messageEntity.getMessage().equals(newItem.messageEntity.getMessage()) && oldItem.messageEntity.isRead() == newItem.messageEntity.isRead();
    }
}
