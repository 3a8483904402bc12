// Stand-in for the Applozic chat SDK (not served by any registry): chat users of the local store; an unknown id
// becomes a new contact that holds only that id.
package com.applozic.mobicomkit.contact;

import android.content.Context;

import com.applozic.mobicomkit.contact.database.ContactDatabase;
import com.applozic.mobicommons.people.contact.Contact;

public class AppContactService implements BaseContactService {

    private final ContactDatabase contactDatabase;

    public AppContactService(Context context) {
        contactDatabase = new ContactDatabase(context);
    }

    @Override
    public Contact getContactById(String contactId) {
        Contact contact = contactDatabase.getContactById(contactId);
        if (contact == null) {
            contact = new Contact(contactId);
            if (contactId != null) contactDatabase.addContact(contact);
        }
        return contact;
    }

    public void upsert(Contact contact) {
        contactDatabase.addContact(contact);
    }
}
