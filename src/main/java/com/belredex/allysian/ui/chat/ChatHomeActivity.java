/*
 * Shows the user's chat rooms as a filterable, searchable list and starts new broadcast, group,
 * tag or BCC conversations. The activity is the view half of ChatHomePresenter. onCreate builds
 * the repositories and binds the presenter. Tab, search, swipe, resume and socket events all ask
 * the presenter to reload, and it answers through showChatRoomsUI, showEmptyUI, showUnReadCount
 * and the other View callbacks. roomList is what the adapter displays, while chatEventListener
 * edits the presenter's own chatRoomItemList before reloading. Picker screens return through
 * onActivityResult, which hands the chosen users and tags to checkExistRoomWith, and openChatRoom
 * later copies that picker state into the room it navigates to.
 */
package com.belredex.allysian.ui.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.LockChat;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.event_bus.models.ChatReadRoomEvent;
import com.belredex.allysian.event_bus.models.ParticipantRoomEvent;
import com.belredex.allysian.event_bus.socket.listener.ChatEventListener;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import com.belredex.allysian.utils.listener.SearchTextWatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Besides the presenter's View contract, it implements ListenerUpdateWL, so the UpdateWLSetting
 * receiver, which is built with this activity, can reach updateWL to re-apply the brand colour.
 */
public class ChatHomeActivity extends BaseActivity implements ChatHomePresenter.View, ListenerUpdateWL {

    /**
     * Request codes tell onActivityResult which picker returned, so they must stay distinct.
     */
    private static final int BROADCAST_REQUEST_CODE = 1;
    /**
     * The tag picker is opened by both the broadcast and the tag flow, so only this code and the
     * stored mode tell onActivityResult which flow returned; TAG and PEOPLE results share one
     * branch there.
     */
    private static final int TAG_REQUEST_CODE = 2;
    private static final int PEOPLE_REQUEST_CODE = 3;
    private static final int BCC_REQUEST_CODE = 4;

