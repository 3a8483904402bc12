/*
 * Connects the app's chat features to the Applozic SDK. It initialises the SDK, logs a user in
 * and, on success, starts real-time events and tag fetches. When the device is registered, it also
 * registers for push and then pulls the latest messages into local storage through ChatInteractor.
 * Once subscribeOnEvents has run, one registered UI listener saves plain messages, applies
 * chat-lock metadata to the channel table, and rebuilds the channel list with getChannels when
 * channels change. The conversationList field is shared: syncData fills it, and getChannels prunes
 * it, saves it and clears it. Other methods open conversation screens through Intents, create and
 * edit groups, and call the app's own server to leave or explode groups, reporting to the
 * ActionCallback.
 */
package com.belredex.allysian.chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.applozic.mobicomkit.Applozic;
import com.applozic.mobicomkit.ApplozicClient;
import com.applozic.mobicomkit.api.account.register.RegistrationResponse;
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.api.account.user.PushNotificationTask;
import com.applozic.mobicomkit.api.account.user.User;
import com.applozic.mobicomkit.api.account.user.UserBlockTask;
import com.applozic.mobicomkit.api.conversation.ApplozicConversation;
import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.MobiComConversationService;
import com.applozic.mobicomkit.api.people.ChannelInfo;
import com.applozic.mobicomkit.broadcast.AlEventManager;
import com.applozic.mobicomkit.channel.database.ChannelDatabaseService;
import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.contact.AppContactService;
import com.applozic.mobicomkit.contact.database.ContactDatabase;
import com.applozic.mobicomkit.database.MobiComDatabaseHelper;
import com.applozic.mobicomkit.feed.ApiResponse;
import com.applozic.mobicomkit.feed.ChannelFeed;
import com.applozic.mobicomkit.feed.ChannelFeedApiResponse;
import com.applozic.mobicomkit.listners.AlLoginHandler;
import com.applozic.mobicomkit.listners.AlLogoutHandler;
import com.applozic.mobicomkit.listners.ApplozicUIListener;
import com.applozic.mobicomkit.listners.MessageListHandler;
import com.applozic.mobicomkit.uiwidgets.async.AlChannelCreateAsyncTask;
import com.applozic.mobicomkit.uiwidgets.async.ApplozicChannelMetaDataUpdateTask;
import com.applozic.mobicomkit.uiwidgets.async.ApplozicChannelNameUpdateTask;
import com.applozic.mobicomkit.uiwidgets.conversation.DeleteConversationAsyncTask;
import com.applozic.mobicommons.commons.core.utils.Utils;
import com.applozic.mobicommons.json.GsonUtils;
import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.channel.ChannelUserMapper;
import com.applozic.mobicommons.people.contact.Contact;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.chat.models.GroupCreateInfo;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ExplodeChatRequest;
import com.belredex.allysian.data.api.models.LeaveFromChatRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.event_bus.rxbus.RxBus;
import com.belredex.allysian.event_bus.rxbus.events.SyncCompletedEvent;
import com.belredex.allysian.ui.chat_v2.SkylabConversationActivity;
import com.belredex.allysian.ui.chat_v2.group_info.UpdateGroupCallBack;
import com.belredex.allysian.utils.AWSUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Keeps per-instance state: callback, conversationList and dbHelper are fields reused across calls
 * and across the background threads started by syncData and onChannelUpdated, so one instance
 * should serve one logged-in session.
 */
public class ChatManager implements IChatManager {

    /**
     * Fetched from Dependencies at the start of each leave or explode call, so it stays null until
     * one of those runs.
     */
    private ServerAPI serverAPI;

    private Context context;
    private ChatInteractor chatInteractor;
    /**
     * Receives sync, leave, explode, delete-history, lock and empty-chat events. Every use of this
     * field checks for null, so these events are dropped until setActionCallback supplies a
     * listener.
     */
    private ActionCallback callback;

    /**
     * Process-wide RxBus; onChannelUpdated posts a SyncCompletedEvent on it whenever getChannels
     * returns a non-null list.
     */
    private RxBus bus;
    /**
     * Assigned again in each updateChannel call and closed there after the write, so it holds no
     * open connection between calls.
     */
    private MobiComDatabaseHelper dbHelper;

    /**
     * Buffer of latest messages. syncData fills it, and getChannels drops messages of deleted
     * channels, saves the rest and clears it. The merge step in syncData and the whole of
     * getChannels both hold this instance's monitor, so they never interleave.
     */
    private List<Message> conversationList;


    public ChatManager(Context context, ChatInteractor chatInteractor) {
        this.context = context;
        this.chatInteractor = chatInteractor;
        bus = RxBus.getInstance();
    }

    @Override
    public void initApplozicChat(String appid) {
        String applicationKey = Applozic.getInstance(context).getApplicationKey();
        if (TextUtils.isEmpty(applicationKey) || !appid.equals(applicationKey)) {
            Applozic.init(context, appid);
        }
    }

