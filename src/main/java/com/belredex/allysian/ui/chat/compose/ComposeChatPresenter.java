/*
 * Loads one page of the signed-in user's contacts at a time from the contacts repository, filtered
 * by the view's search key, and hands the growing list to the view. The request runs on an IO
 * thread and its result is delivered on the main thread, and the subscription is added to the
 * presenter's subscriptions. The list is kept between calls, so page 1 has to be loaded before a
 * later page can be appended to it.
 */
package com.belredex.allysian.ui.chat.compose;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages the user's contacts for the compose screen, searched by the screen's search key. Page 1
 * replaces the list and later pages append to it.
 */
public class ComposeChatPresenter extends Presenter<ComposeChatPresenter.View> {

    private final ContactsDataRepository contactsRepository;
    /**
     * Contacts loaded so far. Page 1's results replace it, each later page adds to it, and the
     * whole list goes to the view every time.
     */
    private List<UserEntity> contacts;

    public ComposeChatPresenter(ContactsDataRepository contactsRepository) {
        this.contactsRepository = contactsRepository;
    }

    public void getContacts(int page) {
        View view = view();
        UserDBEntity user = UserDBEntity.get();
        // With no attached view or no stored user, nothing is requested and the call has no
        // effect.
        if (view == null || user == null) return;
        subscriptions.add(contactsRepository.getContacts(user.user_id, page, view.getSearchKey())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Only the first page shows the loading progress; later pages load without it.
                    if (page == 1) view.showLoadingProgress();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactBook -> {
                    if (page == 1) {
                        contacts = contactBook.results;
                    } else {
                        // Appends to the list kept from earlier calls, so this branch relies on
                        // page 1 having set contacts first.
                        contacts.addAll(contactBook.results);
                    }
                    view.hideLoadingProgress();
                    // count is passed on as the total and next != null tells the view whether
                    // another page exists. For example, once the last page arrives, next is null
                    // and isNext is false.
                    view.showContactsToUI(contacts, contactBook.count, contactBook.next != null);
                }, view::showLoadingContactsError));
    }

    public interface View extends MvpView, ContactsAdapter.Listener,
            EndlessRecyclerViewAdapter.RequestToLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
        String getSearchKey();

        void showLoadingProgress();

        void hideLoadingProgress();

        void showContactsToUI(List<UserEntity> contacts, int totalItem, boolean isNext);

        void showLoadingContactsError(Throwable error);
    }
}
