/*
 * Presenter for the chat-list screen: it keeps the latest chat rows from the interactor's LiveData
 * and shows them filtered by the selected tab, or shows an empty-state UI. bindView wires
 * everything in order: a bus subscription waiting for SyncCompletedEvent, the LiveData observer, a
 * socket listener for admin-rights changes, and a first refresh that starts a sync through the
 * chat manager. Until isSyncComplete is set, by the bus event or the syncComplete callback,
 * incoming rows are only cached. After that, each update checks the address book to choose between
 * the no-contacts UI, the no-conversation UI and the list. Delete, leave and explode actions show
 * progress, and the matching chat-manager callbacks hide it; unbind undoes the bus and LiveData
 * wiring.
 */
package com.belredex.allysian.ui.chat_v2;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.applozic.mobicommons.commons.core.utils.Utils;
import com.google.gson.Gson;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.chat.ChatManager;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.SmartBroadcastChatRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.event_bus.rxbus.RxBus;
import com.belredex.allysian.event_bus.rxbus.events.SyncCompletedEvent;
import com.belredex.allysian.event_bus.socket.listener.AdminRightsListener;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MainChatPresenter implements IMainChatPresenter, ChatManager.ActionCallback {
    /**
     * Request code passed to the tag-selection screen that processSmartChatCreate opens.
     */
    private static final int TAG_REQUEST_CODE = 22;

    private IChatManager chatManager;
    private ChatInteractor chatInteractor;
    private IMainChatView view;
    private RxBus bus;
    /**
     * Set to true by the bus event or by syncComplete and never set back to false here; it gates
     * every empty-state or list display.
     */
    private boolean isSyncComplete;

    /**
     * Latest LiveData snapshot, null until the first emission; the same list is cleared and
     * refilled in place on each update.
     */
    private List<SingleChatsInfo> allChatsList;

    private ContactsDataRepository contactsRepository;

    private ServerAPI serverAPI;

    /**
     * Tag of the last tab chosen; while it is empty, displayNoConversationOrContactMessage falls
     * back to the all-chats filter.
     */
    private String currentTabTag;
    private Observer<List<SingleChatsInfo>> observer;

    private LiveData<List<SingleChatsInfo>> liveData;

    private Subscription busSubscription;

    @Inject
    public MainChatPresenter(IChatManager chatManager, ChatInteractor chatInteractor) {
        this.chatManager = chatManager;
        this.chatInteractor = chatInteractor;
        // Registering here routes the chat manager's completion and error callbacks below to this
        // presenter from the moment it is built.
        this.chatManager.setActionCallback(this);
    }

    @Override
    public void bindView(IMainChatView view) {
        this.view = view;

        this.bus = RxBus.getInstance();
        this.serverAPI = Dependencies.getServerAPI();
        this.contactsRepository = new ContactsDataRepository(serverAPI);
        view.showProgress();
        // The old bus subscription is dropped first, so a second bindView does not handle each
        // SyncCompletedEvent twice.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        busSubscription = bus.toObservable().subscribe((event) -> {
            Timber.e("EventBus >>> ");
            if (event instanceof SyncCompletedEvent) {
                Timber.e("EventBus >>> SyncCompletedEvent");
                view.hideProgress();
                this.isSyncComplete = true;
                getContactsWithEmptyState();
            }
        }, (error) -> Timber.e("EventBus >>> ", error.getMessage()));

        liveData = getLiveDataInstance();
        observer = getChatObserver();
        // The view's activity must be a MainChatActivity, or this cast fails; the observer is then
        // tied to that activity's lifecycle.
        this.liveData.observe(((MainChatActivity) view.getActivity()), observer);
        listenToSocket();
        // The list shows once a sync has ended, so it starts one for the spinner turned on above.
        refresh();
    }

    private void listenToSocket() {
        // On an admin-rights event, the user is fetched on the io scheduler and the flags are
        // copied into the stored UserDBEntity on the main thread. This happens only when both the
        // fetched user and the stored entity exist, and the view is told only if it is still
        // bound.
        Dependencies.getSocketManager().connect((AdminRightsListener) userId -> {
            serverAPI.getUserById(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        UserDBEntity userDBEntity = UserDBEntity.get();
                        if (user != null && userDBEntity != null) {
                            userDBEntity.admin_planet = user.admin_planet;
                            // The stored admin_world flag takes the server's isBEadmin value.
                            userDBEntity.admin_world = user.isBEadmin;
                            userDBEntity.is_ca = user.is_ca;
                            userDBEntity.is_sa = user.is_sa;
                            Timber.e(new Gson().toJson(user));
                            if (view != null) {
                                view.updateAdmin();
                            }
                        }
                    }, Timber::e);
        });
    }

    private LiveData<List<SingleChatsInfo>> getLiveDataInstance() {
        return chatInteractor.getAllMessagesWithContacts();
    }

    private LiveData<List<ChatWithSender>> getLiveData() {
        return chatInteractor.getAllChatsData();
    }

    private Observer<List<SingleChatsInfo>> getChatObserver() {
        // Before the sync completes, the rows are only cached; the later sync event redraws from
        // this cache.
        return chats -> {
            if (allChatsList == null) {
                allChatsList = new ArrayList<>();
            }
            allChatsList.clear();
            allChatsList.addAll(chats);

            if (isSyncComplete) {
                getContactsWithEmptyState();
            }
        };
    }

    @Override
    public void processChatCreateClick() {
        Navigator.openCreateChatScreen(view.getActivity(), RoomMode.GROUP.getValue());
    }

    @Override
    public void processSmartChatCreate() {
        Navigator.openSelectingTags(view.getActivity(), new ArrayList<>(), "OR", TAG_REQUEST_CODE, false);
    }

    @Override
    public void tabSelected(Object tab) {
        // The tab object must be a String. A null tag throws from the switch, and an unknown tag
        // changes nothing, not even currentTabTag.
        String tabTag = (String) tab;
        // Before any LiveData emission, every tab is filled from an empty list.
        List<SingleChatsInfo> chats = allChatsList != null ? allChatsList : new ArrayList<>();
        switch (tabTag) {
            case "ALL_CHATS":
                Timber.d("ALL_CHATS");
                currentTabTag = "ALL_CHATS";
                List<SingleChatsInfo> allChats = getAllChats(chats);
                view.setChatData(allChats);
                // A non-empty search key means the new data has to be filtered again by the view.
                if (!TextUtils.isEmpty(view.getSearchKey())) {
                    view.updateSearchResult();
                }
                break;
            case "SINGLE_CHAT":
                Timber.d("SINGLE_CHAT");
                currentTabTag = "SINGLE_CHAT";
                List<SingleChatsInfo> singleChats = getSingleChats(chats);
                view.setChatData(singleChats);
                if (!TextUtils.isEmpty(view.getSearchKey())) {
                    view.updateSearchResult();
                }
                break;
            case "GROUP_CHATS":
                Timber.d("GROUP_CHATS");
                currentTabTag = "GROUP_CHATS";
                List<SingleChatsInfo> groupChats = getGroupChats(chats);
                view.setChatData(groupChats);
                if (!TextUtils.isEmpty(view.getSearchKey())) {
                    view.updateSearchResult();
                }
                break;
            case "BROADCAST_CHAT":
                Timber.d("BROADCAST_CHAT");
                currentTabTag = "BROADCAST_CHAT";
                List<SingleChatsInfo> broadcastChats = getBroadcastChats(chats);
                view.setChatData(broadcastChats);
                if (!TextUtils.isEmpty(view.getSearchKey())) {
                    view.updateSearchResult();
                }
                break;
        }
    }

    /**
     * Sorts each row and writes its mode onto the shared row object. A groupId of 0 is one-to-one
     * and kept only if the contact is unblocked both ways. A non-zero id with a group of type
     * "broadcast" is BROADCAST, and any other non-null group is GROUP. A non-zero id with no group
     * gets mode ALL but is left out. For example, groupId 7 with a null groupEntity is dropped,
     * while groupId 7 of type "broadcast" is kept as BROADCAST.
     */
    private List<SingleChatsInfo> getAllChats(List<SingleChatsInfo> allChatList) {
        List<SingleChatsInfo> result = new ArrayList<>();
        for (SingleChatsInfo info : allChatList) {
            if (info.messageEntity.getGroupId() == 0) {
                if (!info.contactEntity.isBlocked() && !info.contactEntity.isBlockedBy()) {
                    info.mode = RoomMode.ONE_TO_ONE;
                    result.add(info);
                }
            } else if (info.groupEntity != null && !"broadcast".equals(info.groupEntity.getGroupType())) {
                info.mode = RoomMode.GROUP;
                result.add(info);
            } else if (info.groupEntity != null && "broadcast".equals(info.groupEntity.getGroupType())) {
                info.mode = RoomMode.BROADCAST;
                result.add(info);
            } else {
                info.mode = RoomMode.ALL;
            }
        }
        return result;
    }

    /**
     * Keeps only rows with groupId 0 whose contact neither blocked nor is blocked by the user.
     */
    private List<SingleChatsInfo> getSingleChats(List<SingleChatsInfo> allChats) {
        List<SingleChatsInfo> result = new ArrayList<>();
        for (SingleChatsInfo info : allChats) {
            if (info.messageEntity.getGroupId() == 0) {
                if (!info.contactEntity.isBlocked() && !info.contactEntity.isBlockedBy()) {
                    info.mode = RoomMode.ONE_TO_ONE;
                    result.add(info);
                }
            }
        }
        return result;
    }

    /**
     * Selects on the group entity alone, whatever the groupId; a group whose type is null counts
     * as a regular group, because the "broadcast" comparison is false.
     */
    private List<SingleChatsInfo> getGroupChats(List<SingleChatsInfo> allChats) {
        List<SingleChatsInfo> result = new ArrayList<>();
        for (SingleChatsInfo info : allChats) {
            if (info.groupEntity != null && !"broadcast".equals(info.groupEntity.getGroupType())) {
                info.mode = RoomMode.GROUP;
                result.add(info);
            }
        }
        return result;
    }

    private List<SingleChatsInfo> getBroadcastChats(List<SingleChatsInfo> allChats) {
        List<SingleChatsInfo> result = new ArrayList<>();
        for (SingleChatsInfo info : allChats) {
            if (info.groupEntity != null && "broadcast".equals(info.groupEntity.getGroupType())) {
                info.mode = RoomMode.BROADCAST;
                result.add(info);
            }
        }
        return result;
    }

    @Override
    public void getContactsWithEmptyState() {
        UserDBEntity user = UserDBEntity.get();
        if (user == null) return;
        contactsRepository
                .getAddressBook(user.user_id, 1, 5, 1, "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    if (view != null) {
                        // Contacts count as empty only for a non-null response with count 0; a
                        // null response is treated as having contacts, which leads to the
                        // no-conversation UI.
                        boolean contactsEmpty = contacts != null && contacts.count == 0;
                        displayNoConversationOrContactMessage(contactsEmpty);
                    }
                }, Timber::e);
    }

    private void displayNoConversationOrContactMessage(boolean isContactsEmpty) {
        // With no chats after the sync, the UI shows no contacts or no conversations. With chats,
        // it shows the list. If the snapshot is still null or the sync has not finished, nothing
        // changes.
        if (allChatsList != null && allChatsList.isEmpty() && isSyncComplete) {
            if (isContactsEmpty) {
                view.showNoContacts("no-contact");
            } else
                view.setNoConversationUi();
        } else if (allChatsList != null && !allChatsList.isEmpty() && isSyncComplete) {
            view.hideProgress();
            view.setConversationUi();
            if (TextUtils.isEmpty(currentTabTag)) {
                view.setChatData(getAllChats(allChatsList));
            } else {
                // Re-running tabSelected reapplies the chosen tab's filter and the search refresh
                // to the new rows.
                tabSelected(currentTabTag);
            }
        }
    }

    @Override
    public void unbind() {
        // Requires an earlier bindView, since liveData and observer are only set there.
        liveData.removeObserver(observer);
        if (busSubscription != null) {
            busSubscription.unsubscribe();
            busSubscription = null;
        }
        view = null;
        // After this, openChatDetails, deleteChatRoom and the other chat actions cannot be used
        // until a new presenter exists. The completion callbacks only touch the view after a null
        // check.
        chatManager = null;
    }

    @Override
    public void openChatDetails(MessageEntity chatModel) {
        // A positive group id opens the group chat. Anything else
        // opens the one-to-one chat with the recipient.
        if (chatModel.getGroupId() > 0) {
            chatManager.openGroupChat(chatModel.getGroupId(), "", chatModel.getClientGroupId());
        } else {
            chatManager.openOneToOneChat(chatModel.getTo());
        }
    }

    @Override
    public void deleteChatRoom(SingleChatsInfo chat) {
        // The progress shown here stays up until deleteHistoryComplete or deleteHistoryError hides
        // it; leave and explode pair with their own callbacks the same way.
        view.showProgress();
        chatManager.deleteHistory(chat);
    }

    @Override
    public void leaveChatRoom(SingleChatsInfo chat) {
        view.showProgress();
        chatManager.leaveGroup(chat);
    }

    @Override
    public void explodeChatRoom(SingleChatsInfo chat) {
        view.showProgress();
        chatManager.explodeGroup(chat);
    }

    @Override
    public void createBroadcastChat(List<UserEntity> contacts, String roomMode, String name, List<Integer> tagIds, String operator) {
        String type = null;
        // BROADCAST maps to request type "broadcast" and GROUP to "smart"; any other mode sends a
        // null type.
        if (RoomMode.BROADCAST.getValue().equals(roomMode)) {
            type = "broadcast";
        } else if (RoomMode.GROUP.getValue().equals(roomMode)) {
            type = "smart";
        }
        serverAPI.createSmartBroadcastChat(new SmartBroadcastChatRequest(tagIds, operator, name, type))
                .doOnSubscribe(() -> {
                    if (view != null) {
                        view.showProgress();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (view != null) {
                                view.hideProgress();
                                if (response != null && "success".equals(response.getStatus())) {
                                    // On a "success" status, the new room is opened by the group
                                    // id and name from the response.
                                    chatManager.openGroupChat(response.getResponse().getGroupId(), response.getResponse().getGroupName(), null);
                                }
                            }
                        },
                        e -> {
                            if (view != null) {
                                view.hideProgress();
                            }
                        });
    }

    @Override
    public void refresh() {
        // Needs a bound view for its context. When offline, the spinner is hidden and a toast is
        // shown; no sync starts, so isSyncComplete stays as it was.
        if (Utils.isInternetAvailable(view.getContext())) {
            chatManager.syncData();
        } else {
            view.hideProgress();
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void chatIsLocked(boolean isChatLocked) {

    }

    @Override
    public void getChatRoomsNotEmptyState(boolean isNotEmpty) {

    }

    @Override
    public void explodeComplete() {
        if (view != null) view.hideProgress();
    }

    @Override
    public void explodeError() {
        if (view != null) view.hideProgress();
    }

    @Override
    public void deleteHistoryComplete() {
        if (view != null) view.hideProgress();
    }

    @Override
    public void deleteHistoryError() {
        if (view != null) view.hideProgress();
    }

    @Override
    public void leaveComplete() {
        if (view != null) view.hideProgress();
    }

    @Override
    public void leaveError() {
        if (view != null) view.hideProgress();
    }

    @Override
    public void syncComplete() {
        this.isSyncComplete = true;
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void chatEmpty() {
        getContactsWithEmptyState();
    }

    @Override
    public void syncError(Throwable e) {
        if (view != null) {
            view.hideProgress();
            Toast.makeText(view.getContext(), "Synchronization error", Toast.LENGTH_SHORT).show();
        }
    }
}
