/*
 * Binds each Contact to a row of name, phone and check box, and writes the box's state back onto
 * the Contact as the user taps it.
 */
package com.belredex.allysian.ui.contacts.invite_friends;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.Contact;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

/**
 * Phone-book contacts to invite, each with its number and a box that selects it.
 */
public class InviteFriendsAdapter extends BaseAdapter<Contact, BaseHolder> {

    /**
     * Called after every tap on a box. It must not be null, because the tap handler calls it
     * without a check.
     */
    private final Listener listener;

    public InviteFriendsAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(inflater.inflate(R.layout.item_add_contacts, parent, false));
    }

    class ContactHolder extends BaseHolder<Contact> {
        private final TextView tvName;
        private final TextView tvPhone;
        private final CheckBox cbUser;
        private Contact contact;

        ContactHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvPhone = view.findViewById(R.id.tvCountry);
            cbUser = view.findViewById(R.id.cbUser);
            // Each holder has one listener, and it reads the contact field, so it acts on
            // whichever contact was bound last. Because this is an OnClickListener, the setChecked
            // call in bindData does not trigger it.
            cbUser.setOnClickListener(v -> {
                // The tick is stored on the Contact itself, so it survives row recycling and is
                // what bindData restores.
                contact.isSelected = cbUser.isChecked();
                listener.onContactChecked(contact);
            });
        }

        @Override
        public void bindData(Contact contact) {
            this.contact = contact;
            tvName.setText(contact.first_name);
            tvPhone.setText(contact.phone);
            cbUser.setChecked(contact.isSelected);
        }
    }

    public interface Listener {
        void onContactChecked(Contact contact);
    }
}
