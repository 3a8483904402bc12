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

/**
 * Pass-through to ServerAPI for address book, contact and tag calls. The only value added here is
 * a fixed page size in getContacts.
 */
public class ContactsDataRepository implements ContactsRepository {
    private ServerAPI serverAPI;

    @Inject
    public ContactsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<AddContactResponse> callAddContacts(String highline, AddContactsRequest addContactsRequest) {
        return serverAPI.callAddContacts(highline, addContactsRequest);
    }

    @Override
    public Observable<Void> blockUserContact(String highline, LockContactRequest lockContactRequest) {
        return serverAPI.blockUserContact(highline, lockContactRequest);
    }

    @Override
    public Observable<Void> unblockUserContact(String highline, String friendUserId) {
        return serverAPI.unblockUserContact(highline, friendUserId);
    }

    /**
     * tagId may be null, because it is boxed. limit, offset, channelId and unread go to the server
     * unchanged.
     */
    @Override
    public Observable<ContactBook> getAddressBook(String highline, Integer tagId, int limit, int offset, String channelId, int unread) {
        return serverAPI.getAddressBook(highline, tagId, limit, offset, channelId, unread);
    }

    @Override
    public Observable<Void> callDeleteTag(String highline, List<String> idTagId) {
        return serverAPI.callDeleteTag(highline, idTagId);
    }

    @Override
    public Observable<Void> sendContactsList(String highline, String channelId, SyncAddressBookRequest syncAddressBookRequest) {
        return serverAPI.sendContactsList(highline, channelId, syncAddressBookRequest);
    }

    @Override
    public Observable<GetProfileTagListResponse> getTagsAssigned(String highline, String limit, String offset) {
        return serverAPI.getTagsAssigned(highline, limit, offset);
    }

    /**
     * Forwards to getFriendStatus. The repository name differs from the ServerAPI method name.
     */
    @Override
    public Observable<FriendStatusResponse> checkFriendStatus(String highline) {
        return serverAPI.getFriendStatus(highline);
    }

    @Override
    public Observable<ContactBook> getContacts(String highline) {
        return serverAPI.getContacts(highline);
    }

    /**
     * Page size is fixed at 100. For example, page 3 sends limit 100 with page 3, and the caller
     * cannot choose another size here.
     */
    @Override
    public Observable<ContactBook> getContacts(String highline, int page, String postTitle) {
        return serverAPI.getContacts(highline, 100, page, postTitle);
    }
}
