/*
 * Reads the device's phone contacts into an in-memory list, lets the view select all of them,
 * search them by name or merge selections handed back from another screen, and reports shares to
 * the server. The contactList field is the shared state: takeAllContact fills it, and the other
 * methods read or change each contact's isSelected flag and pass a list to the view's
 * showContentUsersUi. Until takeAllContact has run the list is empty, so the other list methods
 * have nothing to show. getListContact turns the selected contacts into one string of phone
 * numbers, and both setSharedContent overloads send a share record without looking at the reply.
 */
package com.belredex.allysian.ui.contacts.invite_friends;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ShareContentModel;
import com.belredex.allysian.data.entities.Contact;
import com.belredex.allysian.data.repository.ViralityStatsRepository;
import com.belredex.allysian.domain.repository.IViralityStatsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class InviteFriendsPresenter extends Presenter<InviteFriendsPresenter.View> {
  /**
   * Each call to takeAllContact appends to this list without clearing it, so the list keeps every
   * row read so far.
   */
  private List<Contact> contactList = new ArrayList<>();
  private ServerAPI serverAPI;
  private IViralityStatsRepository viralityStatsRepository;

  InviteFriendsPresenter() {
    this.serverAPI = Dependencies.getServerAPI();
    this.viralityStatsRepository = new ViralityStatsRepository(serverAPI);
  }

  /**
   * Queries every phone-number row, so a person with two numbers becomes two Contact entries with
   * the same name. Any exception while reading, including a null cursor, is only printed, and the
   * contacts read before it stay in the list.
   */
  void takeAllContact(ContentResolver contentResolver) {
    View view = view();
    Cursor cursor = null;
    try {
      cursor = contentResolver.query(
          ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
          null,
          null,
          null,
          null);

      int nameIdx = cursor.getColumnIndex(
          ContactsContract.Contacts.DISPLAY_NAME);

      int phoneIdx = cursor.getColumnIndex(
          ContactsContract.CommonDataKinds.Phone.NUMBER);

      // Moves to the first row, which the do-while reads before moveToNext is first checked; the
      // loop ends when moveToNext returns false after the last row.
      cursor.moveToFirst();
      do {
        Timber.d(cursor.getString(nameIdx));
        Contact contact = new Contact();
        contact.first_name = cursor.getString(nameIdx);
        contact.phone = cursor.getString(phoneIdx);
        contact.isSelected = false;
        contactList.add(contact);
      } while (cursor.moveToNext());

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The finally block closes the cursor whether or not reading failed.
      if (cursor != null) {
        cursor.close();
      }
    }
    // The view is updated only when a view is bound and at least one contact was read.
    if (view != null) {
      if (contactList != null && contactList.size() > 0) {
        view.showContentUsersUi(contactList);
      }
    }
  }

  /**
   * Sets the same flag on every contact, then redraws the whole list so every checkbox matches.
   */
  void setCheckedListUser(boolean isCheck) {
    View view = view();
    for (Contact contact : contactList) {
      contact.isSelected = isCheck;
    }
    if (view != null) {
      if (contactList != null && contactList.size() > 0) {
        view.showContentUsersUi(contactList);
      }
    }
  }

  /**
   * Builds the shown list in two passes: first every selected contact, whatever the text, then
   * every contact whose name contains the text, ignoring case. The contains check keeps a selected
   * match from appearing twice. Example: Anna (selected), Ben and Bob with text "b" gives [Anna,
   * Ben, Bob]. Empty text matches every name, so all contacts are shown with the selected ones
   * first.
   */
  void searchContacts(CharSequence text) {
    List<Contact> list = new ArrayList<>();
    for (Contact contact : contactList) {
      if (contact.isSelected) {
        list.add(contact);
      }
    }
    if (contactList != null && contactList.size() > 0) {
      for (Contact contact : contactList) {
        if (contact.first_name.toLowerCase().contains(text.toString().toLowerCase()) && !list.contains(contact)) {
          list.add(contact);
        }
      }
    }
    View view = view();
    if (view != null) {
      view.showContentUsersUi(list);
    }
  }

  /**
   * Unwraps the contacts passed under "arg_user_obj" and puts each one in place of the equal entry
   * in contactList, found through indexOf, so their selection state replaces the local one.
   * Incoming contacts not already in the list are ignored. Nothing happens unless a view is bound.
   */
  public void getIntentUsers(Intent intent) {
    View view = view();
    if (view != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null && bundle.containsKey("arg_user_obj")) {
        List<Contact> contactSelecteds = (List<Contact>) Parcels.unwrap(bundle.getParcelable("arg_user_obj"));
        for (Contact contactSelected : contactSelecteds) {
          int index = contactList.indexOf(contactSelected);
          if (index != -1) {
            contactList.set(index, contactSelected);
          }
        }
        if (contactList != null && view != null) {
          view.showContentUsersUi(contactList);
        }
      }
    }
  }

  /**
   * Filters the list passed in, not the field, and returns only the selected contacts in their
   * original order.
   */
  public List<Contact> getUserListSelected(List<Contact> contactList) {
    List<Contact> list = new ArrayList<>();
    for (Contact contact : contactList) {
      if (contact.isSelected) {
        list.add(contact);
      }
    }
    return list;
  }

  /**
   * Joins the phones of selected contacts, skipping empty ones, with "; ". Example: selected
   * phones "111", "" and "222" give "111; 222". A null or empty list gives "".
   */
  String getListContact(List<Contact> contactList) {
    String result = "";
    if (contactList != null && contactList.size() > 0) {
      for (Contact contact : contactList) {
        if (contact.isSelected && !TextUtils.isEmpty(contact.phone)) {
          if (result.isEmpty()) result += contact.phone;
          else result += "; " + contact.phone;
        }
      }
    }
    return result;
  }

  /**
   * Builds the share record and sends it on the io scheduler. The subscription is added to
   * subscriptions, and both the result and any error are ignored.
   */
  public void setSharedContent(String userId, int shareNumber, String shareType,
                               String destination) {
    ShareContentModel shareContentModel =
        new ShareContentModel.ShareContentBuilder()
            .userId(userId)
            .shareNumber(shareNumber)
            .shareType(shareType)
            .destination(destination)
            .build();
    subscriptions.add(serverAPI.shareContentModel(shareContentModel)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {
        }, throwable -> {
        }));
  }

  /**
   * Same as the other overload, but also sends the post id.
   */
  public void setSharedContent(String userId, String postId, int shareNumber, String shareType,
                               String destination) {
    ShareContentModel shareContentModel =
        new ShareContentModel.ShareContentBuilder()
            .userId(userId)
            .postId(postId)
            .shareNumber(shareNumber)
            .shareType(shareType)
            .destination(destination)
            .build();
    subscriptions.add(serverAPI.shareContentModel(shareContentModel)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {
        }, throwable -> {
        }));
  }

  /**
   * The view also acts as the adapter's listener, so the bound screen can be handed straight to
   * the adapter.
   */
  interface View extends MvpView, InviteFriendsAdapter.Listener {
    void showContentUsersUi(List<Contact> usersSimple);
  }
}
