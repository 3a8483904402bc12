/*
 * Declares the contact calls as RxJava 1 Observables keyed by the acting user's id. They cover
 * adding, blocking, the address book, tag removal, syncing and friend status.
 */
package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.AddContactResponse;
import com.belredex.allysian.data.api.models.AddContactsRequest;
import com.belredex.allysian.data.api.models.FriendStatusResponse;
import com.belredex.allysian.data.api.models.GetProfileTagListResponse;
import com.belredex.allysian.data.api.models.LockContactRequest;
import com.belredex.allysian.data.api.models.SyncAddressBookRequest;
import com.belredex.allysian.data.entities.ContactBook;
import java.util.List;
import rx.Observable;

/**
 * The user's contacts, address book and blocked users.
 */
public interface ContactsRepository {

    Observable<AddContactResponse> callAddContacts(String userId, AddContactsRequest addContactsRequest);

    Observable<Void> blockUserContact(String userId, LockContactRequest lockContactRequest);

    Observable<Void> unblockUserContact(String userId, String friendUserId);

    /**
     * tagId is a boxed Integer, so it can be null, while limit, offset and unread are plain ints
     * that always carry a value.
     */
    Observable<ContactBook> getAddressBook(String userId, Integer tagId, int limit, int offset, String channelId, int unread);

    Observable<Void> callDeleteTag(String userId, List<String> userIds);

    Observable<Void> sendContactsList(String userId, String channelId, SyncAddressBookRequest syncAddressBookRequest);

    /**
     * limit and offset arrive here as strings, unlike the int paging of getAddressBook.
     */
    Observable<GetProfileTagListResponse> getTagsAssigned(String userId, String limit, String offset);

    Observable<FriendStatusResponse> checkFriendStatus(String userId);

    /**
     * Of the two overloads, this one takes only the user id and the other adds a page number and a
     * search string.
     */
    Observable<ContactBook> getContacts(String userId);

    Observable<ContactBook> getContacts(String userId, int page, String search);
}
