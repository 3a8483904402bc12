/*
 * Shows a chat room's info screen: the recipient's profile, snooze and do-not-disturb switches, a
 * grid of shared photos, and, for dynamic rooms, the room's tags grouped into private and smart
 * sections. onCreate reads a ChatRoomItem from the launch intent and binds a
 * ChatInfoOneToOnePresenter to this activity. It then asks the presenter for either the tag list
 * or the room detail, and for the room's photos. The presenter answers through the View callbacks,
 * which copy results into fields and redraw. User actions go through confirm dialogs to the
 * presenter, and snooze or do-not-disturb successes reload the room detail so the switches follow
 * server state.
 */
package com.belredex.allysian.ui.chat.details.one2one;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.EditChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.AssetData;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.chat.details.PhotoAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.apmem.tools.layouts.FlowLayout;
import org.parceler.Parcels;

/**
 * Implements the presenter's View interface, so presenter results arrive as the callbacks below,
 * and PhotoAdapter's click listener for the photo grid.
 */
public class ChatInfoOneToOneActivity extends BaseActivity implements ChatInfoOneToOnePresenter.View, PhotoAdapter.ItemClickListener {
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.ivBackArrow)
    ImageButton ivBackArrow;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivAvartar)
    ImageView ivAvatar;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.swSnooze)
    SwitchCompat swSnooze;
    @BindView(R.id.swDisturb)
    SwitchCompat swDisturb;
    @BindView(R.id.tvSnooze)
    TextView tvSnooze;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.addView)
    View addView;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;

    private ChatInfoOneToOnePresenter chatDetailPresenter;
    private UserEntity receiverUser;
    private PhotoAdapter photoAdapter;
    private ChatRoomItem chatRoomItem;
    private int mode = -1;
    /**
     * Set only by updateChatRoomsUIAfterDelete; onBackPressed uses it to choose between RESULT_OK
     * with extras and RESULT_CANCELED.
     */
    private boolean isDeleteHistory = false;
    /**
     * Tags shown in the flow layout; filled from the room item, showTagList or onActivityResult,
     * and iterated by checkListTag, setupLayout and groupTitle, which therefore need it non-null.
     */
    private List<Tags> selectedList = null;
    /**
     * Tag filter operator, compared against "AND" and "OR" in setupLayout to pick the filter
     * label.
     */
    private String operator;
    private List<String> listTilte;
    /**
     * Hex color strings from the white-label presenter or fixed defaults, read by
     * settingWhiteLabelTags.
     */
    private String smartTagColor, privateTagColor, smartTagSelectedColor, privateTagSelectedColor;
    /**
     * True once tags were requested from the presenter or edited through onActivityResult; it
     * selects which operator comparison setupLayout uses.
     */
    private boolean isLoadListTag;
    private String owner_room;
    /**
     * Participant count that counts one more than the people shown: setupLayout displays
     * total_user - 1, and onActivityResult sets it to the result list size + 1.
     */
    private int total_user;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.tv_number_user)
    TextView tv_number_user;
    private ArrayList<Integer> tagIds;
    @BindView(R.id.layout_tags)
    LinearLayout layout_tags;
    @BindView(R.id.layout_participants)
    LinearLayout layout_participants;
    @BindView(R.id.llDelete)
    LinearLayout llDelete;
    @BindView(R.id.llExplode)
    LinearLayout llExplode;
    /**
     * True shows the tags section and hides participants; false does the reverse and loads the
     * room detail instead.
     */
    private boolean dynamic_status;
    /**
     * Request code that onActivityResult matches to accept a tag selection result.
     */
    private static final int TAG_REQUEST_CODE = 2;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slide-in and slide-out animations for entering this screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_chat_info_one_to_one);

        if (getIntent() != null) {
            Bundle bundleExtra = getIntent().getExtras();
            // Precondition: the intent must carry this key, because chatRoomItem.room_id is read
            // unconditionally further down.
            if (bundleExtra != null && bundleExtra.containsKey("ARG_CHAT_ROM_ITEM_OBJ")) {
                chatRoomItem = Parcels.unwrap(bundleExtra.getParcelable("ARG_CHAT_ROM_ITEM_OBJ"));
                if (chatRoomItem != null) {
                    dynamic_status = chatRoomItem.dynamic_status;
                    operator = chatRoomItem.tag_operator;
                    selectedList = chatRoomItem.selectedTags;
                    total_user = chatRoomItem.total_participants;
                    owner_room = chatRoomItem.owner;
                }
            }
        }
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ChatRoomsDataRepository chatRoomsDataRepository = new ChatRoomsDataRepository(serverAPI);

        // The presenter talks to the server through the repository; binding it to this activity
        // makes its results land in the View callbacks below.
        chatDetailPresenter = new ChatInfoOneToOnePresenter(chatRoomsDataRepository);
        chatDetailPresenter.bindView(ChatInfoOneToOneActivity.this);
        isLoadListTag = false;
        if (dynamic_status) {
            layout_participants.setVisibility(View.GONE);
            layout_tags.setVisibility(View.VISIBLE);
        } else {
            layout_participants.setVisibility(View.VISIBLE);
            layout_tags.setVisibility(View.GONE);
        }
        photoAdapter = new PhotoAdapter(getLayoutInflater(), this);
        rvImages.setAdapter(photoAdapter);
        rvImages.setLayoutManager(new GridLayoutManager(this, 4));

        // A dynamic room with no tag list fetches one from the server, and showTagList later draws
        // it; a non-empty list is drawn at once; an empty list draws nothing.
        if (dynamic_status) {
            if (selectedList == null) {
                chatDetailPresenter.loadListTag(chatRoomItem.room_id);
                isLoadListTag = true;
            } else {
                if (selectedList.size() > 0) {
                    getColorFromWhiteLabelSetting();
                    checkListTag();
                    setupLayout();
                }
            }
        } else {
            // Non-dynamic rooms fetch the room detail, which reaches fillData through
            // showDetailUI.
            chatDetailPresenter.getChatRoomDetail(chatRoomItem.room_id);
        }

        // load images
        chatDetailPresenter.getAssetPhoto(chatRoomItem.room_id, 1);
    }

    private void fillData() {
        // The recipient is taken once; later showDetailUI refreshes keep this first user rather
        // than replacing it.
        if (receiverUser == null)
            receiverUser = chatRoomItem.getRecipientUser();
        AWSUtils.displayCircularImage(this, ivAvatar, receiverUser.image_path, receiverUser.image_name);
        tvName.setText(String.format("%s %s", receiverUser.first_name, receiverUser.last_name));
        // Location is written only when present, so an empty value leaves the view's previous
        // text.
        if (receiverUser.location != null && !receiverUser.location.isEmpty())
            tvLocation.setText(receiverUser.location);

        if (chatRoomItem.isSnoozed()) {
            swSnooze.setChecked(true);
            tvSnooze.setVisibility(View.VISIBLE);
            // snoozed_until is in seconds and is converted to a date before being formatted
            // against the current time for the label.
            tvSnooze.setText(getString(R.string.txt_snooze_chat, DateUtils.getDateFormatAdd(Calendar.getInstance().getTime(), DateUtils.dateFromSecond(chatRoomItem.snoozed_until))));
        } else {
            swSnooze.setChecked(false);
            tvSnooze.setVisibility(View.GONE);
        }
        if (chatRoomItem.settings.notdisturb)
            swDisturb.setChecked(true);
        else
            swDisturb.setChecked(false);

        // The call button is hidden every time data is filled, whatever the user data holds.
        ivCall.setVisibility(View.GONE);
    }

    @OnClick(R.id.ivCall)
    public void onClickCall() {
        if (receiverUser == null)
            receiverUser = chatRoomItem.getRecipientUser();
        // The permissions dispatcher checks the runtime permission before invoking
        // initiatePhoneCall with the recipient's phone number.
        ChatInfoOneToOneActivityPermissionsDispatcher.initiatePhoneCallWithPermissionCheck(ChatInfoOneToOneActivity.this, receiverUser.phone);
    }

    protected void initiatePhoneCall(String phone) {
        Navigator.openCallNumber(this, phone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher continue a call that was waiting on the
        // permission prompt.
        ChatInfoOneToOneActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.llExplode)
    public void onExplodeClick() {
        final Dialog confirmDialog = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure),
                getString(R.string.confirm_explode_room_msg), getString(R.string.cancel), getString(R.string.explode));
        confirmDialog.show();
        // The explode request is sent only from the confirm button; the presenter reports success
        // through updateChatRoomsUIAfterExplode.
        confirmDialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
            confirmDialog.dismiss();
            chatDetailPresenter.explodeChatRoom(chatRoomItem);
        });
    }

    @OnClick(R.id.llDelete)
    public void onDeleteClick() {
        final Dialog confirmDialog = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure),
                getString(R.string.confirm_delete_room_msg), getString(R.string.cancel), getString(R.string.clear_history));
        confirmDialog.show();
        // Clearing history runs only after confirmation; its success callback sets
        // isDeleteHistory, so the caller later receives RESULT_OK.
        confirmDialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
            confirmDialog.dismiss();
            chatDetailPresenter.deleteChatRoom(chatRoomItem);
        });
    }

    @OnClick(R.id.swSnooze)
    public void onSnoozeClick() {
        Calendar calendar = Calendar.getInstance();

        // snoozed_until is in seconds, so it is scaled by 1e3 to compare with milliseconds; for
        // example 1,700,000,000 becomes 1.7e12. A room still snoozed is unsnoozed at once without
        // a dialog.
        if (chatRoomItem.snoozed_until * 1e3 > calendar.getTimeInMillis()) {
            chatDetailPresenter.unSnoozeChatRoom(chatRoomItem);
        } else {
            final Dialog confirmDialog = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure),
                    getString(R.string.confirm_snooze_room_msg), getString(R.string.cancel), getString(R.string.snooze));
            confirmDialog.show();
            confirmDialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
                confirmDialog.dismiss();
                chatDetailPresenter.snoozeChatRoom(chatRoomItem);
            });
            confirmDialog.findViewById(R.id.btnCancel).setOnClickListener(view -> {
                confirmDialog.dismiss();
                // The switch has already toggled when clicked, so cancelling flips it back to
                // match the unchanged room state.
                swSnooze.setChecked(!swSnooze.isChecked());
            });
        }
    }

    @OnClick(R.id.ivAvartar)
    public void onProfileClick() {
        if (receiverUser == null)
            receiverUser = chatRoomItem.getRecipientUser();
        Navigator.openUserProfile(this, receiverUser.user_id);
    }

    @OnClick(R.id.ivBackArrow)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Extras are attached only when history was cleared; otherwise the caller gets
        // RESULT_CANCELED with no data, including no participant count.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("DeleteHistory", isDeleteHistory);
        resultIntent.putExtra("filter_user_size", total_user);

        if (isDeleteHistory)
            setResult(Activity.RESULT_OK, resultIntent);
        else
            setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @OnClick(R.id.swDisturb)
    public void onDisturbSwitch() {
        // The branch follows the room's stored setting, not the switch, so each click toggles the
        // server state, and the reload after success corrects the switch.
        if (!chatRoomItem.settings.notdisturb) {
            chatDetailPresenter.disturbChatroom(chatRoomItem.room_id);
        } else {
            chatDetailPresenter.unDisturbChatroom(chatRoomItem.room_id);
        }
    }

    @Override
    public void showImageUI(List<AssetData> assetDataList) {
        // An empty list shows the placeholder view and leaves the adapter's previous data in
        // place.
        if (assetDataList.size() > 0) {
            addView.setVisibility(View.GONE);
            photoAdapter.setDataSource(assetDataList);
        } else
            addView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoImages() {
        addView.setVisibility(View.VISIBLE);
        Toast.makeText(this, R.string.no_image, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteRoomSuccess() {
        // Calls the superclass back handling directly, skipping this class's onBackPressed, so no
        // result intent is set on this path.
        super.onBackPressed();
    }

    @Override
    public void showDetailUI(ChatRoomItem chatRoomItem) {
        llContainer.setVisibility(View.VISIBLE);
        // Replacing the room item means later snooze and do-not-disturb clicks read the freshly
        // loaded state.
        this.chatRoomItem = chatRoomItem;
        fillData();
    }

    @Override
    public void showLoadingChatRoomsError(Throwable throwable) {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateChatRoomsUIAfterExplode(ChatRoomItem chatRoomItem) {
        Toast.makeText(this, R.string.message_exlode_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateChatRoomsUIAfterSnoozed(ChatRoomItem chatRoomItem, SnoozeChatRoomResponse.Room room) {
        Toast.makeText(this, R.string.message_snooze_success, Toast.LENGTH_SHORT).show();
        // Reloads by the field's room id rather than the passed item, so fillData redraws the
        // switch and snooze label.
        chatDetailPresenter.getChatRoomDetail(this.chatRoomItem.room_id);
    }

    @Override
    public void updateChatRoomsUIAfterUnSnoozed(ChatRoomItem chatRoomItem, SnoozeChatRoomResponse.Room room) {
        Toast.makeText(this, R.string.message_unsnooze_success, Toast.LENGTH_SHORT).show();
        chatDetailPresenter.getChatRoomDetail(this.chatRoomItem.room_id);
    }

    @Override
    public void updateChatRoomsUIAfterNotDisturbCheck() {
        // Reloading refreshes chatRoomItem.settings, which the next onDisturbSwitch click depends
        // on.
        chatDetailPresenter.getChatRoomDetail(chatRoomItem.room_id);
        Toast.makeText(this, R.string.disturb_checked, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateChatRoomsUIAfterNotDisturbUnCheck() {
        chatDetailPresenter.getChatRoomDetail(chatRoomItem.room_id);
        Toast.makeText(this, R.string.disturb_unchecked, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateChatRoomsUIAfterDelete(ChatRoomItem chatRoomItem) {
        // Only records the flag; the screen stays open until the user goes back.
        isDeleteHistory = true;
        Toast.makeText(this, R.string.message_clear_history, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTagList(List<Tags> selectedListPrivate, String operatorPrivate, String room_owner) {
        // Null or empty arguments keep the values taken from the room item; an empty list is
        // taken only when the room item carried none.
        if (selectedListPrivate != null)
            if (selectedListPrivate.size() > 0 || selectedList == null)
                selectedList = selectedListPrivate;
        if (operatorPrivate != null)
            operator = operatorPrivate;
        if (room_owner != null)
            owner_room = room_owner;
        // Colors are loaded before drawing because updateTagItemUI needs them through
        // settingWhiteLabelTags.
        getColorFromWhiteLabelSetting();
        checkListTag();
        setupLayout();
    }

    @Override
    public void updateTagsDynamicRomChat(ChatRoomItem chatRoomItemParams) {
        // selectedList was already replaced in onActivityResult, so this only re-marks and redraws
        // it.
        checkListTag();
        setupLayout();
    }

    @Override
    public void onItemClicked(AssetData photo) {
        Navigator.openImageViewerActivity(this, photo.file_url);
    }

    private void checkListTag() {
        // Marks every shown tag as checked so updateTagItemUI paints them in the selected colors.
        for (Tags tags : selectedList) {
            tags.isChecked = true;
        }
    }

    private void setupLayout() {
        // The layout is rebuilt from scratch each time: private section, then one section per
        // smart-tag group, then the filter label and count.
        layoutFlow.removeAllViews();
        // Add view private Tags
        UserDBEntity value = UserDBEntity.get();
        if (value != null) {
            String user_id = value.user_id;
            // Only the room owner sees the private section; user_id must be non-null here.
            if (user_id.equals(owner_room)) {
                View titleList = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                TextView tv_title = titleList.findViewById(R.id.tv_title_group_tag);
                tv_title.setText("Private".toUpperCase());
                layoutFlow.addView(titleList);
                boolean isPrivate = false;
                for (Tags tag : selectedList) {
                    if (tag.type.equals("tag") || tag.type.equals("Private")) {
                        addTagChild(tag, "simple");
                        isPrivate = true;
                    }
                }
                // A title with no private tags under it is removed again, so no empty heading
                // remains.
                if (!isPrivate)
                    layoutFlow.removeView(titleList);
            }
        }

        //Add View Smart Tags
        listTilte = groupTitle();
        if (listTilte != null) {
            if (listTilte.size() > 0) {
                // Each group title rescans the whole tag list, so a tag appears under every group
                // whose title equals its group's title.
                for (String s : listTilte) {
                    View titleList = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                    TextView tv_title = titleList.findViewById(R.id.tv_title_group_tag);
                    tv_title.setText(s.toUpperCase());
                    layoutFlow.addView(titleList);
                    for (Tags tag : selectedList) {
                        if (tag.type.equals("smart_tag") || tag.type.equals("Smart")) {
                            if (tag.tag_group != null && tag.tag_group.title.equals(s)) {
                                // Tags in the group titled "Rank" use the star layout; all other
                                // smart tags use the simple one.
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
        // The two branches agree for "AND" and "OR" but differ for any other value; for example an
        // empty operator gives the off label before a tag load and the on label after one.
        if (operator != null && !isLoadListTag) {
            if (operator.equals("AND")) {
                tv_filter.setText(getResources().getString(R.string.chat_info_filter_on));
            } else {
                tv_filter.setText(getResources().getString(R.string.chat_info_filter_off));
            }
            // Shows one fewer than total_user; for example a total_user of 6 displays "5".
            tv_number_user.setText(total_user - 1 + "");
        } else if (operator != null && isLoadListTag) {
            if (operator.equals("OR")) {
                tv_filter.setText(getResources().getString(R.string.chat_info_filter_off));
            } else {
                tv_filter.setText(getResources().getString(R.string.chat_info_filter_on));
            }
            tv_number_user.setText(total_user - 1 + "");
        }
    }

    private void addTagChild(Tags tag, String type) {
        View view;
        TextView txtTilte;
        TextView txtCount;
        String[] titleArr = null;
        if (type.equals("simple")) {
            view = getLayoutInflater().inflate(R.layout.item_simple_tag, layoutFlow, false);
            txtTilte = view.findViewById(R.id.txtTitle);
            txtCount = view.findViewById(R.id.txtCount);
        } else {
            view = getLayoutInflater().inflate(R.layout.item_rank_tag, layoutFlow, false);
            LinearLayout layoutRankStart = view.findViewById(R.id.layoutRankStart);
            txtTilte = view.findViewById(R.id.txtTitle);
            txtCount = view.findViewById(R.id.txtCount);
            // A rank title is split on single spaces; with more than three words, the third word
            // is parsed as the star count, for example "A B 3 C" gives three stars and label "A",
            // while a non-numeric third word throws NumberFormatException.
            titleArr = tag.title.split(" ");
            if (titleArr.length > 3) {
                int countStart = Integer.parseInt(titleArr[2]);
                for (int i = 0; i < countStart; i++) {
                    ImageView imageView = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    // Margins are in pixels, giving each star a 4 px gap on its right.
                    params.setMargins(0, 0, 4, 0);
                    imageView.setLayoutParams(params);
                    imageView.setImageResource(R.drawable.icn_rank_start);
                    layoutRankStart.addView(imageView);
                }
            }
        }
        // Colors are applied from the tag's checked state before the texts are filled in.
        updateTagItemUI(tag, view);
        if (type.equals("simple")) {
            txtTilte.setText(tag.title);
        } else {
            if (titleArr != null) {
                // Rank tags show only the first word of the title, even when the title had too few
                // words to produce stars.
                txtTilte.setText(titleArr[0]);
            }
        }
        txtCount.setText(String.valueOf(tag.userCount));
        layoutFlow.addView(view);

    }

    private void updateTagItemUI(Tags tags, View view) {
        TextView txtTilte = view.findViewById(R.id.txtTitle);
        TextView txtCount = view.findViewById(R.id.txtCount);
        LinearLayout lnTags = view.findViewById(R.id.lnTags);

        // Unchecked tags get grey text and the unselected background; checked tags get white text
        // on the selected background.
        if (!tags.isChecked) {
            txtTilte.setTextColor(getResources().getColor(R.color.brownish_grey));
            txtCount.setTextColor(getResources().getColor(R.color.brownish_grey));
            settingWhiteLabelTags(lnTags, tags, false);
        } else {
            txtTilte.setTextColor(getResources().getColor(R.color.white));
            txtCount.setTextColor(getResources().getColor(R.color.white));
            settingWhiteLabelTags(lnTags, tags, true);
        }
    }

    private void getColorFromWhiteLabelSetting() {
        // whiteLabelSettingPresenter is inherited; without it, fixed default hex colors are used
        // so backgrounds can still be built.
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

    private void settingWhiteLabelTags(LinearLayout lnTags, Tags tags, boolean isChecked) {
        if (!isChecked) {
            // Types "tag" and "Private" take the private colors and every other type the smart
            // colors; if a base color or the container is missing, built-in drawables are used
            // instead, and requireNonNull throws when the container itself is null.
            if (privateTagColor != null && smartTagColor != null && lnTags != null) {
                lnTags.setBackground(UIUtils.getShapeDrawableColor(this,
                        (tags.type.equals("tag") || tags.type.equals("Private")) ? privateTagColor : smartTagColor));
            } else
                Objects.requireNonNull(lnTags).setBackgroundResource((tags.type.equals("tag") || tags.type.equals("Private")) ? R.drawable.bg_light_pink_radius : R.drawable.bg_light_sage_radius);

        } else {
            if (privateTagColor != null && smartTagColor != null && lnTags != null) {
                lnTags.setBackground(UIUtils.getShapeDrawableColor(this,
                        (tags.type.equals("tag") || tags.type.equals("Private")) ? privateTagSelectedColor : smartTagSelectedColor));
            } else
                Objects.requireNonNull(lnTags).setBackgroundResource((tags.type.equals("tag") || tags.type.equals("Private")) ? R.drawable.bg_pink_radius : R.drawable.bg_green_radius);
        }
    }

    private List<String> groupTitle() {
        // Also resets the listTilte field; returns distinct smart-tag group titles in first-seen
        // order, for example groups A, B, A give [A, B].
        listTilte = new ArrayList<>();
        if (selectedList != null) {
            if (selectedList.size() > 0) {
                for (Tags tags : selectedList) {
                    if (tags.type.equals("smart_tag") || tags.type.equals("Smart")) {
                        if (tags.tag_group != null) {
                            if (!listTilte.contains(tags.tag_group.title))
                                listTilte.add(tags.tag_group.title);
                        }
                    }
                }
            }
        }
        return listTilte;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful tag selection result is handled; data is then assumed non-null.
        if (resultCode == Activity.RESULT_OK && requestCode == TAG_REQUEST_CODE) {
            String filterParam = "";
            ArrayList<Integer> selectedTagIdsParam = new ArrayList<>();
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Both keys must be present; otherwise an empty filter and an empty id list are
                // sent with the edit request.
                if (bundle.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") && bundle.containsKey("SelectingTagsActivity.FILTER")) {
                    filterParam = bundle.getString("SelectingTagsActivity.FILTER");
                    selectedTagIdsParam = (ArrayList<Integer>) bundle.get("SelectingTagsActivity.SELECTED_TAGS_IDS");
                }
            }
            // The participant count is recomputed from the shared result list plus one, matching
            // the minus one in setupLayout.
            total_user = UserChatResultList.getInstance().getData().size() + 1;
            operator = filterParam;
            // The shown tags come from a separate extra and replace the current list even when the
            // id and filter keys were missing.
            selectedList = Parcels.unwrap(data.getParcelableExtra("SelectingTagsActivity.TAGS"));
            EditChatRoomRequest editChatRoomRequest = new EditChatRoomRequest(selectedTagIdsParam, filterParam);
            // Setting the flag makes setupLayout use the operator comparison for loaded tags on
            // the next redraw.
            isLoadListTag = true;
            chatDetailPresenter.updateTagsDynamicRomChat(chatRoomItem, editChatRoomRequest);
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the presenter can use it wherever a context is needed.
        return this;
    }
}
