/*
 * Shows the info screen for a one-to-one chat: the other user's name and avatar, a mute switch,
 * and delete and block actions. onCreate injects the presenter, binds the views, and reads the
 * contact from the launching intent's extras. It then hands the contact to the presenter, which
 * starts a friend-status request. Button handlers pass work to the presenter, sometimes after a
 * confirm dialog, and the presenter reports back through showDND and updateBlockUser. The block
 * button acts on isBlocked, which only updateBlockUser sets, so it follows the last result the
 * presenter delivered.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applozic.mobicommons.people.contact.Contact;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

public class SingleChatInfoActivity extends AppCompatActivity implements SingleChatInfoActivityView {

    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.ivAvartar)
    ImageView ivAvatar;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.swDisturb)
    SwitchCompat swDisturb;
    @BindView(R.id.llDelete)
    LinearLayout llDelete;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.ivBackArrow)
    ImageButton ivBackArrow;
    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;
    @BindView(R.id.layout_participants)
    LinearLayout layout_participants;
    @BindView(R.id.layout_tags)
    LinearLayout layout_tags;
    @BindView(R.id.members_ll)
    LinearLayout members_ll;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.tvBlock)
    TextView tvBlock;
    @BindView(R.id.tv_number_user)
    TextView tv_number_user;
    /**
     * Filled in by the injection call at the start of onCreate, before any binding or click can
     * reach it.
     */
    @Inject
    protected ISingleChatInforPresenter presenter;

    private Contact contact;
    /**
     * Stays false until the presenter delivers a friend status or a block result, so a tap on
     * block before that reply takes the confirm-and-block path.
     */
    private boolean isBlocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before presenter.bindView below, which needs the presenter field
        // set.
        SkylabApplication.getAppComponent().getSingleChatInfoComponent().inject(this);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_chat_info_one_to_one_new);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);

        // Without extras the contact stays null, and setupUi dereferences it, so callers must pass
        // a Contact under the key CONTACT.
        if (getIntent().getExtras() != null) {
            contact = (Contact) getIntent().getExtras().getSerializable("CONTACT");
        }
        // The view is bound before setContact because setContact starts a status request whose
        // reply calls back into the view.
        presenter.bindView(this);
        presenter.setContact(contact);
        setupUi();
    }

    /**
     * Fills the header from the contact and hides the call icon and the tags section.
     */
    private void setupUi() {
        layout_participants.setVisibility(View.VISIBLE);
        tvName.setText(contact.getDisplayName());
        AWSUtils.displayCircularImage(this, ivAvatar, contact.getImageURL());
        ivCall.setVisibility(View.GONE);
        layout_tags.setVisibility(View.GONE);
        // Starts from the contact's stored mute flag; the presenter calls showDND again when a mute
        // request succeeds.
        showDND(contact.isNotificationMuted());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.ivBackArrow)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.ivAvartar)
    public void onProfileClick() {
        Navigator.openUserProfile(this, contact.getUserId());
    }

    @OnClick(R.id.llDelete)
    public void onDeleteClick() {
        Dialog dialog = DialogFactory.createConfirmDialog(
                this,
                getString(R.string.are_you_sure),
                getString(R.string.confirm_delete_room_msg),
                getString(R.string.cancel),
                getString(R.string.clear_history));

        dialog.show();
        // The confirm button is found inside the dialog's own layout; only a tap on it deletes the
        // history, after the dialog is dismissed.
        dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
            dialog.dismiss();
            presenter.deleteChatRoom(contact);
        });
    }

    @OnClick(R.id.llBlock)
    public void onBlockClick() {
        // Blocking asks for confirmation, with the contact's name filled into the message, while
        // unblocking goes straight to the presenter.
        if (!isBlocked) {
            Dialog dialog = DialogFactory.createConfirmDialog(
                    this,
                    getString(R.string.are_you_sure),
                    String.format(getString(R.string.block_user_dialog_text), contact.getDisplayName()),
                    getString(R.string.cancel),
                    getString(R.string.dialog_block_confirm_block_contact));

            dialog.show();
            dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
                dialog.dismiss();
                presenter.blockUser(contact);
            });
        } else {
            presenter.unblockUser(contact);
        }
    }

    @OnClick(R.id.swDisturb)
    public void setDND() {
        // The switch has already toggled when this click fires, so checked means the user just
        // turned muting on; muting then asks for a duration in a dialog shown by the presenter.
        if (swDisturb.isChecked())
            presenter.muteGroupChat();
        else
            presenter.umuteGroupChat();
    }

    @Override
    public void showDND(boolean isDND) {
        swDisturb.setChecked(isDND);
    }

    @Override
    public void updateBlockUser(boolean isBlock) {
        this.isBlocked = isBlock;
        // The label flips so that the same button offers the opposite of the current state.
        tvBlock.setText(isBlock ? "Unblock" : "Block");
    }
}
