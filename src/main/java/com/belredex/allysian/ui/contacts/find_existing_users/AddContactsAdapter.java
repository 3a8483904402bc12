/*
 * Renders each UserEntity as a row with a checkbox, thumbnail, full name and location. Each holder
 * keeps the entity it currently shows and writes checkbox changes straight into that entity's
 * isSelected. The selection therefore lives in the data list itself, not in the adapter. Tapping
 * anywhere on a row toggles its checkbox, which goes through the same write path.
 */
package com.belredex.allysian.ui.contacts.find_existing_users;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;

public class AddContactsAdapter extends BaseAdapter<UserEntity, BaseHolder> {
    public AddContactsAdapter(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new UserHolder(inflater.inflate(R.layout.item_add_contacts, parent, false));
    }

    public class UserHolder extends BaseHolder<UserEntity> {
        @BindView(R.id.cbUser)
        CheckBox cbUser;
        @BindView(R.id.ivUser)
        ImageView ivUser;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCountry)
        TextView tvCountry;

        /**
         * Holds the entity currently bound to this possibly recycled holder. The checkbox callback
         * writes into it.
         */
        UserEntity user;

        public UserHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(UserEntity data) {
            // user must be replaced before the setChecked call below. That call fires
            // onCheckedUser, and with the old entity still held, a recycled row would copy the new
            // row's state into the previous user.
            user = data;
            AWSUtils.displayUserThumbnail(itemView.getContext(), ivUser, user);
            // String.format prints "null" for a missing first or last name.
            tvName.setText(String.format("%s %s", user.first_name, user.last_name));
            if (!TextUtils.isEmpty(user.location)) {
                tvCountry.setText(user.location);
            } else {
                // The text is reset explicitly so a recycled row does not keep the previous user's
                // location.
                tvCountry.setText("");
            }
            cbUser.setChecked(user.isSelected);
        }

        @OnCheckedChanged(R.id.cbUser)
        public void onCheckedUser(boolean check) {
            user.isSelected = check;
        }

        @Override
        public void bindEvent() {
            // The row tap only flips the checkbox. The checkbox listener then updates
            // user.isSelected.
            itemView.setOnClickListener(v -> cbUser.setChecked(!cbUser.isChecked()));
        }
    }
}