    @BindView(R.id.layout_no_conversation)
    LinearLayout layoutNoConversation;
    @BindView(R.id.txt_let_start)
    TextView txtNoConversationMsg;
    @BindView(R.id.layout_header_chat)
    LinearLayout layoutHeaderChat;
    @BindView(R.id.txt_no_conversation_people)
    TextView txtNoConversationPeople;
    @BindView(R.id.txt_no_conversation_bcc)
    TextView txtNoConversationBcc;
    @BindView(R.id.txt_no_conversation_tags)
    TextView txtNoConversationTags;
    @BindView(R.id.txt_no_conversation_broadcast)
    TextView txtNoConversationBroadcast;
    @BindView(R.id.rvHomeChat)
    RecyclerView rvHomeChat;
    @BindView(R.id.ll_no_contact_no_conversation)
    LinearLayout layoutNoContact;
    @BindView(R.id.txt_no_contact_message)
    TextView txtNoContactMessage;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.mainContainer)
    LinearLayout layoutMain;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.txtTitle)
    AppCompatTextView txtTitle;
    @BindView(R.id.imgAdd)
    ImageView btnAdd;
    @BindView(R.id.lineAll)
    View lineAll;
    @BindView(R.id.lineAuthor)
    View lineAuthor;
    @BindView(R.id.lineGroup)
    View lineGroup;
    @BindView(R.id.lineBCC)
    View lineBCC;
    @BindView(R.id.lineBroadcast)
    View lineBroadcast;
    @BindView(R.id.lineSnooze)
    View lineSnooze;
    @BindView(R.id.pgLoading)
    ProgressBar progressBarLoading;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.imvAuthor)
    ImageView imvAuthor;
    @BindView(R.id.imvGroup)
    ImageView imvGroup;
    @BindView(R.id.imvBCC)
    ImageView imvBCC;
    @BindView(R.id.imvBroadcast)
    ImageView imvBroadcast;
    @BindView(R.id.imvSnoozed)
    ImageView imvSnoozed;
    @BindView(R.id.imgBorderBroadcast)
    ImageView imgBorderBroadcast;
    @BindView(R.id.imgBorderTag)
    ImageView imgBorderTag;
    @BindView(R.id.imgBorderBcc)
    ImageView imgBorderBcc;
    @BindView(R.id.imgBorderPeople)
    ImageView imgBorderPeople;

    @BindView(R.id.imvBlueDot)
    ImageView imvBlueDot;
    @BindView(R.id.txtCancel)
    TextView txtCancel;

    @BindView(R.id.linearLayoutBttn)
    LinearLayout linearLayoutBttn;
    @BindView(R.id.llBroadcast)
    LinearLayout llBroadcast;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.llPeople)
    LinearLayout llPeople;
    @BindView(R.id.llBcc)
    LinearLayout llBcc;
    @BindView(R.id.llFloatLayout)
    LinearLayout llFloatLayout;
    @BindView(R.id.llOverFloat)
    LinearLayout llOverFloat;

    /**
     * Set to null in onDestroy; every socket callback checks for null first, so events arriving
     * after destruction do nothing.
     */
    private ChatHomePresenter chatHomePresenter;
    private RoomChatAdapter adapter;
    /**
     * Wraps adapter and is the one actually set on the RecyclerView; onOffLoadMore switches its
     * load-more footer on or off.
     */
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    /**
     * Cleared when a picker result starts room creation, so the onResume that follows does not
     * trigger a reload; openChatRoom and showLoadingError set it back to true.
     */
    private boolean updateAtResume = true;
    /**
     * Backing list of the adapter. On a refresh, showChatRoomsUI replaces this reference with the
     * presenter's list instead of copying into it, so later code must re-read the field rather
     * than keep an old reference.
     */
    private List<ChatRoomItem> roomList = new ArrayList<>();
    /**
     * View id of the active filter tab; getType turns it into the filter string the presenter
     * requests.
     */
    private int selectedFilterId;
    /**
     * True until the first batch of rooms is shown, and set back to true whenever the tab changes;
     * it is passed to every presenter load call.
     */
    private boolean showLoading = true;
    private Animation fab_open;
    /**
     * Created lazily in registerBroadcast and set to null after unregistering, so
     * unregisterBroadcast is a no-op the second time.
     */
    private UpdateWLSetting broadCast;

    /**
     * Socket callbacks handed to SocketManager.connect in onCreate. View changes inside them are
     * wrapped in runOnUiThread, while presenter calls are made directly from the calling thread.
     */
    private ChatEventListener chatEventListener = new ChatEventListener() {

        @Override
        public void onLeaveEvent(UserEntity user, ChatRoomItem room) {
            if (chatHomePresenter == null) return;
            if (roomList != null && roomList.size() > 0) {
                // With rooms already on screen, the three-argument overload gets the current row
                // count; with none, the shorter overload is used.
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true, roomList.size());
            } else {
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true);
            }
        }

        @Override
        public void onCreateRoomEvent(final ChatRoomItem room) {
            if (chatHomePresenter == null) return;
            // contains relies on ChatRoomItem equality, so a room that is already known is not
            // appended a second time.
            if (room != null && !chatHomePresenter.chatRoomItemList.contains(room)) {
                chatHomePresenter.chatRoomItemList.add(room);
            }
            chatHomePresenter.getUnReadCount();
            if (roomList != null && roomList.size() > 0) {
                chatHomePresenter.getChatRoomsNotEmptyState(showLoading, true, roomList.size());
            } else {
                chatHomePresenter.getChatRoomsNotEmptyState(showLoading, true);
            }
        }

        @Override
        public void onLockChat(LockChat loc) {
        }

        @Override
        public void onUnLockChat(LockChat loc) {
        }

        @Override
        public void onNewChatRoomEvent(String type) {
            if (chatHomePresenter == null) return;
            // A "message" event with no known rooms first switches from an empty-state layout to
            // the normal list so the reloaded room can appear. Any other type reloads with a fixed
            // count of 20.
            if ("message".equals(type)) {
                if (chatHomePresenter.chatRoomItemList.isEmpty()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showEmptyUI("normal");
                        }
                    });
                }
                chatHomePresenter.getChatRoomsNotEmptyState(showLoading);
            } else {
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true, 20);
            }
            chatHomePresenter.getUnReadCount();
            if (type.equals("snooze") && selectedFilterId == R.id.layoutSnoozed) {
                // do nothing
            } else if (type.equals("snooze")) {
                // Do nothing
            }
        }

        @Override
        public void onReadRoomEvent(ChatReadRoomEvent event) {
            if (chatHomePresenter == null) return;
            // Everything runs on the UI thread because notifyDataSetChanged has to run on the main
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatHomePresenter.getUnReadCount();
                    chatHomePresenter.getChatRoomsNotEmptyState(showLoading, true, roomList.size());
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onAddParticipantEvent(ParticipantRoomEvent event) {
            if (chatHomePresenter == null) return;
            // Both event and event.room are null-checked; the unread count and the reload still
            // run when either is null.
            if (event != null && event.room != null && !chatHomePresenter.chatRoomItemList.contains(event.room)) {
                chatHomePresenter.chatRoomItemList.add(event.room);
            }
            chatHomePresenter.getUnReadCount();
            if (roomList != null && roomList.size() > 0) {
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true, 20);
            } else {
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true);
            }
        }

        @Override
        public void onRemoveParticipantEvent(ParticipantRoomEvent participantRoomEvent) {
            if (chatHomePresenter == null) return;
            if (participantRoomEvent != null && participantRoomEvent.room != null) {
                chatHomePresenter.chatRoomItemList.remove(participantRoomEvent.room);
            }
            // When the last room disappears, the list is emptied locally and the no-conversation
            // state is shown instead of asking the server again.
            if (chatHomePresenter.chatRoomItemList.isEmpty()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        roomList.clear();
                        adapter.notifyDataSetChanged();
                        showEmptyUI("no-conversation");
                    }
                });
            } else {
                chatHomePresenter.getUnReadCount();
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
            }
        }

        @Override
        public void onDeleteRoomEvent(ChatRoomItem room) {
            if (chatHomePresenter == null) return;
            if (room != null) {
                // Only the presenter's list is trimmed here; roomList is refreshed by the reload
                // or cleared in the empty branch below.
                chatHomePresenter.chatRoomItemList.remove(room);
                if (chatHomePresenter.chatRoomItemList.isEmpty()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            roomList.clear();
                            adapter.setDataSource(roomList);
                            adapter.notifyDataSetChanged();
                            showEmptyUI("no-conversation");
                        }
                    });
                } else {
                    chatHomePresenter.getUnReadCount();
                    chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
                }
            }

            // Notifies other receivers in this same package, since setPackage limits delivery,
            // under the EXPLOSE_ROOM_CHAT action with the room parcelled. The broadcast is sent
            // even when room is null.
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.putExtra("explose_chat_room_message", Parcels.wrap(room));
            intent.setAction("EXPLOSE_ROOM_CHAT");
            sendBroadcast(intent);
        }

        @Override
        public void onClearHistoryEvent(String senderId, ChatRoomItem room, int count) {
            if (chatHomePresenter == null) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (imvBlueDot != null) {
                        int ivVisibility = count > 0 ? View.VISIBLE : View.GONE;
                        imvBlueDot.setVisibility(ivVisibility);
                    }
                }
            });

            UserDBEntity user = UserDBEntity.get();
            // Without a stored user, the sender cannot be compared, so the local list is left
            // unchanged.
            if (user == null) return;
            if (room != null && senderId != null && senderId.equals(user.user_id)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ChatRoomItem findRoomItem = findRoomItem(room.room_id);
                        if (findRoomItem != null && findRoomItem.last_messages != null && findRoomItem.last_messages.size() > 0) {
                            findRoomItem.last_messages.clear();
                            sortChatRoomItems();
                            adapter.setDataSource(roomList);
                            if (chatHomePresenter != null) {
                                chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
                            }
                        }
                    }
                });
            }
        }
    };
    /**
     * How the selected tags combine. It defaults to "OR" and is overwritten by the picker's FILTER
     * extra, then copied into the room in openChatRoom.
     */
    private String operator = "OR";
    private String whiteLabelColor = null;
    private String name_tag = null;
    /**
     * Tags returned by the last picker; when exactly one is chosen, its title becomes the new
     * room's name.
     */
    private List<Tags> selectedList = new ArrayList<>();
    private List<UserEntity> userList = new ArrayList<>();
    /**
     * Set by each compose click before its picker opens; onActivityResult acts only if it matches
     * the flow the request code belongs to.
     */
    private String mode;
    /**
     * 1 when the picker chose all users; openChatRoom then counts participants from countAllUsers
     * instead of userList.
     */
    private int isAllUsers = 0;
    /**
     * Stays 0 until the presenter answers getNumberContact, and onAddClick uses it to block
     * composing when there are no contacts.
     */
    private int numberContact;
    private int countAllUsers;

    @Override
    protected void onDestroy() {
        // The receiver is released first. The presenter is then unbound and set to null so late
        // socket callbacks return early.
        unregisterBroadcast();
        if (chatHomePresenter != null) {
            chatHomePresenter.unbindView(this);
            chatHomePresenter = null;
        }
        fab_open = null;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_v2);
        registerBroadcast();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // The header bar and its title are shown only when the opener passed name_tag
            // "ActionsFragment"; otherwise they keep their layout defaults.
            if (bundle != null && bundle.containsKey("name_tag")) {
                name_tag = bundle.getString("name_tag");
                if (name_tag.equals("ActionsFragment")) {
                    layoutHeaderChat.setVisibility(View.VISIBLE);
                    txtTitle.setText(getResources().getString(R.string.header_chat));
                }
            }
        }

        // The adapter starts with the same roomList object, so setDataSource or updateDataSource
        // must be called again whenever the field is reassigned.
        adapter = new RoomChatAdapter(getLayoutInflater(), this);
        adapter.setDataSource(roomList);
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), adapter, this, R.layout.item_loading_with_text, true);
        rvHomeChat.setAdapter(endlessRecyclerViewAdapter);
        rvHomeChat.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        ServerAPI server = Dependencies.getServerAPI();
        ContactsDataRepository contactDataRepository = new ContactsDataRepository(server);
        List<String> keys = new ArrayList<>();
        // "chat" is the only badge key this screen registers with the base activity.
        keys.add("chat");
        setBadgeKeys(keys);
        ChatRoomsDataRepository chatRoomsDataRepository = new ChatRoomsDataRepository(server);
        chatHomePresenter = new ChatHomePresenter(chatRoomsDataRepository, contactDataRepository);
        chatHomePresenter.bindView(this);

        // Pull-to-refresh calls back into onRefresh on this activity.
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(R.color.colorAccent);
        // Starts on the All tab, which getType maps to the empty filter string.
        selectedFilterId = R.id.layoutAll;

        // Each search change reloads from the presenter, and showChatRoomsUI then applies the
        // adapter filter through updateSearchResult.
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String keyword) {
                chatHomePresenter.getChatRoomsNotEmptyState(showLoading);
            }
        });

        settingWhiteLabel();
        setupAnimation();
        // The load-more footer starts off until the presenter reports that more data is available.
        onOffLoadMore(false);

        // The socket is connected last, so the presenter, adapter and views exist before any event
        // callback touches them.
        Dependencies.getSocketManager().connect(chatEventListener);
    }

    /**
     * Reuses an existing receiver if there is one. Registration happens once in onCreate and is
     * paired with unregistering in onDestroy.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter("com.belredex.allysian.update.wl");
        if (broadCast == null) {
            broadCast = new UpdateWLSetting(this);
        }
        getContext().registerReceiver(broadCast, filter);
    }

    private void unregisterBroadcast() {
        if (broadCast != null) {
            getContext().unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    private void setupAnimation() {
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
    }

    /**
     * Reads the brand colour from the static presenter of WhiteLabelSettingActivity. When that
     * presenter or its colour is null, the default colours stay. Color.parseColor throws
     * IllegalArgumentException on a malformed colour string.
     */
    private void settingWhiteLabel() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            whiteLabelColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
            if (whiteLabelColor != null) {
                imgBorderBroadcast.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
                imgBorderTag.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
                imgBorderBcc.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
                imgBorderPeople.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);

                // An open add button keeps its white MULTIPLY filter, so only the closed state is
                // given the brand colour.
                if (!btnAdd.isSelected()) {
                    btnAdd.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
                }
                imvBlueDot.getBackground().setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
                txtCancel.setTextColor(Color.parseColor(whiteLabelColor));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerBroadcastBadge();
        // After a picker result, updateAtResume is false, so the badge receiver is registered but
        // the list and counts are not reloaded.
        if (!updateAtResume) return;
        chatHomePresenter.setVisible(true);
        chatHomePresenter.getUnReadCount();
        // With no rooms yet, the plain empty-state load is used; otherwise a reload with a count
        // of 20.
        if (roomList == null || roomList.isEmpty()) {
            chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
        } else {
            chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true, 20);
        }
        UserDBEntity user = UserDBEntity.get();
        // The contact count is fetched only when a user is stored; until then numberContact keeps
        // its old value.
        if (user != null) chatHomePresenter.getNumberContact(user.user_id);
    }

    @Override
    protected void onPause() {
        unregisterBroadcastBadge();
        chatHomePresenter.setVisible(false);
        super.onPause();
        // The chat count is cleared after the presenter is marked invisible. The spinner is then
        // stopped so it does not keep spinning when the screen returns.
        chatHomePresenter.clearCountChat();
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        // Clearing the text fires the search watcher, which reloads the unfiltered list.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.imgAdd)
    void onAddClick() {
        // With rooms present but zero contacts, a dialog is shown instead of the compose menu, and
        // the button's state is left unchanged.
        if (roomList != null && roomList.size() > 0 && numberContact == 0) {
            DialogFactory.createNotContactDialog(this).show();
            return;
        }
        // Toggles the compose menu. Open shows the overlay and a close icon tinted white. Closed
        // hides it, restores the add icon and re-applies the brand colour if one is set.
        btnAdd.setSelected(!btnAdd.isSelected());
        if (btnAdd.isSelected()) {
            llOverFloat.setVisibility(View.VISIBLE);
            llFloatLayout.setVisibility(View.VISIBLE);
            btnAdd.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            btnAdd.setImageResource(R.drawable.icn_chat_composeoptions_button_close);
        } else {
            llOverFloat.setVisibility(View.GONE);
            llFloatLayout.setVisibility(View.GONE);
            btnAdd.setImageResource(R.drawable.icn_tags_button_add);
            if (!TextUtils.isEmpty(whiteLabelColor)) {
                btnAdd.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @OnClick(R.id.llBroadcast)
    public void onBroadcastClick() {
        // The mode is stored before the picker opens because onActivityResult checks it against
        // the request code.
        mode = RoomMode.BROADCAST.getValue();
        List<Integer> selectedList = new ArrayList<>();
        // The picker opens with no tags preselected and the "OR" operator.
        Navigator.openSelectingTags(this, selectedList, "OR", BROADCAST_REQUEST_CODE, true, false);
    }

    @OnClick(R.id.llPeople)
    public void onPeopleClick() {
        mode = RoomMode.GROUP.getValue();
        Navigator.openComposeChatHome(this, RoomMode.GROUP.getValue(), PEOPLE_REQUEST_CODE);
    }

    @OnClick(R.id.llBcc)
    public void onBccClick() {
        mode = RoomMode.BCC.getValue();
        Navigator.openComposeChatHome(this, RoomMode.BCC.getValue(), BCC_REQUEST_CODE);
    }

    @OnClick(R.id.llTag)
    public void onTagClick() {
        // Tag-based rooms are created in GROUP mode; only the request code separates them from the
        // people flow.
        mode = RoomMode.GROUP.getValue();
        Navigator.openSelectingTags(this, new ArrayList<Integer>(), "OR", TAG_REQUEST_CODE, false);
    }

    @Override
    public void onBackPressed() {
        // When hosted inside MainActivity, back closes its menu if that menu is open and otherwise
        // exits the app; it never simply finishes this screen there.
        if (getParent() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getParent();
            if (mainActivity.isMenuOpen()) {
                mainActivity.closeMenu();
            } else {
                mainActivity.exitApp();
            }
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.layoutAll)
    public void tappedOnAll() {
        selectedTabChat(R.id.layoutAll, roomList);
    }

    /**
     * Always scrolls to the top, but re-tapping the active tab stops there. A new tab resets
     * showLoading, updates the tab visuals and reloads with the filter that getType derives from
     * the new id.
     */
    private void selectedTabChat(int resourceId, List<ChatRoomItem> items) {
        rvHomeChat.scrollToPosition(0);

        if (this.selectedFilterId == resourceId) return;
        chatHomePresenter.getUnReadCount();
        showLoading = true;
        selectedFilterId = resourceId;
        setSelectedView(selectedFilterId);
        chatHomePresenter.getChatRoomsNotEmptyState(showLoading);
    }

    @OnClick(R.id.layoutAuthor)
    public void tappedOnAuthor() {
        selectedTabChat(R.id.layoutAuthor, roomList);
    }

    @OnClick(R.id.layoutGroup)
    public void tappedOnGroup() {
        selectedTabChat(R.id.layoutGroup, roomList);
    }

    @OnClick(R.id.layoutBCC)
    public void tappedOnBCC() {
        selectedTabChat(R.id.layoutBCC, roomList);
    }

    @OnClick(R.id.layoutBroadCast)
    public void tappedOnBroadCast() {
        selectedTabChat(R.id.layoutBroadCast, roomList);
    }

    @OnClick(R.id.layoutSnoozed)
    public void tappedOnSnoozed() {
        selectedTabChat(R.id.layoutSnoozed, roomList);
    }

    @OnClick(R.id.ivBack)
    public void onCancelClick() {
        onBackPressed();
    }

    @OnClick(R.id.imgFindUser)
    public void onFindUserNoContactClick() {
        Navigator.openContacts(this);
    }

    @Override
    public void showLoadingView() {
        if (swipeContainer != null) {
            // Posted so setRefreshing runs after the current layout pass; the view is checked
            // again because it may be gone by then.
            swipeContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (swipeContainer != null)
                        swipeContainer.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void showLoadingChatRoomsError(Throwable error) {
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void showChatRoomsUI(List<ChatRoomItem> items, boolean isRefresh) {
        // Returns when views are not bound. A refresh empties the old list and then adopts items
        // by reference, while a page append adds to the current list. The result is deduplicated,
        // sorted, pushed to the adapter and re-filtered by the search text.
        if (rvHomeChat == null) return;
        if (isRefresh) {
            roomList.clear();
            roomList = items;
        } else {
            roomList.addAll(items);
        }
        swipeContainer.setRefreshing(false);
        showLoading = false;
        squashRoomItems();
        sortChatRoomItems();

        // With more than three rooms, a blank ChatRoomItem without room_id is appended. Checking
        // the last item's room_id keeps a trailing blank from being added twice, e.g. five rooms
        // become six entries.
        if (roomList != null && roomList.size() > 3 && !TextUtils.isEmpty(roomList.get(roomList.size() - 1).room_id)) {
            roomList.add(new ChatRoomItem());
        }

        adapter.updateDataSource(roomList);
        updateSearchResult();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyUI(String type) {
        switch (type) {
            case "no-contact":
                layoutNoContact.setVisibility(View.VISIBLE);
                txtNoContactMessage.setText(Html.fromHtml(getString(R.string.message_no_contact_no_conversation_2)));
                txtNoContactMessage.setText(getString(R.string.message_no_contact_no_conversation_3));
                btnAdd.setVisibility(View.GONE);
                layoutMain.setVisibility(View.GONE);
                layoutNoConversation.setVisibility(View.GONE);
                break;
            case "no-conversation":
                layoutNoConversation.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                layoutMain.setVisibility(View.GONE);
                layoutNoContact.setVisibility(View.GONE);
                txtNoConversationMsg.setText(Html.fromHtml(getString(R.string.message_no_conversation)));
                txtNoConversationPeople.setText(Html.fromHtml(getString(R.string.chat_empty_no_conversation_people)));
                txtNoConversationBcc.setText(Html.fromHtml(getString(R.string.chat_empty_no_conversation_bcc)));
                txtNoConversationTags.setText(Html.fromHtml(getString(R.string.chat_empty_no_conversation_tags)));
                txtNoConversationBroadcast.setText(Html.fromHtml(getString(R.string.chat_empty_no_conversation_broadcast)));
                break;
            case "normal":
                layoutMain.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                layoutNoConversation.setVisibility(View.GONE);
                layoutNoContact.setVisibility(View.GONE);
                swipeContainer.setRefreshing(false);
                break;
        }
    }

    @Override
    public void updateChatRoomsUIAfterExplode(ChatRoomItem selectedItem) {
        // The room is removed from the local list by id and from the presenter's list by equality;
        // the reload then re-derives empty or normal state.
        removeRoomByRoomId(selectedItem.room_id);
        adapter.setDataSource(roomList);
        if (chatHomePresenter.chatRoomItemList.contains(selectedItem)) {
            chatHomePresenter.chatRoomItemList.remove(selectedItem);
        }
        chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
    }

    @Override
    public void updateChatRoomsUIAfterLeave(ChatRoomItem selectedItem) {
        removeRoomByRoomId(selectedItem.room_id);
        adapter.setDataSource(roomList);
        chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
    }

    @Override
    public void updateChatRoomsUIAfterSnoozed(ChatRoomItem selectedItem, SnoozeChatRoomResponse.Room room) {
        chatHomePresenter.getChatRoomsNotEmptyState(showLoading);
    }

    @Override
    public void updateChatRoomsUIAfterUnSnoozed(ChatRoomItem selectedItem, SnoozeChatRoomResponse.Room room) {
        chatHomePresenter.getChatRoomsNotEmptyState(showLoading);
    }

    @Override
    public void updateChatRoomsUIAfterDelete(ChatRoomItem selectedItem) {
        // Only the presenter's list is trimmed here; the rows in roomList are replaced by the
        // reload that follows.
        adapter.setDataSource(roomList);
        if (chatHomePresenter.chatRoomItemList.contains(selectedItem)) {
            chatHomePresenter.chatRoomItemList.remove(selectedItem);
        }
        chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
    }

    @Override
    public void openChatRoom(final ChatRoomItem chatRoomItem) {
        // Runs on the UI thread because a presenter callback may arrive from another thread. Room
        // creation is over, so resume reloads are re-enabled.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateAtResume = true;
                if (chatRoomItem != null) {
                    chatRoomItem.dynamic_status = true;
                    chatRoomItem.selectedTags = selectedList;
                    chatRoomItem.tag_operator = operator;
                    // Participants are counted as one more than the recipients. Example: three
                    // picked users gives 4, and all users with countAllUsers 50 gives 51.
                    if (isAllUsers == 1) {
                        chatRoomItem.total_participants = countAllUsers + 1;
                    } else {
                        chatRoomItem.total_participants = userList.size() + 1;
                    }
                    Navigator.openConversation(ChatHomeActivity.this, chatRoomItem);
                }
            }
        });
    }

    @Override
    public String getSearchKey() {
        // Returns "" when the view is not bound, so the presenter always receives a non-null key.
        if (edtSearch == null) {
            return "";
        }
        return edtSearch.getText().toString();
    }

    @Override
    public String getType() {
        // Maps the active tab to the filter string the presenter requests: "" for All, then "me",
        // "bcc", "broadcast", "group" or "snoozed". An unknown id also gives "".
        switch (selectedFilterId) {
            case R.id.layoutAll:
                return "";
            case R.id.layoutAuthor:
                return "me";
            case R.id.layoutBCC:
                return "bcc";
            case R.id.layoutBroadCast:
                return "broadcast";
            case R.id.layoutGroup:
                return "group";
            case R.id.layoutSnoozed:
                return "snoozed";
        }
        return "";
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always passes true, whatever showLoading currently holds.
        chatHomePresenter.getChatRoomsNotEmptyState(true);
    }

    @Override
    public void onLeave(final ChatRoomItem selectedItem) {
        final Dialog confirmDialog = DialogFactory.createConfirmDialog(this,
                getString(R.string.are_you_sure),
                getString(R.string.confirm_leave_room_msg),
                getString(R.string.cancel),
                getString(R.string.leave));
        confirmDialog.show();
        // Only the confirming button is wired here; the room is left only after the user confirms
        // and the dialog is dismissed.
        confirmDialog.findViewById(R.id.btnSubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                chatHomePresenter.leaveChatRoom(selectedItem);
            }
        });
    }

    @Override
    public void onExplode(final ChatRoomItem selectedItem) {
        final Dialog confirmDialog = DialogFactory.createConfirmDialog(this,
                getString(R.string.are_you_sure),
                getString(R.string.confirm_explode_room_msg),
                getString(R.string.cancel),
                getString(R.string.explode));
        confirmDialog.show();
        confirmDialog.findViewById(R.id.btnSubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // A BCC room that the current user did not create is left instead of exploded, so
                // only its author can explode it.
                if (RoomMode.BCC.getValue().equals(selectedItem.mode) && !isAuthor(selectedItem)) {
                    chatHomePresenter.leaveChatRoom(selectedItem);
                } else {
                    chatHomePresenter.explodeChatRoom(selectedItem);
                }
            }
        });
    }

    @Override
    public void onDelete(final ChatRoomItem selectedItem) {
        final Dialog confirmDialog = DialogFactory.createConfirmDialog(this,
                getString(R.string.are_you_sure),
                getString(R.string.confirm_delete_room_msg),
                getString(R.string.cancel),
                getString(R.string.clear_history));
        confirmDialog.show();
        confirmDialog.findViewById(R.id.btnSubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                chatHomePresenter.deleteChatRoom(selectedItem);
            }
        });
    }

    @Override
    public void onSnooze(final ChatRoomItem selectedItem) {
        Calendar calendar = Calendar.getInstance();
        // snoozed_until is in seconds and the clock is in milliseconds, so it is scaled by 1000.
        // Example: 1,700,000,000 becomes 1.7e12 ms. A future value unsnoozes at once without a
        // dialog; a past or zero value asks before snoozing.
        double snoozedUntil = selectedItem.snoozed_until * 1000.0;
        double now = calendar.getTimeInMillis();
        if (snoozedUntil > now) {
            chatHomePresenter.unSnoozeChatRoom(selectedItem);
        } else {
            final Dialog confirmDialog = DialogFactory.createConfirmDialog(this,
                    getString(R.string.are_you_sure),
                    getString(R.string.confirm_snooze_room_msg),
                    getString(R.string.cancel),
                    getString(R.string.snooze));
            confirmDialog.show();
            confirmDialog.findViewById(R.id.btnSubscribe).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    chatHomePresenter.snoozeChatRoom(selectedItem);
                }
            });
        }
    }

    /**
     * Deduplicates by room_id, and a later entry replaces an earlier one. Example: [A1, B, A2]
     * becomes {A: A2, B}. HashMap order is not insertion order, so sortChatRoomItems must run
     * afterwards.
     */
    private void squashRoomItems() {
        Map<String, ChatRoomItem> oldMap = new HashMap<>();
        for (ChatRoomItem item : roomList) {
            oldMap.put(item.room_id, item);
        }
        roomList.clear();
        roomList.addAll(oldMap.values());
    }

    /**
     * Returns false when no user is stored or owner differs from the stored user id.
     */
    private boolean isAuthor(ChatRoomItem room) {
        UserDBEntity user = UserDBEntity.get();
        String userId = user != null ? user.user_id : null;
        return userId != null && userId.equals(room.owner);
    }

    private void sortChatRoomItems() {
        // Rooms with no last message go after rooms that have one. Otherwise the newest first
        // message wins. Example: published_at 200 sorts before 100, since the arguments are
        // compared in reverse. Two empty rooms compare equal, and the stable sort keeps their
        // current order.
        Collections.sort(roomList, new Comparator<ChatRoomItem>() {
            @Override
            public int compare(ChatRoomItem roomChat1, ChatRoomItem roomChat2) {
                boolean empty1 = roomChat1.last_messages == null || roomChat1.last_messages.size() == 0;
                boolean empty2 = roomChat2.last_messages == null || roomChat2.last_messages.size() == 0;
                if (empty1 || empty2)
                    return Boolean.compare(empty1, empty2);
                return Double.compare(roomChat2.last_messages.get(0).published_at, roomChat1.last_messages.get(0).published_at);
            }
        });
    }

    /**
     * Linear scan that returns the first room with a matching id, or null when the list is empty
     * or has no match.
     */
    private ChatRoomItem findRoomItem(String roomId) {
        if (roomList != null && roomList.size() > 0) {
            for (ChatRoomItem item : roomList) {
                if (item.room_id.equals(roomId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Every tab is first reset to its inactive look, then only the matching one is highlighted, so
     * exactly one underline is visible for a known id.
     */
    private void setSelectedView(int selectedFilterId) {
        tvAll.setTextColor(getResources().getColor(R.color.textUnSelected));
        lineAll.setVisibility(View.INVISIBLE);
        imvAuthor.setImageResource(R.drawable.icn_chatfilter_authored);
        lineAuthor.setVisibility(View.INVISIBLE);
        imvGroup.setImageResource(R.drawable.icn_chatfilter_group);
        lineGroup.setVisibility(View.INVISIBLE);
        imvBCC.setImageResource(R.drawable.icn_chatfilter_bcc);
        lineBCC.setVisibility(View.INVISIBLE);
        imvBroadcast.setImageResource(R.drawable.icn_chatfilter_broadcast);
        lineBroadcast.setVisibility(View.INVISIBLE);
        imvSnoozed.setImageResource(R.drawable.icn_chatfilter_snoozed);
        lineSnooze.setVisibility(View.INVISIBLE);

        switch (selectedFilterId) {
            case R.id.layoutAll:
                tvAll.setTextColor(getResources().getColor(R.color.color_333333));
                lineAll.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutAuthor:
                imvAuthor.setImageResource(R.drawable.icn_chatfilter_authored_active);
                lineAuthor.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutGroup:
                imvGroup.setImageResource(R.drawable.icn_chatfilter_group_active);
                lineGroup.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutBCC:
                imvBCC.setImageResource(R.drawable.icn_chatfilter_bcc_active);
                lineBCC.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutBroadCast:
                imvBroadcast.setImageResource(R.drawable.icn_chatfilter_broadcast_active);
                lineBroadcast.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutSnoozed:
                imvSnoozed.setImageResource(R.drawable.icn_chatfilter_snoozed_active);
                lineSnooze.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showUnReadCount(int count) {
        if (imvBlueDot != null) {
            if (count > 0) {
                imvBlueDot.setVisibility(View.VISIBLE);
            } else {
                imvBlueDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoadingUI() {
        if (progressBarLoading != null) {
            progressBarLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingUI() {
        if (progressBarLoading != null) {
            progressBarLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNumberContact(int numberContact) {
        // Cached for onAddClick, which blocks composing while rooms exist but this is zero.
        this.numberContact = numberContact;
    }

    @Override
    public void showLoadingError() {
        // Turns resume reloads back on, so the next onResume loads the list again after a failed
        // request.
        updateAtResume = true;
    }

    private void removeRoomByRoomId(String roomId) {
        if (roomList != null && roomList.size() > 0) {
            for (ChatRoomItem item : roomList) {
                if (roomId.equals(item.room_id)) {
                    // The for-each stops right after remove; continuing the loop after a
                    // structural change would throw ConcurrentModificationException.
                    roomList.remove(item);
                    break;
                }
            }
        }
    }

    private void updateSearchResult() {
        // The search text is trimmed, so leading or trailing spaces do not narrow the adapter's
        // filter.
        String keyword = edtSearch.getText().toString().trim();
        adapter.getFilter().filter(keyword);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, cancelled ones too, toggling the compose menu that was open when
        // the picker started; with rooms present and zero contacts it shows the no-contact dialog
        // instead.
        onAddClick();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            ArrayList selectedTagIds = new ArrayList();
            // Tag ids, operator and all-users values are read only when both the tag-ids key and
            // the filter key are present; otherwise the tag ids stay an empty list and the earlier
            // field values remain.
            if (extras != null && extras.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS")
                    && extras.containsKey("SelectingTagsActivity.FILTER")) {
                operator = extras.getString("SelectingTagsActivity.FILTER");
                selectedTagIds = (ArrayList) extras.get("SelectingTagsActivity.SELECTED_TAGS_IDS");
                isAllUsers = extras.getInt("SelectingTagsActivity.ALLUSERS");
                countAllUsers = extras.getInt("SelectingTagsActivity.COUNT_ALLUSERS");
            }
            selectedList = Parcels.unwrap(data.getParcelableExtra("SelectingTagsActivity.TAGS"));
            // Picked users come from the UserChatResultList singleton, not from the intent extras.
            userList = UserChatResultList.getInstance().getData();
            String roomName = null;
            if (selectedList.size() == 1) {
                roomName = selectedList.get(0).title;
            }
            // Stops the onResume after this result from reloading while the presenter checks for
            // or creates the room.
            updateAtResume = false;
            // Each request code acts only when mode still matches the flow that opened its picker,
            // so a stale mode sends no request.
            switch (requestCode) {
                case BROADCAST_REQUEST_CODE:
                    if (mode.equals(RoomMode.BROADCAST.getValue())) {
                        chatHomePresenter.checkExistRoomWith(userList, mode, roomName, selectedTagIds, operator);
                    }
                    break;
                case TAG_REQUEST_CODE:
                case PEOPLE_REQUEST_CODE:
                    if (mode.equals(RoomMode.GROUP.getValue())) {
                        if (isAllUsers == 0) {
                            chatHomePresenter.checkExistRoomWith(userList, mode, roomName, selectedTagIds, operator);
                        } else {
                            chatHomePresenter.checkExistRoomWith(userList, mode, roomName, selectedTagIds, operator);
                        }
                    }
                    break;
                case BCC_REQUEST_CODE:
                    if (mode.equals(RoomMode.BCC.getValue())) {
                        chatHomePresenter.checkExistRoomWith(userList, mode, roomName, selectedTagIds, operator);
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.llFloatLayout)
    public void clickFloatLayout() {
        btnAdd.setSelected(!btnAdd.isSelected());
        llOverFloat.setVisibility(View.GONE);
        llFloatLayout.setVisibility(View.GONE);
        btnAdd.setImageResource(R.drawable.icn_tags_button_add);
        if (!TextUtils.isEmpty(whiteLabelColor)) {
            btnAdd.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Called by the endless wrapper near the end of the list; the false flag sets this load apart
     * from a refresh.
     */
    @Override
    public void onLoadMoreRequested() {
        chatHomePresenter.getChatRoomsNotEmptyState(showLoading, false);
    }

    @Override
    public void onOffLoadMore(boolean onData) {
        // Skipped when views are not bound; otherwise it tells the wrapper whether to show the
        // load-more footer.
        if (rvHomeChat == null) return;
        endlessRecyclerViewAdapter.onDataReady(onData);
    }

    @Override
    public void updateWL() {
        settingWhiteLabel();
    }

}
