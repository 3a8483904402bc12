// Stand-in for the Applozic chat SDK (not served by any registry): looks up chat users.
package com.applozic.mobicomkit.contact;

import com.applozic.mobicommons.people.contact.Contact;

public interface BaseContactService {
    Contact getContactById(String contactId);
}
