/*
 * Keeps two lists: allRooms, the full set of rooms the filter reads, and the base adapter's
 * dataSource, the rows on screen. setDataSource updates both and updateDataSource updates only the
 * first. publishResults replaces only the second, through the base class's setter, so filtering
 * never shrinks the set it filters from. Row holders keep the last bound room and pass it to
 * Navigator or the Listener when tapped.
 */
package com.belredex.allysian.ui.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the legacy chat-rooms list. A tap opens the room; swiping shows snooze, leave, explode
 * and delete, which go to the Listener. The search filter keeps the rooms whose title contains
 * the keyword. A room with an empty room_id is the list's closing row.
 */
public class RoomChatAdapter extends BaseAdapter<ChatRoomItem, BaseHolder> implements Filterable {

    /**
     * View types returned by getItemViewType; footer rows get a plain BaseHolder with no binding
     * logic of its own.
     */
    private static final int TYPE_ROOM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Listener listener;
    /**
     * The same list reference passed to setDataSource or updateDataSource; performFiltering
     * iterates it on the filter's worker thread.
     */
    private List<ChatRoomItem> allRooms = new ArrayList<>();
    /**
     * Created on the first getFilter() call and reused, so every search goes through one Filter
     * instance.
     */
    private Filter filter;

    public RoomChatAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public void setDataSource(List<ChatRoomItem> dataSource) {
        // allRooms is set before the base call, so the filter and the display start from the same
        // list.
        allRooms = dataSource;
        super.setDataSource(dataSource);
    }

    /**
     * Replaces the rooms the filter works on; the shown rows change when the filter next runs.
     */
    public void updateDataSource(List<ChatRoomItem> rooms) {
        allRooms = rooms;
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats both null and "" as empty, so a room with either room_id
        // becomes the footer row.
        return TextUtils.isEmpty(dataSource.get(position).room_id) ? TYPE_FOOTER : TYPE_ROOM;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseHolder(inflater.inflate(R.layout.item_footer_contacts, parent, false));
        }
        return new RoomHolder(inflater.inflate(R.layout.item_room_chat, parent, false));
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Example: the constraint "  Team " becomes "team". A room titled "Design
                    // Team" lowercases to "design team" and is kept, a room with a null title is
                    // dropped, and the footer row with an empty room_id is kept regardless. A null
                    // or blank constraint keeps every room.
                    String keyword = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                    List<ChatRoomItem> result = new ArrayList<>();
                    for (ChatRoomItem room : allRooms) {
                        if (keyword.isEmpty() || TextUtils.isEmpty(room.room_id)
                                || (room.title != null && room.title.toLowerCase().contains(keyword))) {
                            result.add(room);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Calls the base setter directly, skipping the override, so allRooms keeps the
                    // unfiltered list and a shorter keyword can bring rooms back.
                    RoomChatAdapter.super.setDataSource((List<ChatRoomItem>) results.values);
                }
            };
        }
        return filter;
    }

    class RoomHolder extends BaseHolder<ChatRoomItem> {
        private final SwipeLayout swipeLayout;
        private final ImageView imvRoomType;
        private final TextView tvTitle;
        private final TextView tvSummary;
        private final ImageView imvSnoozed;
        /**
         * Set in bindData. The click lambdas read it at tap time, so after recycling they act on
         * the room bound most recently.
         */
        private ChatRoomItem room;

        RoomHolder(View view) {
            super(view);
            // The item layout's root must be a SwipeLayout; otherwise this cast throws.
            swipeLayout = (SwipeLayout) view;
            imvRoomType = view.findViewById(R.id.imvRoomType);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvSummary = view.findViewById(R.id.tvSummary);
            imvSnoozed = view.findViewById(R.id.imvSnoozed);
            // The inflater's context is cast to Activity, so the adapter must be built with an
            // inflater obtained from an Activity.
            view.findViewById(R.id.layoutContent).setOnClickListener(v ->
                    Navigator.openConversation((Activity) inflater.getContext(), room));
            // Each swipe action closes the menu first, then hands the room to the listener.
            view.findViewById(R.id.tvSnooze).setOnClickListener(v -> {
                swipeLayout.close();
                listener.onSnooze(room);
            });
            view.findViewById(R.id.layoutLeave).setOnClickListener(v -> {
                swipeLayout.close();
                listener.onLeave(room);
            });
            view.findViewById(R.id.layoutExplode).setOnClickListener(v -> {
                swipeLayout.close();
                listener.onExplode(room);
            });
            view.findViewById(R.id.layoutDelete).setOnClickListener(v -> {
                swipeLayout.close();
                listener.onDelete(room);
            });
        }

        @Override
        public void bindData(ChatRoomItem room) {
            this.room = room;
            tvTitle.setText(room.title);
            // The summary is the message of the first entry in last_messages; a null or empty list
            // shows an empty string.
            tvSummary.setText(room.last_messages != null && !room.last_messages.isEmpty()
                    ? room.last_messages.get(0).message : "");
            imvSnoozed.setVisibility(room.isSnoozed() ? View.VISIBLE : View.GONE);
            // Calling equals on the RoomMode value tolerates a null room.mode, which falls through
            // to the single-chat icon.
            if (RoomMode.BROADCAST.getValue().equals(room.mode)) {
                imvRoomType.setImageResource(R.drawable.icn_chatfilter_broadcast_active);
            } else if (RoomMode.BCC.getValue().equals(room.mode)) {
                imvRoomType.setImageResource(R.drawable.icn_chatfilter_bcc_active);
            } else if (RoomMode.GROUP.getValue().equals(room.mode)) {
                imvRoomType.setImageResource(R.drawable.icn_chatfilter_group_active);
            } else {
                imvRoomType.setImageResource(R.drawable.icn_chatfilter_single_active);
            }
        }
    }

    public interface Listener {
        void onSnooze(ChatRoomItem room);

        void onLeave(ChatRoomItem room);

        void onExplode(ChatRoomItem room);

        void onDelete(ChatRoomItem room);
    }
}
