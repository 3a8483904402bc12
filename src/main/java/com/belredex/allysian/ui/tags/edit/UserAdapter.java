/*
 * Shows users as selectable rows. The selection lives on each UserEntity's isSelected flag rather
 * than in the adapter, so bindData restores the check box from the entity. A toggle therefore
 * survives view recycling and any list rebuild that reuses the same objects.
 */
package com.belredex.allysian.ui.tags.edit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;

/**
 * Users to pick from, each with a check box. A tap flips the user's isSelected flag and tells the
 * listener the new state.
 */
public class UserAdapter extends BaseAdapter<UserEntity, BaseHolder> {
    /**
     * May be null; taps still toggle the selection, but no one is told.
     */
    private Listener listener;

    public UserAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(inflater.inflate(R.layout.item_user_select, parent, false));
    }

    class UserHolder extends BaseHolder<UserEntity> {
        @BindView(R.id.ivUser)
        ImageView ivUser;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.cbSelect)
        CheckBox cbSelect;
        /**
         * Set by bindData so the click listener acts on whichever user the recycled row shows now.
         */
        private UserEntity user;

        UserHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(UserEntity data) {
            user = data;
            AWSUtils.displayUserThumbnail(itemView.getContext(), ivUser, data);
            tvName.setText(String.format("%s %s", data.first_name, data.last_name));
            // TextUtils.isEmpty covers both null and empty, so the text is never set to null.
            tvCountry.setText(TextUtils.isEmpty(data.location) ? "" : data.location);
            cbSelect.setChecked(data.isSelected);
        }

        @Override
        public void bindEvent() {
            itemView.setOnClickListener(v -> {
                // Flips the flag on the entity itself, then mirrors it on the box. The listener
                // gets the new value, so a first tap on an unselected user reports true.
                user.isSelected = !user.isSelected;
                cbSelect.setChecked(user.isSelected);
                if (listener != null) {
                    listener.onUserClick(user, user.isSelected);
                }
            });
        }
    }

    public interface Listener {
        void onUserClick(UserEntity user, boolean isSelect);
    }
}
