/*
 * Drives the chat home screen: it loads pages of chat rooms from the server for the tab the view
 * reports, picks between the room list and the empty states, and runs per-room actions (leave,
 * explode, snooze, unsnooze, delete) plus unread-count, count-clearing, contact-count and
 * room-existence checks. Each call reads the view once, starts an RxJava request on the io
 * scheduler, and applies the result on the main thread through the View interface. Paging state is
 * shared between calls in currentChatRooms and its tab type. While chatRoomItemList is empty, a
 * first-load chain runs through the main list, then the snoozed list, then the contact book. Loads
 * do nothing until setVisible(true) has been called, and no request of either load path is made
 * without a stored user.
 */
package com.belredex.allysian.ui.chat;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ExistChatRoomRequest;
import com.belredex.allysian.data.api.models.GetChatRoomsResponse;
import com.belredex.allysian.data.api.models.SnoozeChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter bound to a View; every request here except the room-existence check is added to the
 * base presenter's subscriptions.
 */
class ChatHomePresenter extends Presenter<ChatHomePresenter.View> {

    /**
     * Default page size used by the shorter overloads of both load paths; the three-argument forms
     * let the caller pass another size.
     */
    static final int LIMIT = 20;

    /**
     * Taken from Dependencies at construction; used directly for paged list requests, the
     * snoozed-list request and room-existence checks, while room actions go through
     * chatRoomsRepository.
     */
    private ServerAPI serverAPI;
    /**
     * Last page received. Its before-time is the cursor for the next non-refresh request; the
     * direct tab paging path uses it only when it came from the same tab type.
     */
    private GetChatRoomsResponse currentChatRooms;
    /**
     * Tab type of the request that produced currentChatRooms.
     */
    private String currentChatRoomsType;
    /**
     * Rooms gathered by the first-load chain, minus rooms the user leaves; pages from the direct
     * paging branches are not added. Its emptiness decides which branch getChatRoomsWithEmptyState
     * takes.
     */
    List<ChatRoomItem> chatRoomItemList = new ArrayList<>();

    /**
     * Used only for the address-book query whose count picks the empty state or is shown as the
     * contact total.
     */
    private ContactsRepository contactsRepository;
    /**
     * Serves the first all-rooms page of the first-load chain and every room action and counter
     * call.
     */
    private ChatRoomsRepository chatRoomsRepository;

    /**
     * Single dialog shared by the room actions; showProgressDialog replaces it and every action
     * handler dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Read once at construction and not refreshed; when null, loads, room actions, the unread
     * count and count clearing do nothing.
     */
    private UserDBEntity user ;
    /**
     * Starts false, so no list is loaded until the screen reports itself visible.
     */
    private boolean isVisible;

    /**
     * checkExistRoomWith reads UserDBEntity.get() again on its own instead of using the user field
     * set here.
     */
    ChatHomePresenter(ChatRoomsRepository chatRoomsRepository,
                      ContactsRepository contactsRepository) {
        user = UserDBEntity.get();
        serverAPI = Dependencies.getServerAPI();
        this.contactsRepository = contactsRepository;
        this.chatRoomsRepository = chatRoomsRepository;
    }

    /**
     * Shorthand for a refresh with the default page size, so the list restarts from the first
     * page.
     */
    void getChatRoomsWithEmptyState(boolean liveChat) {
        getChatRoomsWithEmptyState(liveChat, true);
    }
    void getChatRoomsNotEmptyState(boolean liveChat) {
        getChatRoomsNotEmptyState(liveChat, true);
    }

    /**
     * Keeps the caller's refresh flag and uses LIMIT as the page size.
     */
    void getChatRoomsWithEmptyState(boolean liveChat, boolean isRefresh) {
        getChatRoomsWithEmptyState(liveChat, isRefresh, LIMIT);
    }

