/*
 * Carries out the actions of the one-to-one chat info screen and reports results to its bound
 * view. bindView and setContact must come before any other call, since every action reads the view
 * and contact. setContact also starts a friend-status request and pushes the returned block flag
 * to the view. Muting and unmuting go through MuteUserNotificationAsync with an end time in epoch
 * milliseconds. Block and unblock go through the chat rooms repository, and each successful change
 * is followed by a new status request. Server calls run on the io scheduler and deliver results on
 * the main thread.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import android.app.AlertDialog;
import android.content.Context;

import com.applozic.mobicomkit.api.notification.MuteNotificationRequest;
import com.applozic.mobicomkit.api.notification.MuteUserNotificationAsync;
import com.applozic.mobicommons.people.contact.Contact;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.LockContactRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleChatInfoPresenter implements ISingleChatInforPresenter {

    private SingleChatInfoActivityView view;
    private IChatManager chatManager;
    /**
     * Holds the mute end time being built; each mute or unmute resets it to the current time
     * first.
     */
    private long millisecond;
    private Contact contact;
    private MuteNotificationRequest muteNotificationRequest;
    private ChatRoomsRepository chatRoomsRepository;
    /**
     * Read once at construction; when it is null, the block, unblock and status calls return
     * without doing anything.
     */
    private final UserDBEntity user;
    private ServerAPI serverAPI;

    /**
     * Only the chat manager is injected; the server API comes from Dependencies, and the
     * repository is built over it.
     */
    @Inject
    public SingleChatInfoPresenter(IChatManager chatManager) {
        this.chatManager = chatManager;
        this.serverAPI = Dependencies.getServerAPI();
        this.chatRoomsRepository = new ChatRoomsDataRepository(serverAPI);
        this.user = UserDBEntity.get();
    }

    @Override
    public void bindView(SingleChatInfoActivityView view) {
        this.view = view;
    }

    @Override
    public void deleteChatRoom(Contact contact) {
        chatManager.deleteHistory(contact);
    }

    @Override
    public void muteGroupChat() {

        CharSequence[] times = new CharSequence[]
                {
                        view.getContext().getString(R.string.eight_Hours),
                        view.getContext().getString(R.string.one_week),
                        view.getContext().getString(R.string.one_year)
                };
        // Gives epoch milliseconds for now; the UTC time zone does not change this value.
        millisecond = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime().getTime();
        final MuteUserNotificationAsync.TaskListener onMuteGroupStatusChatListener = new MuteUserNotificationAsync.TaskListener() {
            @Override
            public void onSuccess(String message, Context context) {
                // Only success updates the switch; the failure callback leaves it as it is.
                view.showDND(true);
            }

            @Override
            public void onFailure(String error, Context context) {

            }
        };
        // No item is preselected (-1), and nothing is sent until the user picks one; the request
        // then goes out with the chosen end time and the dialog closes.
        new AlertDialog.Builder(view.getContext()).setTitle(view.getContext().getResources().getString(R.string.mute_group_for)).setSingleChoiceItems(times, -1, (dialog, which) -> {
            // Adds an offset to now: 28,800,000 ms is 8 hours, 604,800,000 ms is 7 days and
            // 31,558,000,000 ms is about 365 days, matching the three labels in order.
            if (which == 0) {
                millisecond += 28800000;
            } else if (which == 1) {
                millisecond += 604800000;
            } else if (which == 2) {
                millisecond += 31558000000l;
            }
            new MuteUserNotificationAsync(onMuteGroupStatusChatListener, millisecond, contact.getUserId(), view.getContext())
                    .execute((Void) null);
            dialog.dismiss();
        }).create().show();
    }

    @Override
    public void umuteGroupChat() {
        // Unmuting sends the current time as the end time rather than a future one.
        millisecond = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime().getTime();
        final MuteUserNotificationAsync.TaskListener onMuteGroupStatusChatListener = new MuteUserNotificationAsync.TaskListener() {
            @Override
            public void onSuccess(String message, Context context) {
                view.showDND(false);
            }

            @Override
            public void onFailure(String error, Context context) {

            }
        };
        new MuteUserNotificationAsync(onMuteGroupStatusChatListener, millisecond, contact.getUserId(), view.getContext())
                .execute((Void) null);
    }

    @Override
    public void setContact(Contact contact) {
        this.contact = contact;
        getUserIsFriend(contact);
    }

    @Override
    public void blockUser(Contact contact) {
        if (user == null) return;
        List<String> users = new ArrayList<>();
        // The block request carries a one-element list with just this contact's id and is sent
        // under the signed-in user's id.
        users.add(contact.getUserId());
        chatRoomsRepository.blockUser(user.user_id, new LockContactRequest(users))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The view is updated at once, then the friend status is fetched again so the
                    // label shows what the server reports.
                    view.updateBlockUser(true);
                    getUserIsFriend(contact);

                }, Throwable::printStackTrace);
    }

    @Override
    public void unblockUser(Contact contact) {
        if (user == null) return;
        chatRoomsRepository.unblockUser(user.user_id, contact.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    view.updateBlockUser(false);
                    getUserIsFriend(contact);
                }, Throwable::printStackTrace);
    }

    @Override
    public void getUserIsFriend(Contact contact) {
        if (user == null) return;
        serverAPI.getFriendStatus(contact.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendStatusResponse -> {
                    // Only the isBlocked flag of the response is used; errors are printed and
                    // leave the view unchanged.
                    view.updateBlockUser(friendStatusResponse.isBlocked);
                }, Throwable::printStackTrace);
    }
}