    @Override
    public void performLogin(UserDBEntity userInfo) {
        User user = new User();
        user.setUserId(userInfo.user_id);
        // First and last name are joined with one space. A null part shows as the text null: first
        // name Ann with a null last name gives "Ann null".
        user.setDisplayName(userInfo.first_name + " " + userInfo.last_name);
        // The avatar link is set only when both the image path and the image name are non-empty;
        // otherwise the user is sent without an image link.
        if (!TextUtils.isEmpty(userInfo.image_path) && !TextUtils.isEmpty(userInfo.image_name))
            user.setImageLink(AWSUtils.getUri(userInfo.image_path, userInfo.image_name).toString());
        user.setAuthenticationTypeId(User.AuthenticationType.CLIENT.getValue());
        Timber.d("------------- Applozic user LoggedIn: "
                + MobiComUserPreference.getInstance(context).isLoggedIn());
        Applozic.loginUser(context, user, new AlLoginHandler() {
            @Override
            public void onSuccess(RegistrationResponse registrationResponse, Context context) {
                // Badge and S3 settings are applied again on every successful login, before events
                // and sync start.
                ApplozicClient.getInstance(context).enableShowUnreadCountBadge();
                ApplozicClient.getInstance(context).enableS3StorageService();
                if (registrationResponse != null)
                    Timber.d("------------- Applozic login success"
                            + registrationResponse.toString());

                // Registers the real-time listener on every successful login, so updates start
                // only after login succeeds.
                subscribeOnEvents();
                syncTags(userInfo.user_id);

                // Push registration, and with it the first syncData, runs only when the SDK
                // reports the device as registered; otherwise login starts no message sync.
                if (MobiComUserPreference.getInstance(context).isRegistered()) {
                    PushNotificationTask.TaskListener taskListener = new PushNotificationTask.TaskListener() {
                        @Override
                        public void onSuccess(RegistrationResponse registrationResponse) {
                            if (registrationResponse != null) {
                                Timber.d("------------- PushNotificationTask onSuccess"
                                        + registrationResponse.toString());
                                // Starts the message sync only when the push task reports success
                                // with a non-null response; a null response starts nothing.
                                syncData();
                            }
                        }

                        @Override
                        public void onFailure(RegistrationResponse registrationResponse, Exception e) {
                            if (registrationResponse != null)
                                Timber.e("------------- PushNotificationTask onFailure"
                                        + registrationResponse.toString());
                            if (e != null)
                                e.printStackTrace();
                        }
                    };
                    // The push task is given the device registration id stored in the SDK
                    // instance.
                    String deviceId = Applozic.getInstance(context).getDeviceRegistrationId();
                    PushNotificationTask pushNotificationTask = new PushNotificationTask(deviceId,
                            taskListener, context);
                    pushNotificationTask.execute((Void) null);
                }
            }

            @Override
            public void onFailure(RegistrationResponse registrationResponse, Exception e) {
                // Any exception thrown while logging, including one from e being null, is caught
                // and printed here, so it does not escape the SDK callback.
                try {
                    if (registrationResponse != null)
                        Timber.e(">>>>>>>>>>>>> Applozic login fail"
                                + registrationResponse.toString());
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts three independent fetches, for behaviour, identity and local tags, on the io
     * scheduler. They run in parallel. Their responses are only logged by count here, and their
     * errors are printed without reaching the ActionCallback.
     */
    private void syncTags(String userId) {
        TagsDataRepository repository = new TagsDataRepository(Dependencies.getServerAPI());
        repository.getBehaviorTags(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response != null)
                        Timber.e("getBehaviorTags ----> " + response.count);
                }, Throwable::printStackTrace);

        repository.getIdentityTags(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response != null)
                        Timber.e("getIdentityTags ----> " + response.count);
                }, Throwable::printStackTrace);

        repository.getLocalTags(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response != null)
                        Timber.e("getLocalTags ----> " + response.count);
                }, Throwable::printStackTrace);
    }

    @Override
    public void syncData() {
        conversationList = new ArrayList<>();

        getConversations((messageList, e) -> {
            // Observable.just emits the whole list once, so each doOnNext below runs once per
            // sync, not once per message; its parameter named message is the list itself.
            Observable.just(messageList)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(message -> {
                        Timber.e("syncData messageList ----> " + "current thread 2 --- " + Thread.currentThread().getName());
                        // The channel sync runs first on the same io thread, so it finishes before
                        // the messages are merged into the buffer.
                        ChannelService.getInstance(context).syncChannels(true);
                    })
                    .doOnNext(message -> {
                        Timber.e("syncData conversationList ----> " + "current thread 3 --- " + Thread.currentThread().getName());
                        // Locks on the ChatManager instance, the same monitor as the synchronized
                        // getChannels, so the buffer cannot be pruned or cleared while messages
                        // are merged and checked here.
                        synchronized (this) {
                        if (conversationList == null)
                            conversationList = new ArrayList<>();
                        conversationList.addAll(messageList);
                        ArrayList<Message> singleMessages = new ArrayList<>();
                        for (Message m : conversationList) {
                            // A null or zero group id marks a one-to-one message.
                            if (m.getGroupId() == null || m.getGroupId() == 0)
                                singleMessages.add(m);
                        }
                        // Saves only when the buffer holds no group message. With 3 one-to-one
                        // messages and 1 group message, the sizes 3 and 4 differ, so nothing is
                        // saved here and all four stay buffered.
                        if (singleMessages.size() == conversationList.size()) {
                            saveSingleConversations(singleMessages);
                        }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(message -> {
                                Timber.e("syncData subscribe ----> " + "current thread 43 --- " + Thread.currentThread().getName());
                            }, error -> {
                                Timber.e(error);
                                if (callback != null) callback.syncError(error);
                            }
                    );
            // The SDK error is reported apart from the pipeline above, which has already been
            // started with whatever list the SDK delivered.
            if (e != null) {
                Timber.e(e);
                if (callback != null) callback.syncError(e);
            }
        });

    }

    /**
     * Skips the interactor for an empty list. With zero messages both sizes in syncData are 0, so
     * the equality check passes, and this guard stops an empty save.
     */
    private void saveSingleConversations(ArrayList<Message> list) {
        if (!list.isEmpty())
            chatInteractor.saveConversations(list, context);
    }

    @Override
    public void updateGroupName(Channel channelInfo, final UpdateGroupCallBack updateGroupCallBack) {
        ApplozicChannelNameUpdateTask.ChannelNameUpdateListener channelNameUpdateListener =
                new ApplozicChannelNameUpdateTask.ChannelNameUpdateListener() {
                    @Override
                    public void onSuccess(String result, Context context) {
                        Timber.i("ApplozicChannel Name update:%s", result);
                        if (updateGroupCallBack == null) {
                            return;
                        }

                        // Only an exact "success" result counts as success. onFailure reports an
                        // error too.
                        if ("success".equals(result)) {
                            updateGroupCallBack.nameUpdatedSuccessfully();
                        } else {
                            updateGroupCallBack.nameUpdatedError();
                        }
                    }

                    @Override
                    public void onFailure(String result, Exception e, Context context) {
                        if (updateGroupCallBack != null) updateGroupCallBack.nameUpdatedError();
                    }
                };
        new ApplozicChannelNameUpdateTask(context, channelInfo.getKey(),
                channelInfo.getName(), channelNameUpdateListener)
                .execute((Void) null);
    }

    @Override
    public void updateChannelMetadata(final Map<String, String> metadata,
                                      final Channel channel, final UpdateGroupCallBack updateGroupCallBack) {

        Message message = new Message();
        message.setMetadata(metadata);
        message.setGroupId(channel.getKey());
        // Boolean.valueOf is true only for the text true, in any letter case. A missing chat_lock
        // key gives null, which reads as false and produces the unlocked notice.
        boolean chatLock = Boolean.valueOf(metadata.get("chat_lock"));
        if (chatLock)
            message.setMessage("Chat has been locked");
        else
            message.setMessage("Chat has been unlocked");
        message.setType((short) 5);
        message.setContentType((short) 10);
        new MobiComConversationService(context).sendMessage(message);

        ApplozicChannelMetaDataUpdateTask.ChannelMetaDataUpdateListener channelNameUpdateListener =
                new ApplozicChannelMetaDataUpdateTask.ChannelMetaDataUpdateListener() {

                    @Override
                    public void onUpdateSuccess(String result, Context context) {
                        Timber.d("updateChannelMetadata SUCCESS ---------> " + result);
                        // On success the local channel row is rewritten from the passed Channel
                        // before the lock callback fires.
                        updateChannel(channel);
                        // An empty map reports unlocked, the same as chat_lock being absent or not
                        // true. For example, {chat_lock=TRUE} gives groupIsLocked, and {} gives
                        // groupIsUnlocked.
                        if (!metadata.isEmpty()) {
                            boolean isChatLocked = Boolean.valueOf(metadata.get("chat_lock"));
                            if (isChatLocked) updateGroupCallBack.groupIsLocked();
                            else updateGroupCallBack.groupIsUnlocked();
                        } else {
                            updateGroupCallBack.groupIsUnlocked();
                        }
                    }

                    @Override
                    public void onFailure(String result, Exception e, Context context) {
                        Timber.e(" updateChannelMetadata FAIL ---------> " + result);
                        updateGroupCallBack.lockGroupError();
                    }

                };
        // The same metadata map that is uploaded here is read again by onUpdateSuccess to choose
        // the callback.
        new ApplozicChannelMetaDataUpdateTask(context, channel.getKey(), metadata,
                channelNameUpdateListener).execute();
    }

    private void updateChannel(Channel channel) {
        // Writes the channel's prepared column values straight into the channel table, matched by
        // key. The userCount column is removed first, so the member count already stored in the
        // row is left unchanged.
        dbHelper = MobiComDatabaseHelper.getInstance(context);
        ContentValues contentValues = ChannelDatabaseService.getInstance(context).prepareChannelValues(channel);
        contentValues.remove("userCount");
        // Matches the row whose channelKey equals the key as text. If no row matches, nothing is
        // written, because SQLite update never inserts.
        dbHelper.getWritableDatabase().update("channel", contentValues, "channelKey=?",
                new String[]{String.valueOf(channel.getKey())});
        dbHelper.close();
    }

    @Override
    public void logout() {
        // Local data is cleared and real-time events are disconnected before the SDK logout
        // request, so both happen even when that logout fails, which is only logged.
        chatInteractor.clearAllData();
        unSubscribe();

        Applozic.logoutUser(context, new AlLogoutHandler() {
            @Override
            public void onSuccess(Context context) {
                Timber.d("------------- Applozic logoutUser success");
            }

            @Override
            public void onFailure(Exception exception) {
                Timber.d("------------- Applozic logoutUser onFailure");
                exception.printStackTrace();
            }
        });
    }

    @Override
    public ChannelFeed getGroupInfo(String groupId) {
        List<ChannelFeed> channelFeeds = ChannelService.getInstance(context)
                .getGroupInfoFromClientGroupIds(Collections.singletonList(groupId));
        if (channelFeeds != null && channelFeeds.size() > 0) return channelFeeds.get(0);
        return null;
    }

    @Override
    public void getGroupMembers(String groupId) {

    }

    @Override
    public void createUser(UserEntity entity) {

    }

    @Override
    public void openOneToOneChat(UserEntity userEntity) {

        chatInteractor.saveContact(userEntity);

        Intent intent = new Intent(context, SkylabConversationActivity.class);
        intent.putExtra("userId", userEntity.user_id);
        // The title uses the same "first last" form as the display name sent at login.
        intent.putExtra("displayName", String.format("%s %s", userEntity.first_name, userEntity.last_name));
        intent.putExtra("takeOrder", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openOneToOneChat(String id) {
        // Uses the stored contact's name when there is one; otherwise the title falls back to
        // "Chat with" and the id. For example, id u42 with no stored contact gives "Chat with
        // u42".
        Contact contact = chatInteractor.getContactById(id, context);

        Intent intent = new Intent(context, SkylabConversationActivity.class);
        intent.putExtra("userId", id);
        if (contact != null && !TextUtils.isEmpty(contact.getDisplayName()))
            intent.putExtra("displayName", contact.getDisplayName());
        else
            intent.putExtra("displayName", String.format("%s %s", "Chat with", id));
        intent.putExtra("takeOrder", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openOneToOneChat(Contact contact) {
        Intent intent = new Intent(context, SkylabConversationActivity.class);
        intent.putExtra("userId", contact.getUserId());
        if (!TextUtils.isEmpty(contact.getDisplayName()))
            intent.putExtra("displayName", contact.getDisplayName());
        else
            intent.putExtra("displayName", String.format("%s %s", "Chat with", contact.getUserId()));
        intent.putExtra("takeOrder", true);
        context.startActivity(intent);
    }

    @Override
    public void openGroupChat(Integer groupId, String groupName, String clientGroupId) {
        ChannelService.getInstance(context).getChannelByChannelKey(groupId);
        Intent intent = new Intent(context, SkylabConversationActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("clientGroupId", clientGroupId);
        intent.putExtra("takeOrder", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openBroadcast(Integer groupId, String groupName, String clientGroupId) {
        Intent intent = new Intent(context, SkylabConversationActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("clientGroupId", clientGroupId);
        intent.putExtra("takeOrder", true);
        intent.putExtra("broadcast_key", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void createGroup(Activity activity, String groupName,
                            List<UserEntity> users, GroupCreateCallback callback) {
        AlChannelCreateAsyncTask.TaskListenerInterface taskListenerInterface =
                new AlChannelCreateAsyncTask.TaskListenerInterface() {

            @Override
            public void onSuccess(Channel channel, Context context) {
                Timber.d("ChatManager: createGroup onSuccess" + channel);
                if (channel != null) {
                    GroupCreateInfo groupCreateInfo = new GroupCreateInfo ();
                    groupCreateInfo.setId (channel.getKey ());
                    groupCreateInfo.setGroupClientId (channel.getClientGroupId ());
                    groupCreateInfo.setName (channel.getName ());
                    if (callback != null) callback.groupCreated(true, groupCreateInfo);
                }
            }

            @Override
            public void onFailure(ChannelFeedApiResponse channelFeedApiResponse, Context context) {
                Timber.d("ChatManager: createGroup onFailure");
                if (callback != null) callback.groupCreated(false, null);
            }
        };

        List<String> userIds = new ArrayList<>();
        List<ChannelInfo.GroupUser> members = new ArrayList<>();

        for (UserEntity user : users)
            userIds.add(user.user_id);
        ChannelInfo channelInfo = new ChannelInfo(groupName, userIds);
        // Each id given to ChannelInfo also gets a GroupUser entry, so every member is sent with
        // an explicit role; an empty user list creates a group with no listed members.
        for (String id : userIds)
            members.add(channelInfo.new GroupUser().setUserId(id).setGroupRole(2));

        // Group metadata: chat starts locked and system messages are suppressed
        Map<String, String> metadata = new HashMap<>();
        metadata.put("chat_lock", String.valueOf(true));
        metadata.put("CREATE_GROUP_MESSAGE", "");
        metadata.put("REMOVE_MEMBER_MESSAGE", "");
        metadata.put("ADD_MEMBER_MESSAGE", "");
        metadata.put("JOIN_MEMBER_MESSAGE", "");
        metadata.put("GROUP_LEFT_MESSAGE", "");
        metadata.put("DELETED_GROUP_MESSAGE", "");
        metadata.put("ALERT", String.valueOf(false));
        metadata.put("HIDE", String.valueOf(true));
        channelInfo.setMetadata(metadata);
        channelInfo.setUsers(members);
        channelInfo.setType(Channel.GroupType.PUBLIC.getValue().intValue());
        new AlChannelCreateAsyncTask(context, channelInfo, taskListenerInterface).execute();
    }

    @Override
    public void confirmInviteInGroup(String userId, String groupId,
                                     String inviter, BaseCallback callback) {

    }

    /**
     * Asks the SDK for the latest message of each conversation. The handler receives the list, or
     * an exception, and its thread is chosen by the SDK.
     */
    private void getConversations(MessageListHandler callback) {
        Timber.e("getConversations ----- > " + " current thread 1 --- " + Thread.currentThread().getName());
        ApplozicConversation.getLatestMessageList(context, false, callback);
    }

    /**
     * Rebuilds group state from the SDK's stored channel list. For each channel with members, it
     * attaches contacts and a count when the user is a member, prunes buffered messages of deleted
     * channels, and removes local conversations of channels that are deleted or no longer include
     * the user. It then saves the buffer and the whole channel list. It holds the same lock as the
     * merge step in syncData.
     */
    private synchronized List<Channel> getChannels() {

        UserDBEntity loginUser = UserDBEntity.get();
        // With no stored login user the id becomes the empty string, and membership below is
        // tested against that string.
        String currentUserId = loginUser == null ? "" : loginUser.user_id;

        List<Channel> channelList =
                ChannelService.getInstance(context).getChannelList();

        Timber.e("-----> ChatManager getChannelList: " + channelList.size());
        Timber.e("-----> getChannels current thread: " + Thread.currentThread().getName());

        if (!channelList.isEmpty()) {

            for (Channel channel : channelList) {

                List<String> contactIds = new ArrayList<>();
                List<ChannelUserMapper> contactIdList =
                        ChannelService.getInstance(context).getListOfUsersFromChannelUserMapper(channel.getKey());

                // Channels with no member mapping are skipped entirely: they are neither pruned
                // nor removed locally, but saveChannels below still stores them with the rest.
                if (contactIdList == null || contactIdList.isEmpty()) continue;

                for (ChannelUserMapper userId : contactIdList)
                    contactIds.add(userId.getUserKey());

                // Contacts and a member count are attached only to live channels that list the
                // current user.
                if (!channel.isDeleted() && contactIds.contains(currentUserId)) {
                    channel.setContacts(getContacts(contactIdList));
                    channel.setUserCount(contactIdList.size());
                }

                // Removal walks a separate list of copies, so conversationList is not changed
                // while it is being iterated; each copy is removed from the buffer by Message
                // equality.
                if (channel.isDeleted() && conversationList != null) {
                    ArrayList<Message> tmpMessages = new ArrayList<>();
                    for (Message m : conversationList)
                        tmpMessages.add(new Message(m));

                    for (Message m : tmpMessages) {
                        if (m.getGroupId() != null && m.getGroupId().equals(channel.getKey()))
                            conversationList.remove(m);
                    }
                }

                // The current user is no longer a member: mark the channel as deleted
                if (!contactIds.contains(currentUserId)) {
                    channel.setDeletedAtTime(100L);
                    chatInteractor.deleteConversation(channel.getKey());
                }
                // A channel already flagged as deleted also has its local conversation removed,
                // even when the user is still listed as a member.
                if (channel.isDeleted()) {
                    chatInteractor.deleteConversation(channel.getKey());
                }
            }
        }

        // Runs even when the SDK returns no channels, so buffered one-to-one and group messages
        // are still stored on every call.
        saveConversation();

        chatInteractor.saveChannels(channelList, context);

        return channelList;
    }

    /**
     * Clears the buffer after saving it, so a later channel update without a new syncData does not
     * store the same messages again.
     */
    private void saveConversation() {
        if (conversationList != null) {
            chatInteractor.saveConversations(conversationList, context);
            conversationList.clear();
        }
    }

    /**
     * Resolves each member key against the local contact table, opening a ContactDatabase per
     * member, and leaves out members with no stored contact. For example, 5 mappings with 2
     * unknown users give 3 contacts, while the count set beside them is 5.
     */
    private List<Contact> getContacts(List<ChannelUserMapper> contactIdList) {
        List<Contact> contacts = new ArrayList<>();
        for (ChannelUserMapper contactId : contactIdList) {
            Contact contact = new ContactDatabase(context).getContactById(contactId.getUserKey());
            if (contact != null)
                contacts.add(contact);
        }
        return contacts;
    }

    @Override
    public void unSubscribe() {
        Applozic.disconnectPublish(context);
        Applozic.getInstance(context).unregisterUIListener();
    }

    @Override
    public void deleteHistory(SingleChatsInfo conversation) {
        Integer channelKey = 0;
        AppContactService appContactService = null;
        Contact contact = null;
        Channel channel = null;
        if (conversation.contactEntity != null) {
            appContactService = new AppContactService(context);
            contact = appContactService.getContactById(conversation.contactEntity.getUserId());
        }
        if (conversation.groupEntity != null) {
            channel = ChannelService.getInstance(context)
                    .getChannelByChannelKey(conversation.groupEntity.getId());
        }

        DeleteConversationAsyncTask deleteConversationAsyncTask =
                new DeleteConversationAsyncTask(new MobiComConversationService(context),
                        contact, channel, channelKey, context);
        deleteConversationAsyncTask.execute();
    }

    @Override
    public void deleteHistory(Integer groupId) {
        Channel channel = null;
        Integer channelKey = 0;
        // Only a positive id is looked up. A null or zero id leaves channel null, and the task
        // starts with neither a contact nor a channel.
        if (groupId != null && groupId > 0) {
            channel = ChannelService.getInstance(context).getChannelByChannelKey(groupId);
        }

        DeleteConversationAsyncTask deleteAsyncTask =
                new DeleteConversationAsyncTask(new MobiComConversationService(context),
                        null, channel, channelKey, context);
        deleteAsyncTask.execute();
    }

    @Override
    public void removeUserFromGroup(List<String> usersId, int groupId, ManageUserCallback callback) {
        // Members are removed one at a time on the io thread, in list order. userRemoved is called
        // only on completion. An empty list completes at once and calls it without removing
        // anyone. A failed removal is only logged and the rest still run. The callback must be
        // non-null.
        Observable.from(usersId)
                .doOnNext(userId -> {
                    Timber.e(" addMemberToGroup + doOnNext");
                    try {
                        ChannelService.getInstance(context)
                                .removeMemberFromChannelProcess(groupId, userId);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        Timber.e(" removeUserFromGroup + onCompleted");
                        callback.userRemoved();
                    }

                    // Each member call catches its own exception, so per-member failures never
                    // reach this method; if it does run, userRemoved is not called.
                    @Override
                    public void onError(Throwable e) {
                        Timber.e(" removeUserFromGroup + onError");
                    }

                    @Override
                    public void onNext(String userId) {
                        Timber.e(" removeUserFromGroup +++ onNext");
                    }
                });
    }

    @Override
    public void addMemberToGroup(List<String> usersId, int groupId, ManageUserCallback callback) {
        // Same flow as removal. An empty list calls userAdded at once, and a failed addition is
        // only logged.
        Observable.from(usersId)
                .doOnNext(userId -> {
                    Timber.e(" addMemberToGroup + doOnNext");
                    try {
                        // Runs on the io thread, one user at a time in list order, like the
                        // removal loop.
                        ChannelService.getInstance(context)
                                .addMemberToChannelProcess(groupId, userId);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        Timber.e(" addMemberToGroup + onCompleted");
                        callback.userAdded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(" addMemberToGroup + onError");
                    }

                    @Override
                    public void onNext(String userId) {
                        Timber.e(" addMemberToGroup +++ onNext");
                    }
                });
    }

    @Override
    public void deleteHistory(Contact contact) {
        Channel channel = null;
        Integer channelKey = 0;

        DeleteConversationAsyncTask deleteConversationAsyncTask =
                new DeleteConversationAsyncTask(new MobiComConversationService(context),
                        contact, channel, channelKey, context);
        deleteConversationAsyncTask.execute();
    }

    @Override
    public void blockUser(final String userId, final Context context, final boolean isBlocked) {
        final ProgressDialog progressDialog = ProgressDialog.show(context,
                "", context.getString(R.string.please_wait_info), true);

        UserBlockTask.TaskListener taskListener = new UserBlockTask.TaskListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                if (isBlocked) {
                    Timber.e(String.format("Applozic user %s has been blocked", userId));
                } else {
                    Timber.e(String.format("Applozic user %s has been unblocked", userId));
                }

            }

            @Override
            public void onFailure(ApiResponse apiResponse, Exception e) {
                // Chooses the server-error text when the network is available and the
                // needs-network text otherwise.
                String message = context.getString(Utils.isInternetAvailable(context) ? R.string.applozic_server_error : R.string.you_need_network_access_for_block_or_unblock);
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

            @Override
            public void onCompletion() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };

        UserBlockTask task = new UserBlockTask(context, taskListener, userId, isBlocked);
        task.execute((Void) null);
    }

    @Override
    public void openChatByNotification(String bodyMsg) {
        // The body must be a JSON Message. A positive group key opens the group. Otherwise a
        // non-empty recipient opens a one-to-one chat, and anything else opens nothing. The
        // channel from getChannelInfo may be null, and then nothing opens.
        Message message = (Message) GsonUtils.getObjectFromJson(bodyMsg, Message.class);

        if (message.getGroupId() != null && message.getGroupId() > 0) {
            // The screen is opened with the key, name and client id of the channel found from the
            // message's group key, not with values from the message.
            Channel channel = ChannelService.getInstance(context)
                    .getChannelInfo(message.getGroupId());
            if (channel != null)
                openGroupChat(channel.getKey(), channel.getName(), channel.getClientGroupId());
        } else if (!TextUtils.isEmpty(message.getTo())) {
            openOneToOneChat(message.getTo());
        }
    }

    @Override
    public void leaveGroup(SingleChatsInfo singleChatsInfo) {
        serverAPI = Dependencies.getServerAPI();
        if (singleChatsInfo.groupEntity != null) {
            serverAPI.leaveFromGroup(new LeaveFromChatRequest
                    (singleChatsInfo.groupEntity.getClientGroupId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (callback != null) callback.leaveComplete();
                        Timber.e(response.toString());
                    }, throwable -> {
                        if (callback != null) callback.leaveError();
                        throwable.printStackTrace();
                    });
        }
    }

    @Override
    public void leaveGroup(String groupId) {
        serverAPI = Dependencies.getServerAPI();
        if (!TextUtils.isEmpty(groupId)) {
            serverAPI.leaveFromGroup(new LeaveFromChatRequest(groupId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (callback != null) callback.leaveComplete();
                        Timber.e(response.toString());
                    }, throwable -> {
                        if (callback != null) callback.leaveError();
                        throwable.printStackTrace();
                    });
        }
    }

    @Override
    public void setActionCallback(ActionCallback actionCallback) {
        callback = actionCallback;
    }

    @Override
    public void explodeGroup(SingleChatsInfo singleChatsInfo) {
        serverAPI = Dependencies.getServerAPI();
        if (singleChatsInfo.groupEntity != null) {
            serverAPI.explodeGroupChat(new ExplodeChatRequest
                    (String.valueOf(singleChatsInfo.groupEntity.getClientGroupId())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (callback != null) callback.explodeComplete();
                        Timber.e(response.toString());
                    }, throwable -> {
                        if (callback != null) callback.explodeError();
                        throwable.printStackTrace();
                    });
        }
    }

    @Override
    public void explodeGroup(String groupId) {
        serverAPI = Dependencies.getServerAPI();
        if (!TextUtils.isEmpty(groupId)) {
            serverAPI.explodeGroupChat(new ExplodeChatRequest(groupId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (callback != null) callback.explodeComplete();
                        Timber.e(response.toString());
                    }, throwable -> {
                        if (callback != null) callback.explodeError();
                        throwable.printStackTrace();
                    });
        }
    }

    @Override
    public void subscribeOnEvents() {
        Applozic.connectPublish(context);
        AlEventManager.getInstance().registerUIListener("listener2", new ApplozicUIListener() {
            @Override
            public void onMessageSent(Message message) {
                // A message whose metadata has hide set to exactly the lowercase text true is
                // ignored entirely. Empty metadata passes this check.
                if (message != null && !message.getMetadata().isEmpty() &&
                        message.getMetadata().containsKey("hide") &&
                        "true".equals(message.getMetadata().get("hide"))) {
                    Timber.e("onMessageSent ------> hide - TRUE");
                    return;
                }
                // Only plain messages are stored: non-empty text and no metadata at all. For
                // example, "hi" with empty metadata is saved, while the "Chat has been locked"
                // notice with chat_lock metadata is not.
                if (message != null && !message.getMessage().isEmpty() &&
                        message.getMetadata().isEmpty()) {
                    Timber.e("ChatManager onMessageSent: " + message.toString());
                    chatInteractor.saveConversation(message, context);
                }
            }

            @Override
            public void onMessageReceived(Message message) {
                if (message != null && !message.getMetadata().isEmpty() &&
                        message.getMetadata().containsKey("hide") &&
                        "true".equals(message.getMetadata().get("hide"))) {
                    Timber.e("onMessageReceived ------> hide - TRUE");
                    return;
                }

                if (message != null && !message.getMessage().isEmpty() &&
                        message.getMetadata().isEmpty()) {
                    Timber.e("ChatManager onMessageReceived: " + message.toString());
                    chatInteractor.saveConversation(message, context);
                }

                // Merges the message metadata into the stored channel metadata, with message
                // values winning on equal keys. It then writes the channel row and reports the
                // lock state. For example, {chat_lock=true, ALERT=false} merged with
                // {chat_lock=false} gives {chat_lock=false, ALERT=false} and chatIsLocked(false).
                // The group must exist in the SDK store, because the channel is used without a
                // null check.
                if (message != null && !message.getMetadata().isEmpty() &&
                        message.getMetadata().containsKey("chat_lock")) {

                    Channel chan = ChannelService
                            .getInstance(context).getChannelByChannelKey(message.getGroupId());

                    Map<String, String> metadata = new HashMap<>();
                    metadata.putAll(chan.getMetadata());
                    metadata.putAll(message.getMetadata());
                    chan.setMetadata(metadata);
                    updateChannel(chan);
                    if (callback != null)
                        callback.chatIsLocked(Boolean.valueOf(message.getMetadata().get("chat_lock")));
                }

            }

            @Override
            public void onLoadMore(boolean loadMore) {
                Timber.e("ChatManager onLoadMore " + loadMore);
            }


            @Override
            public void onMessageSync(Message message, String key) {
                Timber.e("ChatManager onMessageSync: %s", message);
                if (message != null && !message.getMetadata().isEmpty() &&
                        message.getMetadata().containsKey("hide") &&
                        "true".equals(message.getMetadata().get("hide"))) {
                    Timber.e("onMessageSync ------> hide - TRUE");
                    return;
                }

                // Unlike the live handlers, sync keeps messages that carry metadata as long as
                // there is no chat_lock key, so lock notices are left out while other metadata
                // messages are saved.
                if (message != null && !message.getMessage().isEmpty() &&
                        !message.getMetadata().containsKey("chat_lock")) {
                    Timber.d("ChatManager onMessageSent: %s", message.toString());
                    chatInteractor.saveConversation(message, context);
                }
            }

            @Override
            public void onMessageDeleted(String messageKey, String userId) {
                Timber.e("ChatManager onMessageDeleted messageKey=" + messageKey + " userId =" + userId);
            }

            @Override
            public void onMessageDelivered(Message message, String userId) {
                Timber.e("ChatManager onMessageDelivered userId=" + userId);
            }

            @Override
            public void onAllMessagesDelivered(String userId) {
                Timber.e("ChatManager onAllMessagesDelivered userId=" + userId);
            }

            @Override
            public void onAllMessagesRead(String userId) {
                Timber.e("ChatManager onAllMessagesRead userId=" + userId);
            }

            @Override
            public void onConversationDeleted(String userId, Integer groupId, String response) {
                Timber.e("ChatManager onConversationDeleted: userId = " + userId +
                        " channelKey = " + groupId);
                chatInteractor.deleteConversationWithUser(userId, groupId);
                if (callback != null) callback.deleteHistoryComplete();
            }

            @Override
            public void onUpdateTypingStatus(String userId, String groupId) {

            }

            @Override
            public void onUpdateLastSeen(final String clientGroupId) {

            }

            @Override
            public void onMqttDisconnected() {

            }

            @Override
            public void onChannelUpdated() {
                Timber.e("ChatManager onChannelUpdated");
                Observable.fromCallable(() -> getChannels())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(channelList -> {
                            if (channelList != null) {
                                Timber.e(">>> onChannelUpdated >>>>>>>>  " + channelList.size());
                                bus.send(new SyncCompletedEvent());
                            } else {
                                Timber.e(">>> onChannelUpdated >>>>>>>>  " + String.valueOf(channelList));
                            }
                            if (callback != null) {
                                callback.syncComplete();
                                if (channelList == null || channelList.isEmpty())
                                    callback.chatEmpty();
                            }
                        }, error -> {
                            if (callback != null) callback.syncError(error);
                            error.printStackTrace();
                        });
            }

            @Override
            public void onConversationRead(String userId, boolean isGroup) {
                Timber.e("ChatManager onConversationRead: userId=" + userId + " isGroup=" + isGroup);
                chatInteractor.updateConversationReadStatus(userId, isGroup);
            }

            @Override
            public void onUserDetailUpdated(String userId) {
                Timber.e("ChatManager onUserDetailUpdated: userId=" + userId);
            }

            @Override
            public void onMqttConnected() {

            }

            @Override
            public void onMessageMetadataUpdated(String keyString) {
                Timber.e("ChatManager onMessageMetadataUpdated: keyString=" + keyString);
            }

            @Override
            public void onUserOffline() {

            }

            @Override
            public void onUserOnline() {

            }

            @Override
            public void onUserMute(boolean mute, String userId) {

            }
        });
    }


    /**
     * Called on the main thread once a whole add or remove batch has completed, including batches
     * where some members failed.
     */
    public interface ManageUserCallback {
        void userAdded();

        void userRemoved();
    }

    public interface BaseCallback {
        void completed(boolean isSuccessful);
    }

    /**
     * Leave, explode and channel-update results arrive on the main thread through observeOn. The
     * other calls run on whichever thread invokes the SDK listener or the sync handler.
     */
    public interface ActionCallback {

        void leaveComplete();

        void leaveError();

        void deleteHistoryComplete();

        void deleteHistoryError();

        void explodeComplete();

        void explodeError();

        void syncComplete();

        void syncError(Throwable throwable);

        void chatIsLocked(boolean isLock);

        void chatEmpty();
    }


}
