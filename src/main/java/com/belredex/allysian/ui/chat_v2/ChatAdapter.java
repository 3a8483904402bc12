/*
 * Shows chat rooms in a RecyclerView, newest last message first, and can narrow them with a text
 * query. setData copies and sorts the rooms into chatsList, the rows on screen, and keeps a second
 * copy in dataFilter, which every filter search reads. Publishing a filter result replaces
 * chatsList but not dataFilter, so an empty query brings back the full sorted list.
 * ChatViewHolder.bind draws each row, choosing between a single contact avatar and a group avatar
 * cluster and summarising the last message. Row taps and the swipe menu's leave, explode and
 * delete actions go to one listener kept in a static field, shared by every adapter and holder.
 */
package com.belredex.allysian.ui.chat_v2;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.api.conversation.Message;
import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belredex.allysian.R;
import com.belredex.allysian.data.db.ContactEntity;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> implements Filterable {

    /**
     * Rows currently displayed; publishResults replaces this list with each filter result.
     */
    private List<SingleChatsInfo> chatsList = new ArrayList<>();
    /**
     * Snapshot of the last setData list in sorted order; the filter always searches this, never
     * chatsList. It is null until setData has been called.
     */
    private ArrayList<SingleChatsInfo> dataFilter;
    /**
     * Static so the static ChatViewHolder can reach it; registering through any adapter replaces
     * the listener for all of them.
     */
    private static OnChatClickListener listener;
    /**
     * Built on first use by getFilterInstance and reused afterwards.
     */
    private Filter filter;

    public interface OnChatClickListener {

        void onChatClick(SingleChatsInfo item);

        void onLeaveClick(SingleChatsInfo item);

        void onExplodeClick(SingleChatsInfo item);

        void onDeleteClick(SingleChatsInfo item);
    }

    /**
     * Copies the caller's list, so later changes to it do not reach the adapter, and discards any
     * active filter result by showing the full list again.
     */
    public void setData(List<SingleChatsInfo> chatsList) {
        this.chatsList.clear();
        this.chatsList.addAll(chatsList);
        // Descending by createdAtTime because obj2 is compared to obj1; the strings are compared,
        // not numbers, e.g. "1700000005000" sorts before "1700000001000".
        Collections.sort(this.chatsList, (obj1, obj2) -> obj2.messageEntity.getCreatedAtTime().compareTo(obj1.messageEntity.getCreatedAtTime()));
        // Rebuilt from the already sorted list so filter results keep newest-first order.
        dataFilter = new ArrayList<>(this.chatsList);
        notifyDataSetChanged();
    }

    public void addOnChatClickListener(OnChatClickListener listener) {
        ChatAdapter.listener = listener;

    }

    public void removeOnChatClickListener() {
        listener = null;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_v2_room, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        holder.bind(chatsList.get(position));

        // The row click is wired only if a listener exists at bind time, and checked again at tap
        // time because it may have been removed since; the tapped item is read from chatsList
        // using the position of this bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChatClick(chatsList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return chatsList.size();
    }

    @Override
    public Filter getFilter() {
        return getFilterInstance();
    }

    /**
     * Creates the Filter once; later getFilter calls return the same instance.
     */
    private Filter getFilterInstance() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    List<SingleChatsInfo> filterList = new ArrayList<>();

                    String filterPattern = constraint.toString().trim().toLowerCase().trim();


                    if (TextUtils.isEmpty(filterPattern)) {
                        filterList.addAll(dataFilter);
                    } else {

                        // Matching is a case-insensitive substring test, so "ann" matches
                        // "Joanna". One-to-one rooms are matched on the contact's full name and
                        // group or broadcast rooms on the group name; a mode with no case here is
                        // never matched by a non-empty query.
                        for (SingleChatsInfo info : dataFilter) {
                            switch (RoomMode.get(info.mode.getValue())) {
                                case ONE_TO_ONE: {
                                    ContactEntity contactEntity = info.contactEntity;
                                    // One-to-one rooms without a contact entity are skipped
                                    // instead of matched.
                                    if (contactEntity != null && contactEntity.getFullName().toLowerCase().contains(filterPattern)) {
                                        filterList.add(info);
                                    }
                                    break;
                                }
                                case GROUP:
                                case BROADCAST: {
                                    if ((info.groupEntity.getName().toLowerCase().contains(filterPattern))) {
                                        filterList.add(info);
                                    }
                                    break;
                                }

                            }
                        }


                    }
                    results.values = filterList;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (results != null && results.values != null) {

                        chatsList = new ArrayList<SingleChatsInfo>((ArrayList<SingleChatsInfo>) results.values);
                        notifyDataSetChanged();

                    }
                }
            };
        }
        return filter;
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView title;

        @BindView(R.id.imvChatMsgType)
        ImageView imvChatMsgType;

        @BindView(R.id.tvTime)
        AppCompatTextView tvTime;

        @BindView(R.id.imvRoomType)
        ImageView imvRoomType;

        @BindView(R.id.imvFirstAvatar)
        ImageView imvFirstAvatar;

        @BindView(R.id.imvBigAvatar)
        ImageView imvBigAvatar;

        @BindView(R.id.imvNumberOtherUser)
        ImageView imvNumberOtherUser;

        @BindView(R.id.imvSecondAvatar)
        ImageView imvSecondAvatar;

        @BindView(R.id.tvNumberOtherUser)
        AppCompatTextView tvNumberOtherUser;

        @BindView(R.id.tvSummary)
        AppCompatTextView tvSummary;

        @BindView(R.id.layoutNumberOtherUser)
        FrameLayout layoutNumberOtherUser;

        @BindView(R.id.imvBlueDot)
        ImageView imvBlueDot;

        @BindView(R.id.layoutSwipe)
        SwipeLayout swipeLayout;

        @BindView(R.id.layoutLeave)
        FrameLayout layoutLeave;

        @BindView(R.id.layoutExplode)
        FrameLayout layoutExplode;

        @BindView(R.id.layoutDelete)
        FrameLayout layoutDelete;

        /**
         * Each swipe action closes the menu first, then reports roomItem, the room set by the
         * latest bind of this holder.
         */
        @OnClick(R.id.layoutLeave)
        void tappedOnLeave() {
            swipeLayout.close();
            if (listener != null) {
                listener.onLeaveClick(roomItem);
            }
        }

        @OnClick(R.id.layoutExplode)
        void tappedOnExplode() {
            swipeLayout.close();
            if (listener != null) {
                listener.onExplodeClick(roomItem);
            }
        }

        @OnClick(R.id.layoutDelete)
        void tappedOnDelete() {
            swipeLayout.close();
            if (listener != null) {
                listener.onDeleteClick(roomItem);
            }
        }

        /**
         * Room shown by this row; assigned in bind and read by the three tap handlers.
         */
        private SingleChatsInfo roomItem;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before swipeLayout is used below, because the field is null until bound.
            ButterKnife.bind(this, itemView);

            // Item clicks are blocked while the swipe menu is moving or open
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    // A Handler created here posts to the current thread's looper; the row becomes
                    // clickable again 300 ms after the menu finishes closing, not immediately.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> itemView.setClickable(true), 300);
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }
            });
        }

        public void bind(SingleChatsInfo roomItem) {
            // PullOut mode slides the action buttons in from the edge along with the row.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Group or not is decided by the message's group id being above zero, not by the room
            // mode used in filtering.
            boolean isGroup = roomItem.messageEntity.getGroupId() > 0;
            this.roomItem = roomItem;
            imvBigAvatar.setVisibility(isGroup ? View.GONE : View.VISIBLE);
            layoutNumberOtherUser.setVisibility(isGroup ? View.VISIBLE : View.GONE);
            imvSecondAvatar.setVisibility(isGroup ? View.VISIBLE : View.GONE);
            imvFirstAvatar.setVisibility(isGroup ? View.VISIBLE : View.GONE);

            // Contact branch: only delete stays in the swipe menu, and the room type icon is
            // hidden.
            if (roomItem.contactEntity != null && !isGroup) {
                title.setText(roomItem.contactEntity.getFullName());
                AWSUtils.displayCircularImageGif(itemView.getContext(), imvBigAvatar, roomItem.contactEntity.getImageURL());
                // hide room type, leave and explode
                layoutLeave.setVisibility(View.GONE);
                layoutExplode.setVisibility(View.GONE);
                imvRoomType.setVisibility(View.GONE);
            } else if (roomItem.groupEntity != null) {
                MobiComUserPreference userPreference = MobiComUserPreference.getInstance(itemView.getContext());
                // The current user is admin when their user id equals the group's admin key;
                // admins get explode, everyone else gets leave, never both.
                boolean isAdmin = userPreference.getUserId().equals(roomItem.groupEntity.getAdminKey());

                layoutExplode.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
                layoutLeave.setVisibility(isAdmin ? View.GONE : View.VISIBLE);

                imvRoomType.setVisibility(View.VISIBLE);
                // Broadcast groups and both smart group type strings get an icon; any other group
                // type hides it.
                if ("broadcast".equals(roomItem.groupEntity.getGroupType())) {
                    imvRoomType.setImageResource(R.drawable.icn_chat_broadcast);
                } else if ("smart".equals(roomItem.groupEntity.getGroupType()) || "smart-group".equals(roomItem.groupEntity.getGroupType())) {
                    imvRoomType.setImageResource(R.drawable.icn_chat_composeoptions_pulse);
                } else {
                    imvRoomType.setVisibility(View.GONE);
                }
                Type collectionType = new TypeToken<ArrayList<String>>() {
                }.getType();
                // userAvatars is parsed as a JSON array of image URL strings.
                List<String> urlImage = new Gson().fromJson(roomItem.groupEntity.getUserAvatars(), collectionType);
                // Three URLs fill all three avatars and hide the count. Four or more show two
                // avatars plus a grey badge with getUserCount, not the list size. Exactly two show
                // two avatars and the text "2". With null, zero or one entry no avatar view is
                // touched here.
                if (urlImage != null && urlImage.size() == 3) {
                    tvNumberOtherUser.setVisibility(View.GONE);
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar, urlImage.get(0));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar, urlImage.get(1));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvNumberOtherUser, urlImage.get(2));
                } else if (urlImage != null && urlImage.size() >= 4) {
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar, urlImage.get(0));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar, urlImage.get(1));
                    imvNumberOtherUser.setImageResource(R.drawable.bg_darkgrey_radius);
                    tvNumberOtherUser.setText(String.valueOf(roomItem.groupEntity.getUserCount()));
                    tvNumberOtherUser.setVisibility(View.VISIBLE);
                } else if (urlImage != null && urlImage.size() == 2) {
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar, urlImage.get(0));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar, urlImage.get(1));
                    imvNumberOtherUser.setImageResource(R.drawable.bg_darkgrey_radius);
                    tvNumberOtherUser.setText("2");
                    tvNumberOtherUser.setVisibility(View.VISIBLE);
                }
                title.setText(roomItem.groupEntity.getName());
            }

            // INVISIBLE rather than GONE, so the unread dot keeps its space and the row layout
            // does not shift.
            imvBlueDot.setVisibility(roomItem.messageEntity.isRead() ? View.INVISIBLE : View.VISIBLE);
            if (!TextUtils.isEmpty(roomItem.messageEntity.getCreatedAtTime())) {
                // The stored time string is parsed as a long, so a non-numeric value throws
                // NumberFormatException; DateUtils.getDisplayTime formats it.
                String displayTime = DateUtils.getDisplayTime(itemView.getContext(), Long.parseLong(roomItem.messageEntity.getCreatedAtTime()));
                tvTime.setText(displayTime);
            } else {
                tvTime.setText("");
            }

            // Location, audio, video, call and attachment messages get a fixed label and a type
            // icon; any other content type shows the message text with no icon.
            if (Message.ContentType.LOCATION.getValue() == roomItem.messageEntity.getContentType()) {
                tvSummary.setText("Location");
                imvChatMsgType.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_type_location, null));
                imvChatMsgType.setVisibility(View.VISIBLE);
            } else if (Message.ContentType.AUDIO_MSG.getValue() == roomItem.messageEntity.getContentType()) {
                tvSummary.setText("Audio");
                imvChatMsgType.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_type_audio, null));
                imvChatMsgType.setVisibility(View.VISIBLE);
            } else if (Message.ContentType.VIDEO_MSG.getValue() == roomItem.messageEntity.getContentType()) {
                tvSummary.setText("Video");
                imvChatMsgType.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_type_video, null));
                imvChatMsgType.setVisibility(View.VISIBLE);
            } else if (Message.ContentType.VIDEO_CALL_STATUS_MSG.getValue() == roomItem.messageEntity.getContentType()) {
                tvSummary.setText("Call");
                imvChatMsgType.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_type_call, null));
                imvChatMsgType.setVisibility(View.VISIBLE);
            } else if (Message.ContentType.ATTACHMENT.getValue() == roomItem.messageEntity.getContentType()) {
                tvSummary.setText("Attachment");
                imvChatMsgType.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_type_attachment, null));
                imvChatMsgType.setVisibility(View.VISIBLE);
            } else {
                imvChatMsgType.setVisibility(View.GONE);
                // A null or empty message body shows as an empty summary.
                tvSummary.setText(TextUtils.isEmpty(roomItem.messageEntity.getMessage()) ? "" : roomItem.messageEntity.getMessage());
                // The drawable is cleared so a recycled row does not keep the icon from its
                // previous room.
                imvChatMsgType.setImageDrawable(null);
            }

        }
    }
}
