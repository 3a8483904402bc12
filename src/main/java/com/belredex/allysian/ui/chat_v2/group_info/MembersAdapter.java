/*
 * Shows a group's members in a RecyclerView, one row per contact, and marks the admin, the
 * signed-in user and each member's location. setData swaps in a new member model and redraws all
 * rows. Each holder keeps the contact and channel it was last bound to, so its click handlers can
 * act on them. Message and remove clicks go to a listener held in a static field, while an avatar
 * click opens the user's profile directly.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.contact.Contact;
import com.belredex.allysian.R;
import com.belredex.allysian.chat.models.MemberModel;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MembersViewHolder> {

    /**
     * Static, so it is shared by every adapter and every holder. Holders read it at click time, so
     * the listener set last on any adapter receives all clicks, and clearing it affects them all.
     */
    private static ParticipantsClickListener listener;
    private List<Contact> participantsList = new ArrayList<>();
    private Channel channel;
    /**
     * Signed-in user, read again on each adapter construction. It is static so the static holder
     * class can compare it with each row's contact.
     */
    private static UserDBEntity user;

    public MembersAdapter() {
        user = UserDBEntity.get();
    }

    /**
     * Replaces the contents of the existing list rather than the list itself, then redraws every
     * row.
     */
    public void setData(MemberModel model) {
        channel = model.getChannel();
        this.participantsList.clear();
        this.participantsList.addAll(model.getContacts());
        notifyDataSetChanged();

    }

    public void setParticipantsClickListener(ParticipantsClickListener listener) {
        MembersAdapter.listener = listener;
    }

    public void removeParticipantsClickListener() {
        listener = null;
    }


    @NonNull
    @Override
    public MembersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_chat_info, parent, false);
        return new MembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MembersViewHolder holder, int position) {
        // Every row is bound with the same channel, the one from the last setData.
        holder.bind(participantsList.get(position), this.channel);
    }

    @Override
    public int getItemCount() {
        return participantsList.size();
    }


    public static class MembersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivUser)
        ImageView ivUser;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.ivPhone)
        ImageView ivPhone;
        @BindView(R.id.layoutRemove)
        FrameLayout layoutRemove;
        @BindView(R.id.ivMessage)
        ImageView ivMessage;
        @BindView(R.id.tvAdmin)
        TextView tvAdmin;
        @BindView(R.id.bottomView)
        LinearLayout llBottomView;

        private Channel channel;
        private Contact contact;
        private WhiteLabelRepository whiteLabelRepository;

        public MembersViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder builds its own repository for the start-chat option.
            whiteLabelRepository = new WhiteLabelDataRepository(itemView.getContext());
        }

        @OnClick(R.id.ivMessage)
        public void onMessageClick() {
            listener.onClickParticipants(contact);
        }

        @OnClick(R.id.layoutRemove)
        void removeParticipant() {
            // Passes the channel key, not the client group id, to the listener.
            listener.onRemoveParticipant(contact.getUserId(), channel.getKey());
        }

        @OnClick(R.id.ivUser)
        void onUserAvatarClick() {
            Navigator.openUserProfile(itemView.getContext(), contact.getUserId());
        }

        public void bind(Contact contact, Channel channel) {
            this.contact = contact;
            this.channel = channel;
            // Reads the signed-in user again at bind time. This copy decides the remove button and
            // the admin exception for the message button, while the static copy decides the "you"
            // label.
            final UserDBEntity userEntity = UserDBEntity.get();

            // Holders are recycled, so each visibility below is set in both branches; the phone
            // icon is always hidden.
            this.ivPhone.setVisibility(View.GONE);
            AWSUtils.displayCircularImageGif(itemView.getContext(), this.ivUser, contact.getImageURL());

            tvName.setText(contact.getDisplayName());

            // The signed-in user's own row says "you" and has no message button.
            if (user != null && user.user_id.equals(contact.getUserId())) {
                tvName.setText(itemView.getContext().getString(R.string.you));
                this.ivMessage.setVisibility(View.GONE);
            } else {
                tvName.setText(contact.getDisplayName());
                if (whiteLabelRepository != null) {
                    // The message button appears when the option value is "all" or the signed-in
                    // user is an admin. Any other value hides it, and so does having no signed-in
                    // user.
                    whiteLabelRepository.getHaveAbilityToStartChat()
                            .subscribe(option1 -> {
                                if ("all".equals(option1.value) || (userEntity != null && userEntity.isAdmin())) {
                                    this.ivMessage.setVisibility(View.VISIBLE);
                                } else {
                                    this.ivMessage.setVisibility(View.GONE);
                                }
                            }, Throwable::printStackTrace);
                }
            }
            // Marks the row whose user id equals the channel's admin key.
            if (channel.getAdminKey().equals(contact.getUserId())) {
                this.tvAdmin.setVisibility(View.VISIBLE);
            } else {
                this.tvAdmin.setVisibility(View.GONE);

            }
            // When the signed-in user is the channel admin, remove buttons show on every row,
            // including the admin's own.
            if (userEntity != null && userEntity.user_id.equals(channel.getAdminKey())) {
                this.layoutRemove.setVisibility(View.VISIBLE);
            } else {
                this.layoutRemove.setVisibility(View.GONE);
            }
            // Shows the "location" metadata value. It shows "-" instead when the metadata is null
            // or empty, lacks the key, or holds an empty value.
            if (contact.getMetadata() != null && !contact.getMetadata().isEmpty() && contact.getMetadata().containsKey("location")) {
                tvCountry.setText(!TextUtils.isEmpty(contact.getMetadata().get("location")) ? contact.getMetadata().get("location") : "-");
            } else {
                tvCountry.setText("-");
            }
        }
    }

    /**
     * Receives the row's contact for a message click, and the user id plus channel key for a
     * remove click.
     */
    public interface ParticipantsClickListener {
        void onClickParticipants(Contact contact);

        void onRemoveParticipant(String user_id, Integer channelKey);
    }
}
