/*
 * Drives a group chat's info screen. It holds the bound view and the current channel, reads group
 * members from the local channel store, and loads paged participants and tag lists from the
 * server. Rename, lock, unlock, leave, explode, history delete and mute requests go to the chat
 * manager or the notification API. Calls must come in order: bindView supplies the context and the
 * contact service, then setChatId loads the channel that getGroupParticipants, addContact and the
 * tag request read. Results of chat-manager actions arrive in the callback methods near the end,
 * which refresh the view or close it.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import com.applozic.mobicomkit.api.notification.MuteNotificationAsync;
import com.applozic.mobicomkit.api.notification.MuteNotificationRequest;
import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.contact.AppContactService;
import com.applozic.mobicomkit.contact.BaseContactService;
import com.applozic.mobicomkit.feed.ApiResponse;
import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.channel.ChannelUserMapper;
import com.applozic.mobicommons.people.contact.Contact;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.chat.ChatManager;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.chat.models.MemberModel;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GroupInfoPresenter implements IGroupInfoPresenter, UpdateGroupCallBack, ChatManager.ActionCallback {

    public static final String CHAT_LOCK_KEY = "chat_lock";
    private IChatManager chatManager;
    private ContactsRepository contactsRepository;
    private ChatRoomsRepository chatRoomsRepository;
    private IGroupInfoActivityView view;
    private BaseContactService baseContactService;
    /**
     * Channel key of the open group, set by setChatId and used for local store lookups and mute
     * requests.
     */
    private int chatId;
    /**
     * Channel cached when setChatId runs; getChannelInfo re-reads the store instead of using this
     * copy.
     */
    private Channel channel;
    /**
     * Mute-until time in epoch milliseconds. It is shared between muteGroupChat and its dialog
     * handler, and is reset to the current UTC time on every mute or unmute call.
     */
    private long millisecond;
    private MuteNotificationRequest muteNotificationRequest;

    @Inject
    public GroupInfoPresenter(IChatManager chatManager, ChatInteractor chatInteractor) {
        this.chatManager = chatManager;
        ServerAPI serverAPI = Dependencies.getServerAPI();
        // The repositories are built here from the shared server API rather than passed in.
        this.contactsRepository = new ContactsDataRepository(serverAPI);
        this.chatRoomsRepository = new ChatRoomsDataRepository(serverAPI);
    }

    @Override
    public void bindView(IGroupInfoActivityView view) {
        this.view = view;
        baseContactService = new AppContactService(view.getContext());
        // Registers this presenter so chat-manager action results reach the callback methods
        // below.
        chatManager.setActionCallback(this);
    }

    @Override
    public void unbindView() {

    }

    @Override
    public void setChatId(int chatId) {
        this.chatId = chatId;
        // Must follow bindView, because the context comes from the view.
        this.channel = ChannelService.getInstance(view.getContext()).getChannelByChannelKey(chatId);
    }

    @Override
    public MemberModel getGroupParticipants() {
        MemberModel model = new MemberModel();
        List<ChannelUserMapper> channelUserMapperList = ChannelService.getInstance(view.getContext()).getListOfUsersFromChannelUserMapper(chatId);
        List<Contact> contactList = new ArrayList<>();
        // Members are resolved to contacts only when the metadata lacks the "type" key or the
        // "tags" key. Example: three mapper rows with both keys present give an empty contact
        // list, while the user count below is still set to 3.
        if (channel.getMetadata() == null || !channel.getMetadata().containsKey("type") || !channel.getMetadata().containsKey("tags")) {
            for (ChannelUserMapper channelUserMapper : channelUserMapperList) {
                contactList.add(baseContactService.getContactById(channelUserMapper.getUserKey()));
            }
        }
        channel.setUserCount(channelUserMapperList.size());
        model.setChannel(channel);
        model.setContacts(contactList);
        return model;
    }

    @Override
    public void getListParticipant(String room_id, int page) {
        if (view != null) {
            view.showLoadingProgress();
        }
        // Asks for the given page with a page size of 30. The view's has-more flag is true when
        // the response carries a next link.
        this.chatRoomsRepository.getListParticipant(room_id, 30, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                // A null body or a null results list is reported as an error with a null
                // throwable.
                if (response == null || response.results == null) {
                    showError(view, null);
                } else if (view != null) {
                    view.updateParticipantList(response.results, response.next != null);
                }
            }, e -> this.showError(view, e));
    }

    @Override
    public void removeUser(String user_id, Integer client_group_id) {
        // After a removal the whole group info is rebuilt from the local store; the added callback
        // does nothing here.
        chatManager.removeUserFromGroup(Collections.singletonList(user_id), client_group_id, new ChatManager.ManageUserCallback() {
            @Override
            public void userAdded() {
            }

            @Override
            public void userRemoved() {
                getGroupInfo();
            }
        });
    }

    /**
     * Takes the view as a parameter and checks it for null, so nothing happens when no view is
     * bound.
     */
    private void showError(IGroupInfoActivityView view, Throwable e) {
        if (view != null) {
            view.hideLoadingProgress();
            view.showLoadingContactsError(e);
        }
    }

    @Override
    public Channel getChannelInfo() {
        // Reads the channel fresh from the store each time, so the lock and unlock callbacks show
        // the metadata after the change.
        return ChannelService.getInstance(view.getContext()).getChannelByChannelKey(chatId);
    }

    @Override
    public void updateGroupName(Channel channel) {
        chatManager.updateGroupName(channel, this);
    }

    @Override
    public void openOneToOneChat(Contact contact) {
        chatManager.openOneToOneChat(contact);
    }

    @Override
    public void unLockChatRoom(Map<String, String> metaData, Channel channel) {
        // Lock and unlock differ only in the metadata map the caller passes. Both hand this
        // presenter to the chat manager as the callback object.
        chatManager.updateChannelMetadata(metaData, channel, this);
    }

    @Override
    public void lockChatRoom(Map<String, String> metaData, Channel channel) {
        chatManager.updateChannelMetadata(metaData, channel, this);
    }

    @Override
    public void explodeChatRoom(String client_group_id) {
        chatManager.explodeGroup(client_group_id);
    }

    @Override
    public void leaveRoom(String client_group_id) {
        this.chatManager.leaveGroup(client_group_id);
    }

    @Override
    public void deleteChatRoom(Integer chatId) {
        this.chatManager.deleteHistory(chatId);
    }

    @Override
    public void addContact() {
        ChatRoomItem room = new ChatRoomItem();
        // Copies the cached channel's client group id, admin key and name into a room item with an
        // empty user list for the add-contacts screen.
        room.room_id = channel.getClientGroupId();
        room.owner = channel.getAdminKey();
        room.title = channel.getName();
        room.users = new ArrayList<>();
        view.openAddContacts(room);
    }

    @Override
    public void getGroupInfo() {
        // Builds the member model, pushes it to both parts of the view, starts the async tag
        // request, then looks for the admin among the contacts.
        MemberModel model = this.getGroupParticipants();
        view.setGroupInfo(model);
        view.setMembersList(model);
        getTagsForGroup();
        for (Contact contact : model.getContacts()) {
            // Stops at the first contact whose user id equals the channel admin key. If none
            // matches, for example when the contact list is empty, setAdminInfo is not called.
            if (contact.getUserId().equals(model.getChannel().getAdminKey())) {
                view.setAdminInfo(contact, model.getChannel());
                return;
            }
        }
    }

    @Override
    public void muteGroupChat() {
        // Array order matters: entries 0, 1 and 2 map to the three branches in the choice handler
        // below.
        final CharSequence[] groups = {view.getContext().getString(R.string.eight_Hours), view.getContext().getString(R.string.one_week), view.getContext().getString(R.string.one_year)};
        // The base time is taken when the dialog opens, not when an option is picked.
        millisecond = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime().getTime();
        MuteNotificationAsync.TaskListener taskListener = new MuteNotificationAsync.TaskListener() {

            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // Only success updates the view; failure and completion are ignored.
                view.showDND(true);
            }

            @Override
            public void onFailure(ApiResponse apiResponse, Exception e) {
            }

            @Override
            public void onCompletion() {

            }
        };
        new android.app.AlertDialog.Builder(view.getContext()).setTitle(view.getContext().getResources().getString(R.string.mute_group_for))
            .setSingleChoiceItems(groups, -1, (dialog, which) -> {
                if (which == 0) {
                    // 8hours
                    millisecond = millisecond + 28800000L;
                } else if (which == 1) {
                    // one week
                    millisecond = millisecond + 604800000L;
                } else if (which == 2) {
                    // one year
                    millisecond = millisecond + 31558000000L;
                }
                // The request is built and sent inside the handler, so nothing is sent until a
                // choice is made; the dialog is dismissed afterwards.
                muteNotificationRequest = new MuteNotificationRequest(chatId, millisecond);
                MuteNotificationAsync muteNotificationAsync = new MuteNotificationAsync(view.getContext(), taskListener, muteNotificationRequest);
                muteNotificationAsync.execute((Void) null);
                dialog.dismiss();
            })
            .create()
            .show();
    }

    @Override
    public void umuteGroupChat() {
        // Unmuting sends the same kind of request, with the end time set to the current UTC time.
        millisecond = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime().getTime();
        MuteNotificationAsync.TaskListener taskListener = new MuteNotificationAsync.TaskListener() {

            @Override
            public void onSuccess(ApiResponse apiResponse) {
                view.showDND(false);
            }

            @Override
            public void onFailure(ApiResponse apiResponse, Exception e) {
            }

            @Override
            public void onCompletion() {

            }
        };
        muteNotificationRequest = new MuteNotificationRequest(chatId, millisecond);
        MuteNotificationAsync muteNotificationAsync = new MuteNotificationAsync(view.getContext(), taskListener, muteNotificationRequest);
        muteNotificationAsync.execute((Void) null);
    }


    @Override
    public void nameUpdatedSuccessfully() {
        this.view.groupNameUpdated();
    }

    @Override
    public void nameUpdatedError() {

    }

    @Override
    public void groupIsLocked() {
        // Refreshes the channel from the store before switching the lock state in the view.
        this.view.updateChannelInfo(getChannelInfo());
        this.view.setLockChat();
    }

    @Override
    public void mapChatRoomItem() {

    }

    @Override
    public void lockGroupError() {

    }

    @Override
    public void groupIsUnlocked() {
        this.view.updateChannelInfo(getChannelInfo());
        this.view.setUnLockChat();
    }

    @Override
    public void explodeComplete() {
        // Exploding and leaving both close the screen once the chat manager reports completion.
        this.view.finish();
    }

    @Override
    public void explodeError() {

    }

    @Override
    public void deleteHistoryComplete() {

    }

    @Override
    public void deleteHistoryError() {

    }

    @Override
    public void leaveComplete() {
        this.view.finish();
    }

    @Override
    public void leaveError() {

    }

    @Override
    public void chatIsLocked(boolean isLocked) {
        // Passes the lock flag straight to the view as the add-contact enable flag.
        this.view.addContactIsEnable(isLocked);
    }

    @Override
    public void syncComplete() {
    }

    @Override
    public void syncError(Throwable throwable) {
    }


    @Override
    public void chatEmpty() {

    }

    private void getTagsForGroup(){
        // Uses the client group id of the channel cached by setChatId. The tag list is shown with
        // an empty current user id, and errors are only printed.
        Dependencies.getServerAPI().getTagsForGroup(String.valueOf(channel.getClientGroupId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.e("~~~~~~~~~~~~ " + response.getTags().size());
                    view.showTagList(response.getTags(), response.getTagOperator(), "");
                }, Throwable::printStackTrace);
    }
}
