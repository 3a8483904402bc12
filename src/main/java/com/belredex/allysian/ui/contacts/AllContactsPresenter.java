/*
 * Drives the contacts screen by paging the user's address book from ContactsRepository, 100
 * entries at a time, into one shared list. That list, with its total count and more-pages flag, is
 * what local prefix search filters, what delete shrinks and what the view is handed to show.
 * Block, unblock and delete each send one user id and report back to the view, and block also
 * tells the chat manager. Other methods turn result Intent extras into success messages, report
 * share events to the server and fetch app details to share. Results are observed on the Android
 * main thread, and most UI calls are skipped when no view is attached.
 */
package com.belredex.allysian.ui.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.LockContactRequest;
import com.belredex.allysian.data.api.models.ShareContentModel;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.ContactBook;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.ShareAppInfo;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.white_label.AppInfoToShare;
import com.belredex.allysian.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class AllContactsPresenter extends Presenter<AllContactsPresenter.View> {
    /**
     * Page size sent with each address book request; page numbers start at 1, and page 1 replaces
     * the list while later pages append to it.
     */
    private static final int SIZE_PAGE = 100;

    private ContactsRepository contactsRepository;
    private ServerAPI serverAPI;
    private IChatManager chatManager;
    /**
     * True while the last fetched page reported a next link; exposed through isNext() so the view
     * can decide whether to ask for more.
     */
    private boolean isNext;
    /**
     * Accumulated contacts across pages; both fetch methods and delete change it, and searchTabs
     * reads it.
     */
    private List<UserEntity> userList = new ArrayList<>();
    /**
     * Total contact count, -1 until known. callAddressBook sets it only while it is still -1, so a
     * later search keeps the first total unless setCount resets it; callAddressBookNoSearch
     * overwrites it on each page, and a delete lowers it by one.
     */
    private int count = -1;
    private ShareAppInfo shareAppInfo;
    @Inject
    public AllContactsPresenter(ShareAppInfo shareAppInfo, ContactsRepository contactsRepository, IChatManager chatManager) {
        this.chatManager = chatManager;
        // ServerAPI is read from the static Dependencies holder rather than injected, and only
        // setSharedContent uses it.
        this.serverAPI = Dependencies.getServerAPI();
        this.contactsRepository = contactsRepository;
        this.shareAppInfo = shareAppInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Besides its display calls, the view also acts as the adapters' click, contact and load-more
     * listeners.
     */
    interface View extends MvpView, ContactsAdapter.Listener, ContactsAdapter.ContactListener, EndlessRecyclerAdapterContacts.RequestToLoadMoreListener {
        void showContentUsersUi(List<UserEntity> listUsers, int count);

        void showContentUsersUi(List<UserEntity> listUsers, int count, boolean isNext);

        void showErrorUsersUi(Throwable e);

        void showIntentUserAndTags(String textSuccess);

        void showLockUsersUi(UserEntity user, boolean isLocked);

        void showLoadingUserUi();

        void hideLoadingUserUi();

        void showErrorMessage(Throwable e);

        String getSearchKey();

        void openChatRoom(ChatRoomItem chatRoomItem);

        void shareApp(AppInfoToShare appInfo);
    }

    /**
     * Opens a one-to-one chat only when the list holds exactly one user; for zero or several users
     * nothing happens.
     */
    public void checkExistRoom(String query, List<UserEntity> userList) {
        if (userList.size() == 1) {
            chatManager.openOneToOneChat(userList.get(0));
        }
    }
    /**
     * Fetches one page for the view's current search key; with no view attached it does nothing,
     * and offline it shows a toast and hides the loader without sending a request.
     */
    void callAddressBook(int page) {
        View view = view();
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (!CommonUtils.isNetworkOnline(context)) {
            Toast.makeText(context, view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            view.hideLoadingUserUi();
            return;
        }
        String key = view.getSearchKey();
        // The key is read once here and captured, so the result check below compares the request's
        // key with whatever the view holds when the page arrives.
        subscriptions.add(contactsRepository.getAddressBook(getUserId(), 1, SIZE_PAGE, page, key, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // Only the first page toggles the loader; later pages leave it as it is.
                    if (page == 1) {
                        view.showLoadingUserUi();
                    }
                })
                .subscribe((ContactBook addressBook) -> {
                    // Ignore results for a search key that has since changed
                    if (!key.equals(view.getSearchKey())) {
                        return;
                    }
                    if (addressBook == null) {
                        return;
                    }
                    if (addressBook.results != null) {
                        if (count == -1) {
                            count = addressBook.count;
                        }
                        if (page == 1) {
                            // Example: page 1 with 100 users replaces the list, then page 2 with
                            // 40 appends to it, giving 140 shown.
                            userList = addressBook.results;
                        } else {
                            userList.addAll(addressBook.results);
                        }
                    }
                    this.isNext = addressBook.next != null;
                    // The view gets the server's count for this response, not the count field,
                    // which may still hold an earlier total.
                    view.showContentUsersUi(userList, addressBook.count, isNext);
                    if (page == 1) {
                        view.hideLoadingUserUi();
                    }
                }, (Throwable e) -> {
                    if (page == 1) {
                        view.hideLoadingUserUi();
                    }
                    Toast.makeText(context, R.string.error_get_addressbook, Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Same paging as callAddressBook but always with an empty key; its list is dropped once a
     * search key has been typed. A null view still sends the request and updates the list; only the
     * UI calls are skipped.
     */
    void callAddressBookNoSearch(int page) {
        View view = view();
        Context context = null;
        if (view != null){
            context = view.getContext();
            if (!CommonUtils.isNetworkOnline(context)) {
                Toast.makeText(context, view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
                view.hideLoadingUserUi();
                return;
            }
        }
        contactsRepository.getAddressBook(getUserId(), 1, SIZE_PAGE, page, "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (page == 1 && view != null) {
                        view.showLoadingUserUi();
                    }
                })
                .subscribe((ContactBook addressBook) -> {
                    // A search typed since then shows its own results
                    if (view != null && !view.getSearchKey().isEmpty()) {
                        return;
                    }
                    if (addressBook == null) {
                        return;
                    }
                    if (addressBook.results != null) {
                        count = addressBook.count;
                        if (page == 1) {
                            userList = addressBook.results;
                        } else {
                            userList.addAll(addressBook.results);
                        }
                    }
                    if (view != null) {
                        this.isNext = addressBook.next != null;
                        view.showContentUsersUi(userList, addressBook.count, isNext);
                        if (page == 1) {
                            view.hideLoadingUserUi();
                        }
                    }
                }, (Throwable e) -> {
                    if (view!= null) {
                        if (page == 1) {
                            view.hideLoadingUserUi();
                        }
                        Toast.makeText(view.getContext(), R.string.error_get_addressbook, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Blocks one user by sending a one-id request, then on success marks the user locked in the
     * view and tells the chat manager.
     */
    void callBlockContacts(UserEntity user) {
        View view = view();
        Context context = null;
        if (view != null) {
            context = view.getContext();
            view.showLoadingUserUi();
        }
        // Copied into a variable that is never reassigned because the lambda below may only
        // capture effectively final locals, and context itself is assigned twice. It stays null
        // when no view was attached.
        Context blockContext = context;
        List<String> blockUsersId = new ArrayList<>();
        blockUsersId.add(user.user_id);
        contactsRepository.blockUserContact(getUserId(), new LockContactRequest(blockUsersId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view!= null) {
                        view.showLockUsersUi(user, true);
                    }
                    // Runs even with no view attached, passing the possibly null context.
                    chatManager.blockUser(user.user_id, blockContext, true);
                }, (Throwable e) -> {
                    if (view!= null) {
                        Toast.makeText(view.getContext(), R.string.error_block_user, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as blocking, but with a single id passed directly, and the chat manager is not
     * told.
     */
    void callUnblockContacts(UserEntity user) {
        View view = view();
        if (view != null) {
            view.showLoadingUserUi();
        }
        contactsRepository.unblockUserContact(getUserId(), user.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view!= null) {
                        view.showLockUsersUi(user, false);
                    }
                }, (Throwable e) -> {
                    if (view!= null) {
                        Toast.makeText(view.getContext(), R.string.error_unblock_user, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Deletes one contact through callDeleteTag, then updates the local list and count instead of
     * fetching again.
     */
    void callDeleteContacts(UserEntity user) {
        View view = view();
        if (view != null) {
            view.showLoadingUserUi();
        }
        List<String> deleteUsersId = new ArrayList<>();
        deleteUsersId.add(user.user_id);
        contactsRepository.callDeleteTag(getUserId(), deleteUsersId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listUsers -> {
                    // remove relies on UserEntity's equals to find the entry; count drops by one
                    // either way.
                    userList.remove(user);
                    count--;
                    if (view!= null) {
                        view.showContentUsersUi(userList, count);
                    }
                }, (Throwable e) -> {
                    if (view!= null) {
                        Toast.makeText(view.getContext(), R.string.error_delete_user, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Filters the loaded list in memory without a server call and shows the matches, passing the
     * full total count rather than the number of matches.
     */
    public void searchTabs(CharSequence search) {
        List<UserEntity> searchUsersList = new ArrayList<>();
        if (userList != null && userList.size() > 0) {
            // Match names starting with the search text, taken literally
            String prefixPattern = Pattern.quote(String.valueOf(search).toLowerCase()) + "(.*)";
            // Example: the search Jo matches the names john and jo but not ajo, since matches()
            // must cover the whole name; an empty search matches every user.
            for (UserEntity user : userList) {
                // Formatting with %s turns a null name into the text null instead of throwing.
                String firstName = String.format("%s", user.first_name);
                String lastName = String.format("%s", user.last_name);
                if (firstName.toLowerCase().matches(prefixPattern) || lastName.toLowerCase().matches(prefixPattern)) {
                    searchUsersList.add(user);
                }
            }
        }
        View view = view();
        if (view!= null) {
            view.showContentUsersUi(searchUsersList, this.count);
        }
    }
    /**
     * Builds the message for tags added to a user from the result Intent; it returns silently when
     * no view is attached, the user key is missing, or either unwrapped value is null.
     */
    void getIntentPrivateTags(Intent data) {
        View view = view();
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        Bundle mBundle = data.getExtras();
        if (mBundle != null && mBundle.containsKey("arg_user_obj")) {
            UserEntity user = Parcels.unwrap(mBundle.getParcelable("arg_user_obj"));
            if (user == null) {
                return;
            }
            List<Tags> tagsList = Parcels.unwrap(mBundle.getParcelable("arg_tag_obj"));
            if (tagsList == null) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.all_contacts_txt_add_tags_success, user.first_name, user.last_name));
            int size = tagsList.size();
            // Tag wording: no tags adds nothing after the prefix, one adds its title, two join
            // both titles with the and string, and three or more show the first title then the
            // count of the rest, so four tags give Work and 3 followed by the others string.
            if (size > 0) {
                builder.append(tagsList.get(0).title);
                if (size > 1) {
                    builder.append(" ");
                    builder.append(context.getString(R.string.and));
                    builder.append(" ");
                    if (size > 2) {
                        builder.append(size - 1);
                        builder.append(" ");
                        builder.append(context.getString(R.string.others_tags));
                    } else {
                        builder.append(tagsList.get(1).title);
                    }
                }
            }
            view.showIntentUserAndTags(builder.toString());
        }
    }

    /**
     * Reports how many users were added; here arg_user_obj holds a list, not a single user as in
     * getIntentPrivateTags.
     */
    void getIntentExistingUser(Intent data) {
        View view = view();
        if (view== null) {
            return;
        }
        Context context = view.getContext();
        Bundle mBundle = data.getExtras();
        if (mBundle != null && mBundle.containsKey("arg_user_obj")) {
            // This local list shadows the userList field, which stays untouched.
            List<UserEntity> userList = Parcels.unwrap(mBundle.getParcelable("arg_user_obj"));
            if (userList == null || userList.size() < 1) {
                return;
            }
            // The wording uses user_were for more than one user and user_was for exactly one.
            view.showIntentUserAndTags(context.getString(R.string.all_contacts_txt_add_user_success, userList.size(), userList.size() > 1 ? context.getString(R.string.user_were) : context.getString(R.string.user_was)));
        }
    }

    public boolean isNext() {
        return isNext;
    }

    /**
     * Id of the stored user, or null when none is stored; the null is passed on to the repository
     * as is.
     */
    private String getUserId() {
        UserDBEntity user = UserDBEntity.get();
        return user == null ? null : user.user_id;
    }

    /**
     * Reports a share event to the server; both the response and any error are ignored.
     */
    public void setSharedContent(String userId, int shareNumber, String shareType, String destination) {
        ShareContentModel model = new ShareContentModel.ShareContentBuilder()
                .userId(userId)
                .shareNumber(shareNumber)
                .shareType(shareType)
                .destination(destination)
                .build();

        subscriptions.add(serverAPI.shareContentModel(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareContent -> {

                }, error -> {

                }));
    }

    /**
     * Loads the app details to share and hands them to the view if one is still attached; errors
     * go only to the base subscriber.
     */
    void getAppIconUrl() {
        shareAppInfo.execute(new DefaultSubscriber<AppInfoToShare>() {
            @Override
            public void onNext(AppInfoToShare appInfo) {
                super.onNext(appInfo);
                View view = view();
                if (view != null) {
                    view.shareApp(appInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
