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

    Observable<AddContactResponse> callAddContacts(String highline, AddContactsRequest addContactsRequest);

    Observable<Void> blockUserContact(String highline, LockContactRequest lockContactRequest);

    Observable<Void> unblockUserContact(String highline, String friendUserId);

    Observable<ContactBook> getAddressBook(String highline, Integer tagId, int limit, int offset, String channelId, int unread);

    Observable<Void> callDeleteTag(String highline, List<String> idTagId);

    Observable<Void> sendContactsList(String highline, String channelId, SyncAddressBookRequest syncAddressBookRequest);

    Observable<GetProfileTagListResponse> getTagsAssigned(String highline, String limit, String offset);

    Observable<FriendStatusResponse> checkFriendStatus(String highline);

    Observable<ContactBook> getContacts(String highline);

    Observable<ContactBook> getContacts(String highline, int page, String postTitle);
}
