/*
 * Builds the contact rows of the compose screen from ChatContactItem data, each showing name,
 * location, avatar and a check box that mirrors the item's isSelected flag. After each page the
 * owner sets totalItem and isNext, getItemViewType uses them to pick the footer, and
 * onCreateViewHolder inflates the matching layout. A ContactHolder keeps the item it bound last,
 * and toggling flips the flag on that item itself, so the choice survives rebinding and is
 * reported to the Listener.
 */
package com.belredex.allysian.ui.chat.compose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ChatContactItem;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;

/**
 * Contact picker rows of the compose screen: a tap on a row or its box selects or unselects the
 * contact and tells the Listener. Like the contacts list, the row at position totalItem is a
 * closing footer once the last page is in.
 */
public class ContactsAdapter extends BaseAdapter<ChatContactItem, BaseHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Listener listener;
    private boolean isNext;
    /**
     * Total number of contacts. While it is 0, no footer is shown.
     */
    private int totalItem = 0;

    public ContactsAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    public void setIsNext(boolean isNext) {
        this.isNext = isNext;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with totalItem 45 and no next page, position 45 (one past the last contact) is
        // the footer. While isNext is true, every position is a contact row.
        if (!isNext && totalItem > 0 && position == totalItem)
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER)
            return new BaseHolder(inflater.inflate(R.layout.item_footer_contacts, parent, false));
        return new ContactHolder(inflater.inflate(R.layout.item_add_contacts, parent, false));
    }

    class ContactHolder extends BaseHolder<ChatContactItem> {
        private final ImageView ivUser;
        private final TextView tvName;
        private final TextView tvCountry;
        private final CheckBox cbUser;
        /**
         * The item bound last; toggle flips its flag and passes it to the listener. It changes
         * whenever the holder is recycled for another row.
         */
        private ChatContactItem contact;

        ContactHolder(View view) {
            super(view);
            ivUser = view.findViewById(R.id.ivUser);
            tvName = view.findViewById(R.id.tvName);
            tvCountry = view.findViewById(R.id.tvCountry);
            cbUser = view.findViewById(R.id.cbUser);
            // Both the row and its box call toggle. On a box tap the CheckBox flips itself first,
            // and toggle then sets it again from the flag, so the two stay in step.
            view.setOnClickListener(v -> toggle());
            cbUser.setOnClickListener(v -> toggle());
        }

        private void toggle() {
            // Flips the flag on the shared item, so the choice is kept when the row is rebound
            // later.
            contact.isSelected = !contact.isSelected;
            cbUser.setChecked(contact.isSelected);
            if (contact.isSelected) {
                listener.selectedContact(contact);
            } else {
                listener.unSelectedContact(contact);
            }
        }

        @Override
        public void bindData(ChatContactItem contact) {
            this.contact = contact;
            tvName.setText(String.format("%s %s", contact.user.first_name, contact.user.last_name));
            tvCountry.setText(contact.user.location);
            // Sets the box from the item's flag, because a recycled holder may still show the
            // previous item's state.
            cbUser.setChecked(contact.isSelected);
            AWSUtils.displayCircularImage(itemView.getContext(), ivUser, contact.user.image_path, contact.user.image_name);
        }
    }

    public interface Listener {
        void selectedContact(ChatContactItem contact);

        void unSelectedContact(ChatContactItem contact);
    }
}
