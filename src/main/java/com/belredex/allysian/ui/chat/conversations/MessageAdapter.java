/*
 * Shows the chat messages of a room as rows. Alignment and background depend on whether the sender
 * is the stored user, and the sender's name appears only in rooms that are not one-to-one. The
 * owner changes the list through updateMessage, deleteMessage and the error helpers, which find
 * rows by equality or by id. Long-press choices go to the MessageOptionsListener, and the buttons
 * on a failed message go to the ListenerHandleMesssageError when one is set.
 */
package com.belredex.allysian.ui.chat.conversations;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.listener.ListenerHandleMesssageError;

/**
 * Messages of a legacy conversation. The user's own messages sit on the right; a long press on
 * one offers edit and delete. A message that failed to send shows try-again and delete.
 */
public class MessageAdapter extends BaseAdapter<ChatMessage, BaseHolder> {

    private final MessageOptionsListener optionsListener;
    /**
     * Optional. Without it, the try-again and delete buttons on a failed message do nothing.
     */
    private ListenerHandleMesssageError errorListener;
    /**
     * Starts as one-to-one, so sender names stay hidden until a room mode is set.
     */
    private RoomMode roomMode = RoomMode.ONE_TO_ONE;

    public MessageAdapter(LayoutInflater inflater, MessageOptionsListener optionsListener) {
        super(inflater);
        this.optionsListener = optionsListener;
    }

    public void setListenerHandleMesssageError(ListenerHandleMesssageError errorListener) {
        this.errorListener = errorListener;
    }

    public void setRoomMode(RoomMode roomMode) {
        this.roomMode = roomMode;
        // Redraws every row, because the room mode decides whether sender names are shown.
        notifyDataSetChanged();
    }

    @Override
    public void appendItem(ChatMessage message) {
        super.appendItem(message);
    }

    /**
     * Puts an edited message in the place of the one with the same id.
     */
    public void updateMessage(ChatMessage message) {
        // indexOf relies on ChatMessage.equals, and a message that matches no row (index -1) is
        // ignored.
        int index = dataSource.indexOf(message);
        if (index != -1) {
            dataSource.set(index, message);
            notifyItemChanged(index);
        }
    }

    public void deleteMessage(String messageId) {
        for (int i = 0; i < dataSource.size(); i++) {
            // A null id matches nothing. Only the first row with that id is removed, and the loop
            // then stops.
            if (messageId != null && messageId.equals(dataSource.get(i).id)) {
                removeAtPosition(i);
                return;
            }
        }
    }

    /**
     * Redraws a message whose send state (isError) changed.
     */
    public void updateUI_MessError(ChatMessage message) {
        // Matching uses ChatMessage.equals, and a message that matches no row leaves the list
        // unchanged.
        int index = dataSource.indexOf(message);
        if (index != -1) {
            dataSource.set(index, message);
        }
    }

    public void removeMessError(ChatMessage message) {
        dataSource.remove(message);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.item_message, parent, false));
    }

    class MessageHolder extends BaseHolder<ChatMessage> {
        private final LinearLayout layoutMessage;
        private final TextView tvSender;
        private final TextView tvMessage;
        private final View layoutError;
        private ChatMessage message;

        MessageHolder(View view) {
            super(view);
            layoutMessage = (LinearLayout) view;
            tvSender = view.findViewById(R.id.tvSender);
            tvMessage = view.findViewById(R.id.tvMessage);
            layoutError = view.findViewById(R.id.layoutError);
            view.findViewById(R.id.tvTryAgain).setOnClickListener(v -> {
                // Reads the holder's message when the click happens, so the handler gets the
                // message bound now rather than the one bound when the listener was created.
                if (errorListener != null) errorListener.onTryAgainButtonListener(message);
            });
            view.findViewById(R.id.tvDeleteError).setOnClickListener(v -> {
                // getAdapterPosition gives the row's position at click time, which can differ from
                // its bind position after earlier rows have been removed.
                if (errorListener != null) errorListener.onDeleteButtonListener(message, getAdapterPosition());
            });
            tvMessage.setOnLongClickListener(v -> {
                // Returning false leaves the long press unhandled, so other people's messages and
                // failed messages show no menu.
                if (!isMine(message) || message.isError) return false;
                String[] options = {v.getContext().getString(R.string.chat_label_edit_message),
                        v.getContext().getString(R.string.chat_label_delete)};
                new AlertDialog.Builder(v.getContext())
                        .setItems(options, (dialog, which) -> {
                            // which is the index into options: 0 is edit and anything else is
                            // delete.
                            if (which == 0) {
                                optionsListener.editMessage(message);
                            } else {
                                optionsListener.deleteMessage(message);
                            }
                        })
                        .show();
                return true;
            });
        }

        @Override
        public void bindData(ChatMessage message) {
            this.message = message;
            boolean mine = isMine(message);
            layoutMessage.setGravity(mine ? Gravity.END : Gravity.START);
            // The name is shown only for other people's messages, only in rooms that are not
            // one-to-one, and only when the message carries a user.
            if (!mine && roomMode != RoomMode.ONE_TO_ONE && message.user != null) {
                tvSender.setVisibility(View.VISIBLE);
                tvSender.setText(String.format("%s %s", message.user.first_name, message.user.last_name));
            } else {
                tvSender.setVisibility(View.GONE);
            }
            String text = message.message;
            // Image messages show a photo count instead of their text, with any caption on a
            // second line. For example, three assets and the caption "Trip" give the photos label
            // formatted with 3, a newline, and then "Trip"; missing assets count as 0.
            if (message.type == ChatMessage.IMAGE_TYPE && message.data != null) {
                int photos = message.data.assets != null ? message.data.assets.size() : 0;
                text = itemView.getContext().getString(R.string.chat_label_photos, photos)
                        + (message.data.caption != null ? "\n" + message.data.caption : "");
            }
            tvMessage.setText(text);
            tvMessage.setBackgroundResource(mine ? R.drawable.bg_light_pink_radius : R.drawable.bg_light_sage_radius);
            // Set on every bind, because a recycled row may still show another message's error
            // bar.
            layoutError.setVisibility(message.isError ? View.VISIBLE : View.GONE);
        }
    }

    private static boolean isMine(ChatMessage message) {
        UserDBEntity user = UserDBEntity.get();
        // Returns false when no user is stored or the message has no sender, so such messages are
        // treated as other people's.
        return user != null && message.sender != null && message.sender.equals(user.user_id);
    }

    public interface MessageOptionsListener {
        void editMessage(ChatMessage message);

        void deleteMessage(ChatMessage message);
    }
}