    void getChatRoomsNotEmptyState(boolean liveChat,boolean isRefresh) {
        getChatRoomsNotEmptyState(liveChat, isRefresh, LIMIT);
    }

    /**
     * Loads one page for the current tab without choosing an empty state: on completion the view
     * is switched to the normal state even when the page had no rooms. Unlike the other path, the
     * stored cursor is reused whatever tab produced it.
     */
    void getChatRoomsNotEmptyState(boolean liveChat ,boolean isRefresh, int limitPage) {
        View view = view();
        // Requests are skipped while the screen is hidden or detached.
        if (!isVisible || view == null) return;

        // Offline: a short toast plus the error UI with a null throwable, and no request is made.
        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), R.string.errors_connection, Toast.LENGTH_SHORT).show();
            view.showLoadingChatRoomsError(null);
            return;
        }

        // Tab type captured now so the answer can be matched against the tab shown when it
        // arrives.
        String type = view.getType();

        if (user != null) {
            // Paging cursor: "" for a refresh or before the first page, otherwise the before-time
            // of the last page drawn. Each answer drawn replaces currentChatRooms, so the next call
            // continues from there.
            subscriptions.add(serverAPI.getChatRoomsPaging(user.user_id, limitPage, view.getSearchKey(), type,
                    currentChatRooms != null && !isRefresh ? currentChatRooms.getBeforeTime() : "")
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        // The list-level loading view is raised only for live chat loads; other
                        // loads show no indicator here.
                        if (liveChat) view.showLoadingView();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GetChatRoomsResponse>() {
                        @Override
                        public void onCompleted() {
                            view.showEmptyUI("normal");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error leaves currentChatRooms unchanged, so a retry asks for the
                            // same page again.
                            view.showLoadingChatRoomsError(e);
                        }

                        @Override
                        public void onNext(GetChatRoomsResponse response) {
                            // As on the other load path, an answer for a tab the user has since
                            // left is dropped, so it cannot overwrite the new tab's list.
                            if (!type.equals(view.getType())) return;
                            currentChatRooms = response;
                            currentChatRoomsType = type;
                            view.showChatRoomsUI(currentChatRooms.rooms, isRefresh);
                            // Load-more stays enabled only while the server reports a next page; a
                            // null next ends paging.
                            view.onOffLoadMore(currentChatRooms.next != null);
                        }
                    }));
        }
    }

    /**
     * Loads one page and chooses the empty state from its count. While chatRoomItemList is empty
     * it runs the first-load chain instead; once that chain has stored rooms, later calls page the
     * current tab directly.
     */
    void getChatRoomsWithEmptyState(boolean liveChat ,boolean isRefresh, int limitPage)   {
        final View view = view();
        if (view == null || !isVisible) return;
        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), R.string.errors_connection, Toast.LENGTH_SHORT).show();
            view.showLoadingChatRoomsError(null);
            return;
        }

        final String type = view.getType();
        if (user != null) {
            // Example: a fresh presenter has an empty list, so the first call goes to
            // checkHaveChatRoom with the tab type; after that chain adds 20 rooms, the next call
            // takes the direct branch below.
            if (chatRoomItemList.size() <=0){
                checkHaveChatRoom(user.user_id, isRefresh,  limitPage, type);
            }else {
                // The cursor is used only when not refreshing and when the last page came from
                // this same tab; after a page stored as "", a request for "snoozed" starts again
                // at the first page because the stored type differs.
                subscriptions.add(serverAPI.getChatRoomsPaging(user.user_id, limitPage, view.getSearchKey(), type,
                        currentChatRooms != null && !isRefresh && TextUtils.equals(type, currentChatRoomsType)
                                ? currentChatRooms.getBeforeTime() : "")
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (liveChat) view.showLoadingView();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<GetChatRoomsResponse>() {
                            // Nothing to do on completion; the state was chosen in onNext.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                view.showLoadingChatRoomsError(e);
                            }

                            @Override
                            public void onNext(GetChatRoomsResponse response) {
                                // Answers for a tab the user has left are dropped; a null type
                                // never matches, so such answers are dropped too.
                                if (type != null && type.equals(view.getType())) {
                                    currentChatRooms = response;
                                    currentChatRoomsType = type;
                                    // With count 0 only the no-conversation state is shown, and
                                    // the drawn list and load-more toggle are left as they were,
                                    // though currentChatRooms is still replaced.
                                    if (currentChatRooms.count > 0) {
                                        view.showEmptyUI("normal");
                                        view.showChatRoomsUI(currentChatRooms.rooms, isRefresh);
                                        view.onOffLoadMore(currentChatRooms.next != null);
                                    } else {
                                        view.showEmptyUI("no-conversation");
                                    }
                                }
                            }
                        }));
            }

        }
    }

    /**
     * First-load chain: asks the repository for the list with empty search and empty type, then,
     * if no room was added, the snoozed list, then, if still none, the contact book. Rooms found
     * are stored in chatRoomItemList whatever tab is shown, but drawn only when they belong to it.
     */
    private void checkHaveChatRoom(String user_id,boolean isRefresh, int limitPage, String type) {
        final View view = view();
        // Without a view the chain never starts.
        if (view == null)
            return;
        // On a non-refresh call the cursor comes from currentChatRooms without checking its tab
        // type, unlike the direct branch; on a refresh it is empty.
        subscriptions.add(chatRoomsRepository.getChatRoomsPagging(user_id, limitPage, "", "",
                currentChatRooms != null && !isRefresh ? currentChatRooms.getBeforeTime() : "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(view::showLoadingUI)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetChatRoomsResponse>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted runs after onNext, so an empty list here means the all-rooms
                        // page added no rooms and the snoozed list is tried next.
                        if (chatRoomItemList.isEmpty()) {
                            // This request reads currentChatRooms after the all-rooms answer
                            // replaced it, so on a non-refresh call its cursor is that answer's
                            // before-time.
                            subscriptions.add(serverAPI.getChatRoomsPaging(user_id, limitPage, "", "snoozed",
                                    currentChatRooms != null && !isRefresh ? currentChatRooms.getBeforeTime() : "")
                                    .subscribeOn(Schedulers.io())
                                    .doOnSubscribe(view::showLoadingUI)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<GetChatRoomsResponse>() {
                                        @Override
                                        public void onCompleted() {
                                            // Neither list had rooms: the contact book decides
                                            // between the no-conversation and no-contact states.
                                            if (chatRoomItemList.isEmpty()) {
                                                getContactsWithEmptyState(user_id);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // The loading UI is hidden here because no later step
                                            // of the chain runs after an error.
                                            view.showLoadingChatRoomsError(e);
                                            view.hideLoadingUI();
                                        }

                                        @Override
                                        public void onNext(GetChatRoomsResponse response) {
                                            currentChatRooms = response;
                                            // Recorded as the snoozed tab so the direct branch
                                            // keeps its cursor only for that tab.
                                            currentChatRoomsType = "snoozed";
                                            // With count 0 the loading UI stays up; the contact
                                            // step started from onCompleted hides it.
                                            if (currentChatRooms != null && currentChatRooms.count > 0) {
                                                chatRoomItemList.addAll(response.rooms);
                                                view.showEmptyUI("normal");
                                                // Example: with no rooms in the main list, 3 snoozed
                                                // rooms and the main tab shown, the 3 rooms go into
                                                // chatRoomItemList and the normal state appears, but
                                                // nothing is drawn in the main tab.
                                                if ("snoozed".equals(type)) {
                                                    view.showChatRoomsUI(response.rooms, isRefresh);
                                                }
                                                view.onOffLoadMore(currentChatRooms.next != null);
                                                view.hideLoadingUI();
                                            }

                                        }
                                    }));
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        view.showLoadingChatRoomsError(e);
                        view.hideLoadingUI();
                    }

                    @Override
                    public void onNext(GetChatRoomsResponse response) {
                        currentChatRooms = response;
                        // Stored as the main tab type, matching the empty type sent with this
                        // request.
                        currentChatRoomsType = "";
                        if (currentChatRooms != null && currentChatRooms.count > 0) {
                            chatRoomItemList.addAll(response.rooms);
                            view.showEmptyUI("normal");
                            // Rooms are drawn only when the main tab is shown; on another tab they
                            // are only kept, so later calls take the direct branch.
                            if ("".equals(type)) {
                                view.showChatRoomsUI(response.rooms, isRefresh);
                            }
                            view.onOffLoadMore(currentChatRooms.next != null);
                            view.hideLoadingUI();
                        }
                    }
                }));

    }

    // Chooses the empty state depending on whether the user has any contacts.
    private void getContactsWithEmptyState(String user_id) {
        // The view is read once at call time; if it was already gone, both handlers skip all UI
        // work.
        final View view = view();
        // Same address-book query as getNumberContact; only its count is used, and any count above
        // zero means the user has contacts.
        Subscription subscription = contactsRepository.getAddressBook(user_id, 1, 5, 1, "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        if (response != null && response.count > 0)
                            view.showEmptyUI("no-conversation");
                        else
                            view.showEmptyUI("no-contact");
                        view.hideLoadingUI();
                    }

                }, e -> {
                    if (view != null) {
                        view.showLoadingChatRoomsError(e);
                        view.hideLoadingUI();
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Gates both load paths; room actions and counters ignore it.
     */
    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    /**
     * Leaves a room behind a blocking progress dialog; on success the returned room is removed
     * from chatRoomItemList before the view updates, on failure only the error is shown.
     */
    void leaveChatRoom(ChatRoomItem room) {
        final View view = view();
        if (view == null || user == null || room == null)
            return;

        showProgressDialog(view.getContext().getString(R.string.leaving_room));

        subscriptions.add(chatRoomsRepository.leaveChatRoom(user.user_id, room.room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgressDialog();
                    // List.remove matches by equals, so the returned room object must compare
                    // equal to the stored entry to be removed.
                    chatRoomItemList.remove(response.room);
                    view.updateChatRoomsUIAfterLeave(response.room);

                }, e -> {
                    dismissProgressDialog();
                    view.showLoadingChatRoomsError(e);
                }));
    }
    /**
     * Fetches the unseen count for the view; there is no visibility or network check here.
     */
    void getUnReadCount() {
        final View view = view();
        if (view == null || user == null)
            return;


        subscriptions.add(chatRoomsRepository.getUnreadCount(user.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The progress dialog belongs to the room actions, so the count leaves it
                    // alone.
                    view.showUnReadCount(response.unseen_count);


                }, e -> {
                    view.showLoadingChatRoomsError(e);
                }));
    }
    /**
     * Same dialog-wrapped pattern as leaving, but chatRoomItemList is left as it is; the view
     * alone handles the exploded room.
     */
    void explodeChatRoom(ChatRoomItem room) {
        final View view = view();
        if (view == null || user == null || room == null)
            return;

        showProgressDialog(view.getContext().getString(R.string.exploding_room));

        subscriptions.add(chatRoomsRepository.explodeChatRoom(user.user_id, room.room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgressDialog();
                    view.updateChatRoomsUIAfterExplode(response.room);
                }, e -> {
                    dismissProgressDialog();
                    view.showLoadingChatRoomsError(e);
                }));
    }

    /**
     * Sends a snooze request built with a fixed value of 4 and passes both the tapped item and the
     * server's room to the view.
     */
    void snoozeChatRoom(ChatRoomItem item) {
        final View view = view();
        if (view == null || user == null || item == null)
            return;

        showProgressDialog(view.getContext().getString(R.string.snoozing_room));

        SnoozeChatRoomRequest requestItem = new SnoozeChatRoomRequest(4);

        subscriptions.add(chatRoomsRepository.snoozeChatRoom(user.user_id, item.room_id, requestItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgressDialog();
                    view.updateChatRoomsUIAfterSnoozed(item, response.room);
                }, e -> {
                    dismissProgressDialog();
                    view.showLoadingChatRoomsError(e);
                }));
    }

    /**
     * Mirrors snoozing without a request body; the view again gets both the tapped item and the
     * server's room.
     */
    void unSnoozeChatRoom(ChatRoomItem item) {
        final View view = view();
        if (view == null || user == null || item == null)
            return;
        showProgressDialog(view.getContext().getString(R.string.unsnoozing_room));
        subscriptions.add(chatRoomsRepository
                .unSnoozeChatRoom(user.user_id, item.room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgressDialog();
                    view.updateChatRoomsUIAfterUnSnoozed(item, response.room);

                }, e -> {
                    dismissProgressDialog();
                    view.showLoadingChatRoomsError(e);
                }));
    }

    /**
     * Resets the chat count without waiting on the answer: success is ignored and failures are
     * only printed.
     */
    void clearCountChat() {
        final View view = view();
        // Only a known offline state stops the call; with no view attached the request is still
        // sent when a user exists.
        if (view != null && !CommonUtils.isNetworkOnline(view.getContext()))
            return;
        if (user != null)
            subscriptions.add(chatRoomsRepository.clearCountChat(user.user_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(d -> {

                    }, t -> {
                        t.printStackTrace();
                    }));
    }

    /**
     * Deletes a room with the clear_history text as dialog message; chatRoomItemList is not
     * touched.
     */
    void deleteChatRoom(ChatRoomItem item) {
        final View view = view();
        if (user == null || item == null || view == null)
            return;

        showProgressDialog(view.getContext().getString(R.string.clear_history));

        subscriptions.add(chatRoomsRepository
                .deleteChatRoom(user.user_id, item.room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            dismissProgressDialog();
                            view.updateChatRoomsUIAfterDelete(response.room);

                        },
                        e -> {
                            dismissProgressDialog();
                            view.showLoadingChatRoomsError(e);
                        }));
    }


    /**
     * Asks the server whether a room with these members already exists and opens it, or opens a
     * locally built room when the answer is null. The user id falls back to an empty string when
     * no user is stored.
     */
    void checkExistRoomWith(List<UserEntity> users, String roomMode, String name, List<Integer> cloudMembers, String extraInfo) {
        final View view = view();
        if (view != null)
            view.showLoadingUI();
        UserDBEntity entity = UserDBEntity.get();
        String uid = "";
        if (entity != null) {
            uid = entity.user_id;
        }
        // Members given: the request carries them and a group fallback room gets the supplied
        // name.
        if (users.size() > 0 || cloudMembers.size() > 0) {
            serverAPI.checkRoomExist(uid, new ExistChatRoomRequest(roomMode,
                    DataMapper.getUserIds(users), cloudMembers, extraInfo))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (view != null) {
                            view.hideLoadingUI();
                            if (response != null) {
                                view.openChatRoom(response.room);

                            } else {
                                // Fallback for one member in one-to-one mode: the room is titled
                                // with first_name and last_name joined by a space, and name is not
                                // used.
                                if (users.size() == 1&&roomMode.equals(RoomMode.ONE_TO_ONE.getValue())) {
                                    view.openChatRoom(ChatRoomItem.createRoomWith(users.get(0),
                                            users.get(0).first_name + " " + users.get(0).last_name));
                                } else {
                                    view.openChatRoom(ChatRoomItem.createRoomWith(users, roomMode, name));
                                }
                            }
                        }
                    }, e -> {
                        // Errors hide the loading UI and show the generic loading error, not the
                        // chat-room error.
                        if (view != null) {
                            view.hideLoadingUI();
                            view.showLoadingError();
                        }
                    });

        } else {
            // Reached only when both member lists are empty; this request passes an extra argument
            // of 1 and the fallback room is built from users and roomMode without a name.
            if (cloudMembers.size() < 1 && users.size() < 1)

                serverAPI.checkRoomExist(uid, new ExistChatRoomRequest(roomMode,
                        DataMapper.getUserIds(users), cloudMembers, extraInfo, 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (view != null) {
                                view.hideLoadingUI();
                                if (response != null) {
                                    view.openChatRoom(response.room);

                                } else {
                                    if (users.size() == 1 && roomMode.equals(RoomMode.ONE_TO_ONE.getValue())) {
                                        view.openChatRoom(ChatRoomItem.createRoomWith(users.get(0),
                                                users.get(0).first_name + " " + users.get(0).last_name));
                                    } else {
                                        view.openChatRoom(ChatRoomItem.createRoomWith(users, roomMode));
                                    }
                                }
                            }
                        }, e -> {
                            if (view != null) {
                                view.hideLoadingUI();
                                view.showLoadingError();
                            }
                        });
        }
    }

    /**
     * Shows the count from the same address-book query as the empty-state check; a null response
     * skips the count but still hides loading.
     */
    void getNumberContact(String user_id) {
        final View view = view();
        subscriptions.add(contactsRepository.getAddressBook(user_id, 1, 5, 1, "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view!= null){
                        if (response != null){
                            view.showNumberContact(response.count);
                        }
                        view.hideLoadingUI();
                    }

                }, e -> {
                    if (view != null) {
                        view.showLoadingChatRoomsError(e);
                        view.hideLoadingUI();
                    }
                }));
    }

    /**
     * Closes any open dialog first so only one is tracked; the new one cannot be cancelled by the
     * user, so it stays until a handler dismisses it.
     */
    private void showProgressDialog(String title) {
        dismissProgressDialog();

        final View view = view();
        if (view != null) {
            progressDialog = new ProgressDialog(view.getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(title);
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        // Any exception is swallowed, including the one from a null progressDialog before the
        // first dialog is made, so handlers can call this unconditionally.
        try {
            progressDialog.dismiss();
        } catch (Exception ignored) { }
    }

    /**
     * Screen contract; it also listens for pull-to-refresh, adapter row events and load-more
     * requests.
     */
    public interface View extends MvpView,
            SwipeRefreshLayout.OnRefreshListener,
            RoomChatAdapter.Listener,
            EndlessRecyclerViewAdapter.RequestToLoadMoreListener {
        String getSearchKey();

        /**
         * Tab type sent to the server; this presenter treats "" as the main list and "snoozed" as
         * the snoozed list.
         */
        String getType();

        void showLoadingUI();

        void showLoadingError();

        void hideLoadingUI();

        /**
         * Called with null when the device is offline, otherwise with the request's error.
         */
        void showLoadingChatRoomsError(Throwable err);


        void showChatRoomsUI(List<ChatRoomItem> rooms, boolean isRefresh);

        void showLoadingView();

        /**
         * Receives "normal", "no-conversation" or "no-contact" from this presenter.
         */
        void showEmptyUI(String message);


        void updateChatRoomsUIAfterSnoozed(ChatRoomItem item, SnoozeChatRoomResponse.Room room);

        void updateChatRoomsUIAfterUnSnoozed(ChatRoomItem item, SnoozeChatRoomResponse.Room room);


        void updateChatRoomsUIAfterLeave(ChatRoomItem room);

        void updateChatRoomsUIAfterExplode(ChatRoomItem room);

        void updateChatRoomsUIAfterDelete(ChatRoomItem room);


        void openChatRoom(ChatRoomItem room);

        /**
         * Passed true while the last page had a next link.
         */
        void onOffLoadMore(boolean visible);

        void showNumberContact(int numberContact);

        void showUnReadCount(int unseenCount);
    }
}
