/*
 * Takes the recipient list from the launching intent, shows a short summary of their names, and
 * sends the same SMS to each recipient's phone. getIntentData must run first, because it is the
 * only place contactList is filled.
 */
package com.belredex.allysian.ui.contacts.invite_friends;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.Contact;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

class NewMessagePresenter extends Presenter<NewMessagePresenter.View> {
  /**
   * Stays empty until getIntentData replaces it; while empty, sendMultipleMessage sends nothing.
   */
  private List<Contact> contactList = new ArrayList<>();

  public NewMessagePresenter() {
  }

  public void getIntentData(Intent intent) {
    View view = view();
    if (view != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null && bundle.containsKey("arg_user_obj")) {
        contactList = (List<Contact>) Parcels.unwrap(bundle.getParcelable("arg_user_obj"));
        StringBuilder stringBuilder = new StringBuilder();
        int count = 0;
        // Show at most two names, followed by an "and N more" suffix
        for (Contact contact : contactList) {
          stringBuilder.append(contact.first_name);
          // Traced: one contact gives "A"; two give "A,B"; three or more give "A,B" plus the
          // suffix. After the second name, count is 1, so the else branch breaks.
          if (count < 1 && contactList.size() > 1) {
            stringBuilder.append(",");
            count++;
          } else break;
        }
        if (contactList.size() > 2) {
          // The count in the suffix is the size minus the two names shown, for example 5 contacts
          // gives 3.
          stringBuilder.append(view.getContext().getString(R.string.new_message_text_and_more, contactList.size() - 2));
        }
        if (view != null) {
          view.showContentUsersUi(stringBuilder.toString());
        }
      }
    }
  }

  public void sendMultipleMessage(String message) {
    // Sends one SMS per contact to its phone field, with no sent or delivery intents, so no
    // delivery result comes back.
    for (Contact contact : contactList) {
      SmsManager smsManager = SmsManager.getDefault();
      smsManager.sendTextMessage(contact.phone, null, message, null, null);
    }
    View view = view();
  }

  interface View extends MvpView {
    void showContentUsersUi(String list);
  }
}
