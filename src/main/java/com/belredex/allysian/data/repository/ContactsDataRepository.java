/*
 * Forwards contact and address book operations to ServerAPI, one call per method, returning each
 * Observable untouched. Most take the user's id first, and the two getContacts overloads differ in
 * that one fixes the page size itself.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AddContactResponse;
import com.belredex.allysian.data.api.models.AddContactsRequest;
import com.belredex.allysian.data.api.models.FriendStatusResponse;
import com.belredex.allysian.data.api.models.GetProfileTagListResponse;
import com.belredex.allysian.data.api.models.LockContactRequest;
import com.belredex.allysian.data.api.models.SyncAddressBookRequest;
import com.belredex.allysian.data.entities.ContactBook;
import com.belredex.allysian.domain.repository.ContactsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ContactsDataRepository implements ContactsRepository {
    /**
     * Set once through the injected constructor, which ContactsDataRepository_Factory calls.
     */
    private ServerAPI serverAPI;

    @Inject
    public ContactsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<AddContactResponse> callAddContacts(String userId, AddContactsRequest addContactsRequest) {
        return serverAPI.callAddContacts(userId, addContactsRequest);
    }

    @Override
    public Observable<Void> blockUserContact(String userId, LockContactRequest lockContactRequest) {
        return serverAPI.blockUserContact(userId, lockContactRequest);
    }

    @Override
    public Observable<Void> unblockUserContact(String userId, String friendUserId) {
        return serverAPI.unblockUserContact(userId, friendUserId);
    }

    @Override
    public Observable<ContactBook> getAddressBook(String userId, Integer tagId, int limit, int offset, String channelId, int unread) {
        // tagId is a nullable Integer, forwarded as is along with limit, offset, channelId and
        // unread.
        return serverAPI.getAddressBook(userId, tagId, limit, offset, channelId, unread);
    }

    @Override
    public Observable<Void> callDeleteTag(String userId, List<String> userIds) {
        return serverAPI.callDeleteTag(userId, userIds);
    }

    @Override
    public Observable<Void> sendContactsList(String userId, String channelId, SyncAddressBookRequest syncAddressBookRequest) {
        // The sync request is sent for one channelId; the result is Void, so only completion or
        // error reports the outcome.
        return serverAPI.sendContactsList(userId, channelId, syncAddressBookRequest);
    }

    @Override
    public Observable<GetProfileTagListResponse> getTagsAssigned(String userId, String limit, String offset) {
        // Unlike getAddressBook, limit and offset travel here as strings.
        return serverAPI.getTagsAssigned(userId, limit, offset);
    }

    @Override
    public Observable<FriendStatusResponse> checkFriendStatus(String userId) {
        // checkFriendStatus reaches ServerAPI.getFriendStatus.
        return serverAPI.getFriendStatus(userId);
    }

    @Override
    public Observable<ContactBook> getContacts(String userId) {
        return serverAPI.getContacts(userId);
    }

    @Override
    public Observable<ContactBook> getContacts(String userId, int page, String search) {
        // The page size is fixed at 100 here: getContacts(userId, 3, "ann") becomes
        // serverAPI.getContacts(userId, 100, 3, "ann").
        return serverAPI.getContacts(userId, 100, page, search);
    }
}
