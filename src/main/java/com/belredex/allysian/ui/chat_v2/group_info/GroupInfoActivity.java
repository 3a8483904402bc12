/*
 * Shows and edits the settings of one group chat, whose key arrives in the launching intent as
 * "CHANNEL_KEY". onCreate injects the presenter, binds the views, hands it the key and asks for
 * the group info; the presenter then calls back into the view methods, which store the MemberModel
 * and show or hide rows depending on whether the signed-in user holds the channel's admin key.
 * Taps on lock, mute, rename, explode or leave and delete change the stored channel where needed
 * and forward to the presenter. The tag section is rebuilt in the flow layout from the selected
 * tags, split into private tags and smart-tag groups. The fields members, selectedList, operator,
 * total_user and isLoadListTag are shared by these paths, and members must be set by setGroupInfo
 * before any click handler that reads it runs.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.contact.Contact;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.chat.models.MemberModel;
import com.belredex.allysian.data.api.models.EditChatRoomRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;
import org.parceler.Parcels;

public class GroupInfoActivity extends WhiteLabelSettingActivity implements IGroupInfoActivityView, MembersAdapter.ParticipantsClickListener {
    /**
     * Request code for the edit-participants screen; a RESULT_OK reply reloads the group info in
     * onActivityResult.
     */
    public static final int EDIT_PARTICIPANT_REQUEST_CODE = 1;
    private static final int NUMBER_PAGE = 1;
    private static final int NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS = 5;
    @Inject
    protected IGroupInfoPresenter presenter;

    @BindView(R.id.tvName)
    TextView tvNameAdmin;
    @BindView(R.id.tvMessageConversation)
    TextView tvMessageConversation;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvLocation)
    TextView tvLocationAdmin;
    @BindView(R.id.tvLocationAdmin)
    TextView tvLocationAdminOwner;
    @BindView(R.id.number_participants)
    TextView participantsnumber;
    @BindView(R.id.rvParts)
    RecyclerView rvParts;
    @BindView(R.id.rvAsset)
    RecyclerView rvAsset;
    @BindView(R.id.ivAvartar)
    ImageView adminAvatar;
    @BindView(R.id.ivAvartarAdmin)
    ImageView adminAvatarOwner;
    @BindView(R.id.edtGroupName)
    AppCompatEditText edtGroupName;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.root_scroll)
    ScrollView scrollView;
    @BindView(R.id.tv_number_user)
    TextView tv_number_user;
    @BindView(R.id.llOtherContact)
    LinearLayout llOtherContact;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.llLock)
    FrameLayout llLock;
    @BindView(R.id.llAdminGroupOwner)
    LinearLayout llAdminGroupOwner;
    @BindView(R.id.tvNameAdmin)
    TextView tvNameAdminOwner;
    @BindView(R.id.llAddContact)
    LinearLayout llAddContact;
    @BindView(R.id.llAdminGroup)
    LinearLayout llAdminGroup;
    @BindView(R.id.llMessageLockChat)
    LinearLayout llMessageLockChat;
    @BindView(R.id.tvExplodeOrLeave)
    TextView tvExplodeOrLeave;
    @BindView(R.id.ivLock)
    ImageView ivLock;
    @BindView(R.id.ivExplodeOrLeave)
    ImageView ivExplodeOrLeave;
    @BindView(R.id.ivMesageAdmin)
    ImageView ivMessageAdminOwner;
    @BindView(R.id.ivNumOfUsersSelected)
    ImageView ivNumOfUsersSelected;
    @BindView(R.id.llLockChat)
    LinearLayout llLockChat;
    @BindView(R.id.swLockChat)
    SwitchCompat swLockChat;
    @BindView(R.id.addView)
    View addView;
    //    new chat group info
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.swSnooze)
    SwitchCompat swSnooze;
    @BindView(R.id.swLock)
    SwitchCompat swLock;
    @BindView(R.id.swDisturb)
    SwitchCompat swDisturb;
    @BindView(R.id.llAssign)
    LinearLayout llAssign;
    @BindView(R.id.tvSnooze)
    TextView tvSnooze;
    @BindView(R.id.llDelete)
    LinearLayout llDelete;
    @BindView(R.id.llExplode)
    LinearLayout llExplode;
    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;
    @BindView(R.id.segmentAsset)
    SegmentedGroup segmentAsset;
    @BindView(R.id.tvAddAssign)
    AppCompatTextView tvAddAssign;
    @BindView(R.id.tvTextAssign)
    AppCompatTextView tvTextAssign;
    @BindView(R.id.txtAdd)
    AppCompatTextView txtAdd;
    @BindView(R.id.txtTextAdd)
    AppCompatTextView txtTextAdd;
    @BindView(R.id.tvContent)
    AppCompatTextView tvContent;
    @BindView(R.id.ivBackArrow)
    ImageButton ivBackArrow;
    @BindView(R.id.tvAddAssignGroup)
    TextView tvAddAssignGroup;
    @BindView(R.id.tvTextAssignGroup)
    TextView tvTextAssignGroup;
    private MembersAdapter adapter;
    /**
     * Channel key read from the intent in onCreate; it is 0 when the extra is missing.
     */
    private int chatId;
    /**
     * Group and channel data from the last setGroupInfo call; null until then, and every handler
     * that reads the channel depends on it.
     */
    private MemberModel members;
    /**
     * Set by setupLayout to ADMIN or OTHER; it stays -1 until setupLayout first runs and only
     * picks the lock icon.
     */
    private int mode = -1;
    private static final int ADMIN = 1;
    private static final int OTHER = 2;
    @BindView(R.id.layout_tags)
    LinearLayout layout_tags;
    @BindView(R.id.layout_participants)
    LinearLayout layout_participants;
    @BindView(R.id.tv_header_dynamic_status)
    TextView tv_header_dynamic_status;
    @BindView(R.id.tv_filter)
    TextView tv_filter;

    /**
     * Tags shown in the flow layout; showTagList replaces it only with a non-empty list, and
     * onActivityResult replaces it with the tags returned by the tag picker.
     */
    private List<Tags> selectedList;
    /**
     * Request code whose RESULT_OK reply carries the selected tag ids, the filter operator and the
     * parceled tags.
     */
    private static final int TAG_REQUEST_CODE = 2;
    private List<String> listTilte;
    /**
     * Set once tags come back from the picker; setupLayout then reads the operator with "OR" as
     * the off case instead of "AND" as the on case.
     */
    private boolean isLoadListTag;
    private String operator;
    /**
     * User count shown as total_user - 1 by setupLayout; it comes from the channel in setGroupInfo
     * or from the chat result list after the tag picker returns.
     */
    private int total_user;

    /**
     * Tag colours filled by getColorFromWhiteLabelSetting; settingWhiteLabelTags falls back to
     * drawables while either unselected colour is null.
     */
    private String smartTagColor;
    private String privateTagColor;
    private String smartTagSelectedColor;
    private String privateTagSelectedColor;
    private String owner_room;

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The order matters: injection gives the presenter, binding must come before
     * setupSegmentedControl touches the views, and the presenter gets the view and chat id before
     * getGroupInfo asks it to load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getGroupInfoComponent().inject(this);
        setContentView(R.layout.activity_chat_group_info_new);
        ButterKnife.bind(this);
        setupSegmentedControl();
        chatId = getIntent().getIntExtra("CHANNEL_KEY", 0);
        presenter.bindView(this);
        presenter.setChatId(chatId);
        // The adapter is attached before any data exists, so setMembersList only needs to pass new
        // data to it.
        adapter = new MembersAdapter();

        adapter.setParticipantsClickListener(this);
        rvParts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvParts.setAdapter(adapter);
        presenter.getGroupInfo();

        groupNameListener();
    }

    /**
     * Only RESULT_OK replies are handled, and data is read without a null check in the tag branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT_PARTICIPANT_REQUEST_CODE:
                    presenter.getGroupInfo();
                    break;
                case TAG_REQUEST_CODE:
                    List<Long> listTag = new ArrayList<>();
                    String tagOperator = "";
                    Bundle bundle;
                    // Both extras must be present; if either is missing, listTag stays empty and
                    // the operator stays "", which setupLayout then treats as filter on because it
                    // is not "OR".
                    if ((bundle = data.getExtras()).containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") && bundle.containsKey("SelectingTagsActivity.FILTER")) {
                        tagOperator = bundle.getString("SelectingTagsActivity.FILTER");
                        listTag = (ArrayList<Long>) bundle.get("SelectingTagsActivity.SELECTED_TAGS_IDS");
                    }
                    // The user count here comes from the shared chat result list, not from the
                    // channel as in setGroupInfo.
                    total_user = UserChatResultList.getInstance().getData().size();
                    operator = tagOperator;
                    selectedList = Parcels.unwrap(data.getParcelableExtra("SelectingTagsActivity.TAGS"));
                    new EditChatRoomRequest(listTag, tagOperator);
                    // Only the stored fields change here; the tag layout shows them the next time
                    // setupLayout runs.
                    isLoadListTag = true;
                    break;
            }
        }
    }

    @OnClick(R.id.ivBackArrow)
    public void onBackClick() {
        finish();
    }

    /**
     * The signed-in user's id is compared with the channel's admin key: the admin gets an explode
     * confirmation and anyone else a leave confirmation. Both act on the client group id.
     */
    @OnClick(R.id.llExplode)
    public void onExplodeClick() {
        if (UserDBEntity.get().user_id.equals(members.getChannel().getAdminKey())) {
            final Dialog dialog = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure)
                    , getString(R.string.confirm_explode_room_msg), getString(R.string.cancel), getString(R.string.explode));
            dialog.show();
            // The confirm button is looked up after show(), and its listener closes the dialog
            // before the presenter call.
            dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
                dialog.dismiss();
                presenter.explodeChatRoom(members.getChannel().getClientGroupId());
            });
        } else {
            final Dialog dialog = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure)
                    , getString(R.string.confirm_leave_room), getString(R.string.cancel), getString(R.string.leave));
            dialog.show();
            dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
                dialog.dismiss();
                presenter.leaveRoom(members.getChannel().getClientGroupId());
            });
        }
    }

    /**
     * Clears history for the room by its numeric channel key, not the client group id used by
     * explode and leave, after the user confirms.
     */
    @OnClick(R.id.llDelete)
    public void onDeleteClick() {
        final Dialog dialog = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure)
                , getString(R.string.confirm_delete_room_msg), getString(R.string.cancel), getString(R.string.clear_history));
        dialog.show();
        dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
            dialog.dismiss();
            presenter.deleteChatRoom(members.getChannel().getKey());
        });
    }

    /**
     * Reads the switch after the click has toggled it, so a checked switch mutes and an unchecked
     * one unmutes.
     */
    @OnClick(R.id.swDisturb)
    public void setDND() {
        if (swDisturb.isChecked()) {
            presenter.muteGroupChat();
        } else {
            presenter.umuteGroupChat();
        }
    }

    /**
     * Flips the "chat_lock" metadata flag. Boolean.valueOf treats a missing key as false, so a
     * channel without the flag gets locked. The whole metadata map is copied into a new map with
     * only that key changed, stored on the local channel first, then sent to the presenter.
     */
    @OnClick(R.id.swLock)
    public void onClickLock() {
        Map<String, String> stringMap = new HashMap<>();

        if (Boolean.valueOf(members.getChannel().getMetadata().get("chat_lock"))) {
            stringMap.putAll(members.getChannel().getMetadata());
            stringMap.put("chat_lock", String.valueOf(false));
            members.getChannel().setMetadata(stringMap);
            presenter.unLockChatRoom(stringMap, members.getChannel());
        } else {
            stringMap.putAll(members.getChannel().getMetadata());
            stringMap.put("chat_lock", String.valueOf(true));
            members.getChannel().setMetadata(stringMap);
            presenter.lockChatRoom(stringMap, members.getChannel());
        }
    }

    @OnClick(R.id.ivNumOfUsersSelected)
    public void onNumOfUsersSelected() {
        Navigator.openListParticipantFromChatInfo(this, members.getChannel().getKey(), members.getChannel().getClientGroupId(), false);
    }

    /**
     * Both assign rows open the same confirmation dialog with the same header and message.
     */
    @OnClick(R.id.llAssign)
    public void onClickAssignAdmin() {
        DialogFactory.showConfirmDialog(this, getString(R.string.đialog_header_assign_admin_in_info_chat)
                , getString(R.string.assign_admin_message), true).show();
    }

    @OnClick(R.id.tvAddAssignGroup)
    public void onClickAssign() {
        DialogFactory.showConfirmDialog(this, getString(R.string.đialog_header_assign_admin_in_info_chat)
                , getString(R.string.assign_admin_message), true).show();
    }

    @Override
    public void showLoadingProgress() {
    }

    @Override
    public void hideLoadingProgress() {
    }

    /**
     * On a load error the spinner is hidden and the container is shown, so the screen does not
     * stay on the loading state, and a short toast reports the error.
     */
    @Override
    public void showLoadingContactsError(Throwable throwable) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.llAddContact})
    public void onClickAddContact() {
        presenter.addContact();
    }

    /**
     * Applies the brand link colour from settings to the segmented control, back arrow,
     * participant icon and assign and add labels. With a null or empty colour the layout's own
     * colours stay.
     */
    private void setupSegmentedControl() {
        String pathColor = FileUtils.getBrandLinkColorFromSetting(this);
        if (pathColor != null && !pathColor.isEmpty()) {
            tvAddAssign.setTextColor(Color.parseColor(pathColor));
            tvTextAssign.setTextColor(Color.parseColor(pathColor));
            segmentAsset.setTintColor(Color.parseColor(pathColor));
            ivBackArrow.setColorFilter(Color.parseColor(pathColor));
            ivNumOfUsersSelected.setColorFilter(Color.parseColor(pathColor));
            txtAdd.setTextColor(Color.parseColor(pathColor));
            txtTextAdd.setTextColor(Color.parseColor(pathColor));
            tvAddAssignGroup.setTextColor(Color.parseColor(pathColor));
            tvTextAssignGroup.setTextColor(Color.parseColor(pathColor));
        }

    }

    @Override
    public void setMembersList(MemberModel members) {
        adapter.setData(members);
    }

    /**
     * Loads the admin's avatar and shows the "you" string instead of the display name when the
     * admin is the signed-in user.
     */
    @Override
    public void setAdminInfo(Contact adminContact, Channel channel) {
        AWSUtils.displayCircularImage(this, adminAvatar, adminContact.getImageURL());
        if (UserDBEntity.get().user_id.equals(adminContact.getUserId()))
            tvNameAdmin.setText(getString(R.string.you));
        else
            tvNameAdmin.setText(adminContact.getDisplayName());
    }

    /**
     * Stores the model, then sets the DND switch and lock text from the channel. Admins get the
     * editable name field, lock switch, assign row and explode action. Others get the read-only
     * name, leave action, and an add-contact row hidden while the chat is locked.
     */
    @Override
    public void setGroupInfo(MemberModel members) {
        this.members = members;
        total_user = members.getChannel().getUserCount();
        showDND(members.getChannel().isNotificationMuted());
        // A lock needs non-empty metadata whose "chat_lock" value parses as true; anything else
        // shows the unlocked text.
        if (!members.getChannel().getMetadata().isEmpty() && Boolean.valueOf(members.getChannel().getMetadata().get("chat_lock"))) {
            setLockChat();
        } else setUnLockChat();
        if (UserDBEntity.get().user_id.equals(members.getChannel().getAdminKey())) {
            llName.setVisibility(View.VISIBLE);
            llLock.setVisibility(View.GONE);
            llAssign.setVisibility(View.VISIBLE);
            llMessageLockChat.setVisibility(View.VISIBLE);
            llLockChat.setVisibility(View.VISIBLE);
            ivExplodeOrLeave.setImageResource(R.drawable.icn_chatinfo_explode);
            tvExplodeOrLeave.setText(getString(R.string.explode));
            ivMessageAdminOwner.setVisibility(View.GONE);
            llAdminGroupOwner.setVisibility(View.VISIBLE);
            edtGroupName.setText(members.getChannel().getName());
            participantsnumber.setText(String.format("(%s)", members.getChannel().getUserCount()));
        } else {
            llLockChat.setVisibility(View.GONE);
            llAssign.setVisibility(View.GONE);
            llMessageLockChat.setVisibility(View.GONE);
            llName.setVisibility(View.GONE);
            llLock.setVisibility(View.VISIBLE);
            llAdminGroupOwner.setVisibility(View.GONE);
            ivExplodeOrLeave.setImageResource(R.drawable.icn_chatinfo_leave);
            tvExplodeOrLeave.setText(getString(R.string.leave));
            tvGroupName.setText(members.getChannel().getName());
            addContactIsEnable(!members.getChannel().getMetadata().isEmpty() && Boolean.valueOf(members.getChannel().getMetadata().get("chat_lock")));
        }
        // Taking and then dropping focus leaves the name field without focus after its text is
        // set.
        edtGroupName.requestFocus();
        edtGroupName.clearFocus();
    }

    @Override
    public void groupNameUpdated() {
        UIUtils.hideSoftKeyboard(this);
        edtGroupName.requestFocus();
        edtGroupName.clearFocus();
        Toast.makeText(this, R.string.update_title_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDND(boolean dndIsActive) {
        swDisturb.setChecked(dndIsActive);
    }

    /**
     * Renames on the IME done action or on an Enter key-down. The trimmed text must be non-empty,
     * otherwise an error is shown on the field. Returning true consumes the action; other keys
     * return false and keep default handling.
     */
    private void groupNameListener() {
        edtGroupName.clearFocus();
        edtGroupName.setOnEditorActionListener((v, actionId, event) -> {
            boolean isDoneKeyPressed = event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN);
            if (actionId == EditorInfo.IME_ACTION_DONE || isDoneKeyPressed) {
                String newName = edtGroupName.getText().toString().trim();
                if (!newName.isEmpty()) {
                    // The local channel is renamed before the request; groupNameUpdated only hides
                    // the keyboard and shows a toast.
                    members.getChannel().setName(newName);
                    presenter.updateGroupName(members.getChannel());
                } else {
                    edtGroupName.setError(getString(R.string.empty_title_chat));
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClickParticipants(Contact contact) {
        presenter.openOneToOneChat(contact);
    }

    @Override
    public void onRemoveParticipant(String userId, Integer channelKey) {
        presenter.removeUser(userId, channelKey);
    }

    /**
     * An empty list shows the participants block and a non-empty list the tags block. In both
     * cases the spinner is hidden and the container shown before the layout is built.
     */
    @Override
    public void showTagList(List<Tags> selectedList, String operator, String owner_room) {
        if (selectedList.isEmpty()) {
            layout_participants.setVisibility(View.VISIBLE);
            layout_tags.setVisibility(View.GONE);
            tv_header_dynamic_status.setText(getResources().getString(R.string.txt_participants));
            participantsnumber.setVisibility(View.VISIBLE);

        } else {
            layout_participants.setVisibility(View.GONE);
            layout_tags.setVisibility(View.VISIBLE);
            tv_header_dynamic_status.setText(getResources().getString(R.string.txt_tags));
            participantsnumber.setVisibility(View.GONE);
        }
        llContainer.setVisibility(View.VISIBLE);
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        // A non-empty list is stored with any non-null operator and owner, marked as checked and
        // drawn. A null operator or owner keeps the earlier value.
        if (selectedList.size() > 0) {
            this.selectedList = selectedList;
            if (operator != null) {
                this.operator = operator;
            }
            if (owner_room != null) {
                this.owner_room = owner_room;
            }
            getColorFromWhiteLabelSetting();
            checkListTag();
            setupLayout();
        } else if (selectedList.size() == 0) {
            tv_header_dynamic_status.setText(getResources().getString(R.string.txt_participants));
            tv_number_user.setText(String.format("%s", members.getChannel().getUserCount() - 1));
            llAdminGroupOwner.setVisibility(View.GONE);
            setupLayout();
        }
    }

    @Override
    public void setLockChat() {
        tvMessageConversation.setText(getString(R.string.message_contacts_conversation_disable));
        swLockChat.setChecked(true);
    }

    @Override
    public void setUnLockChat() {
        tvMessageConversation.setText(getString(R.string.message_contacts_conversation_enabled));
        swLockChat.setChecked(false);
    }

    @Override
    public void updateChannelInfo(Channel channel) {
        this.members.setChannel(channel);
    }

    /**
     * The flag is inverted: true hides the add-contact row and false shows it, which is why
     * callers pass the locked state.
     */
    @Override
    public void addContactIsEnable(boolean isEnable) {
        llAddContact.setVisibility((isEnable) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void openAddContacts(ChatRoomItem chatRoom) {
        Navigator.openEditParticipant(this, chatRoom, chatRoom.users);
    }

    @Override
    public void updateParticipantList(List<UserEntity> userList, boolean next) {

    }

    /**
     * Marks every selected tag as checked, so updateTagItemUI draws them with white text and the
     * selected background.
     */
    private void checkListTag() {
        if (selectedList == null)
            return;
        for (Tags temp : selectedList) {
            temp.isChecked = true;
        }
    }

    /**
     * Checked tags get white text and the selected palette; unchecked ones get grey text and the
     * plain palette.
     */
    private void updateTagItemUI(Tags tag, View nodeChild) {
        LinearLayout lnTags = (LinearLayout) nodeChild.findViewById(R.id.lnTags);
        TextView txtTitle = (TextView) nodeChild.findViewById(R.id.txtTitle);
        if (!tag.isChecked) {
            txtTitle.setTextColor(getResources().getColor(R.color.brownish_grey));
            settingWhiteLabelTags(lnTags, tag, false);
        } else {
            txtTitle.setTextColor(getResources().getColor(R.color.white));

            settingWhiteLabelTags(lnTags, tag, true);
        }
    }

    /**
     * Types "tag" and "Private" use the private palette and any other type the smart palette.
     * Custom colours are used only when both unselected colours and the view are non-null;
     * otherwise fixed drawables are used. The selected colours are not checked.
     */
    private void settingWhiteLabelTags(LinearLayout lnStatusTag, Tags tag, boolean isBg) {
        if (!isBg) {
            if (privateTagColor != null && smartTagColor != null && lnStatusTag != null)
                lnStatusTag.setBackground(UIUtils.getShapeDrawableColor(this, (tag.type.equals("tag") || tag.type.equals("Private") ? privateTagColor : smartTagColor)));
            else
                lnStatusTag.setBackgroundResource((tag.type.equals("tag") || tag.type.equals("Private") ? R.drawable.bg_light_pink_radius : R.drawable.bg_light_sage_radius));
        } else {

            if (privateTagColor != null && smartTagColor != null && lnStatusTag != null)
                lnStatusTag.setBackground(UIUtils.getShapeDrawableColor(this, (tag.type.equals("tag") || tag.type.equals("Private") ? privateTagSelectedColor : smartTagSelectedColor)));
            else
                lnStatusTag.setBackgroundResource((tag.type.equals("tag") || tag.type.equals("Private") ? R.drawable.bg_pink_radius : R.drawable.bg_green_radius));
        }
    }

    /**
     * Reads the four colours from the white-label presenter when it exists, otherwise uses fixed
     * fallback values.
     */
    private void getColorFromWhiteLabelSetting() {
        if (whiteLabelSettingPresenter != null) {
            smartTagColor = whiteLabelSettingPresenter.smartTagsColor();
            privateTagColor = whiteLabelSettingPresenter.privateTagsColor();
            smartTagSelectedColor = whiteLabelSettingPresenter.smartTagsSelectedColor();
            privateTagSelectedColor = whiteLabelSettingPresenter.privateTagsSelectedColor();
        } else {
            smartTagColor = "#d0f1dc";
            privateTagColor = "#FDD8E9";
            privateTagSelectedColor = "#ee3d91";
            smartTagSelectedColor = "#00c853";
        }
    }

    /**
     * Rebuilds the flow layout from scratch each call. For admins it adds a "PRIVATE" header
     * followed by the private tags, then one header per smart-tag group, each followed by that
     * group's tags. Both roles also set the rows shown, the lock icon and the filter label.
     */
    private void setupLayout() {
        layoutFlow.removeAllViews();
        if (UserDBEntity.get().user_id.equals(members.getChannel().getAdminKey())) {
            llName.setVisibility(View.VISIBLE);
            llLock.setVisibility(View.GONE);
            ivExplodeOrLeave.setImageResource(R.drawable.icn_chatinfo_explode);
            tvExplodeOrLeave.setText(getString(R.string.explode));
            ivMessageAdminOwner.setVisibility(View.GONE);
            llAdminGroupOwner.setVisibility(View.VISIBLE);
            AWSUtils.displayCircularImage(this, adminAvatarOwner, UserDBEntity.get().image_path, UserDBEntity.get().image_name);
            tvNameAdminOwner.setText(UserDBEntity.get().first_name + " " + UserDBEntity.get().last_name);
            tvLocationAdminOwner.setText(UserDBEntity.get().location);
            participantsnumber.setText("(" + members.getChannel().getUserCount() + ")");
            mode = ADMIN;
            View view = getLayoutInflater()
                    .inflate(R.layout.item_title_tag, layoutFlow, false);
            TextView txtPrivate = ((TextView) view.findViewById(R.id.tv_title_group_tag));
            txtPrivate.setText("Private".toUpperCase());
            layoutFlow.addView(view);

            // The header is added before it is known whether any private tag exists, and removed
            // again when none was added.
            boolean checkPrivate = false;
            if (selectedList != null) {
                for (Tags tags : selectedList) {
                    if (tags.type.equals("tag") || tags.type.equals("Private")) {
                        addTagChild(tags, "simple");
                        checkPrivate = true;
                    }
                }
            }
            if (!checkPrivate)
                layoutFlow.removeView(view);
        } else {

            llName.setVisibility(View.GONE);
            llLock.setVisibility(View.VISIBLE);
            llAdminGroupOwner.setVisibility(View.GONE);
            ivExplodeOrLeave.setImageResource(R.drawable.icn_chatinfo_leave);
            tvExplodeOrLeave.setText(getString(R.string.leave));
            tvGroupName.setText(members.getChannel().getName());
            llLockChat.setVisibility(View.GONE);
            addContactIsEnable(!members.getChannel().getMetadata().isEmpty() && Boolean.valueOf(members.getChannel().getMetadata().get("chat_lock")));
            mode = OTHER;
        }
        // Non-admins see the closed lock icon; admins see the open one.
        if (mode == OTHER) {
            ivLock.setImageResource(R.drawable.icn_chatinfo_lock);
        } else {
            ivLock.setImageResource(R.drawable.icn_chatinfo_lock_open);
        }
        listTilte = groupTitle();
        if (listTilte != null && listTilte.size() > 0) {
            for (String s : listTilte) {
                View view = getLayoutInflater()
                        .inflate(R.layout.item_title_tag, layoutFlow, false);

                TextView txtSmart = ((TextView) view.findViewById(R.id.tv_title_group_tag));
                txtSmart.setText(s.toUpperCase());
                layoutFlow.addView(view);
                if (selectedList != null) {
                    // The selected list is scanned once per group title, so each smart tag appears
                    // only under its own group. Tags of the "Rank" group use the rank layout with
                    // stars.
                    for (Tags tag : selectedList) {
                        if (tag.type.equals("smart_tag") || tag.type.equals("Smart")) {
                            if (tag.tag_group != null && tag.tag_group.title.equals(s)) {
                                if (tag.tag_group.title.equals("Rank")) {
                                    addTagChild(tag, "rank");
                                } else {
                                    addTagChild(tag, "simple");
                                }
                            }
                        }
                    }
                }
            }
        }
        // Without picker results, "AND" shows filter on and any other operator off; after the
        // picker, "OR" shows off and any other on. For example, an operator of "" reads as off
        // before the picker and on after it.
        if (operator != null && !isLoadListTag) {
            if (operator.equals("AND")) {
                tv_filter.setText(getResources().getString(R.string.chat_info_filter_on));
            } else {
                tv_filter.setText(getResources().getString(R.string.chat_info_filter_off));
            }
            tv_number_user.setText("" + (total_user - 1));
        } else if (operator != null && isLoadListTag) {
            if (operator.equals("OR")) {
                tv_filter.setText(getResources().getString(R.string.chat_info_filter_off));
            } else {
                tv_filter.setText(getResources().getString(R.string.chat_info_filter_on));
            }
            tv_number_user.setText("" + (total_user - 1));
        }
        // Exactly one selected tag hides the filter label; zero, two or more tags, or no list,
        // show it.
        if (selectedList != null && selectedList.size() == 1) {
            tv_filter.setVisibility(View.GONE);
        } else {
            tv_filter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates either the simple or the rank layout, styles it by its checked state, makes it open
     * the tag details, and appends it to the flow layout.
     */
    private void addTagChild(Tags tag, String type) {
        View view;
        TextView txtView;
        String[] arrayTitle = null;
        if (type.equals("simple")) {
            view = getLayoutInflater()
                    .inflate(R.layout.item_simple_tag_title, layoutFlow, false);
            txtView = ((TextView) view.findViewById(R.id.txtTitle));
        } else {
            view = getLayoutInflater()
                    .inflate(R.layout.item_rank_tag_title, layoutFlow, false);
            LinearLayout layout = view.findViewById(R.id.layoutRankStart);
            txtView = ((TextView) view.findViewById(R.id.txtTitle));
            // A rank title is split on spaces. With more than three words, the third must be an
            // integer giving the star count, or parseInt throws. For example, "Gold rank 3 stars"
            // gives four words, three stars, and the label "Gold".
            arrayTitle = tag.title.split(" ");
            if (arrayTitle.length > 3) {
                int countStart = Integer.parseInt(arrayTitle[2]);
                for (int j = 0; j < countStart; j++) {
                    ImageView iv = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 4, 0);
                    iv.setLayoutParams(params);
                    iv.setImageResource(R.drawable.icn_rank_start);
                    layout.addView(iv);
                }
            }

        }
        view.setOnClickListener(v -> {
            Navigator.openTagDetails(this, tag, null, false);
        });
        updateTagItemUI(tag, view);
        if (type.equals("simple")) {
            txtView.setText(tag.title);
        } else txtView.setText(arrayTitle[0]);
        layoutFlow.addView(view);
    }

    /**
     * Collects the distinct group titles of smart tags ("smart_tag" or "Smart") in first-seen
     * order, skipping tags without a group. It also overwrites the listTilte field, which
     * setupLayout then assigns again.
     */
    private List<String> groupTitle() {
        listTilte = new ArrayList<>();
        if (selectedList != null && selectedList.size() > 0) {
            for (Tags tag : selectedList) {
                if ((tag.type.equals("smart_tag") || tag.type.equals("Smart"))) {
                    if (tag.tag_group != null && (!listTilte.contains(tag.tag_group.title))) {
                        listTilte.add(tag.tag_group.title);
                    }
                }
            }
        }
        return listTilte;
    }
}
