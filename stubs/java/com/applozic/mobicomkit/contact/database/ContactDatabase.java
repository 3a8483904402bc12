// Stand-in for the Applozic chat SDK (not served by any registry): the contact table of the local chat store.
package com.applozic.mobicomkit.contact.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applozic.mobicomkit.database.MobiComDatabaseHelper;
import com.applozic.mobicommons.people.contact.Contact;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Only these columns are stored and read back, while the SDK's contact rows also hold fields such
 * as last-seen time and unread count, which stay unset on contacts from this stub.
 */
public class ContactDatabase {

    private final MobiComDatabaseHelper helper;

    public ContactDatabase(Context context) {
        helper = MobiComDatabaseHelper.getInstance(context);
    }

    /** Null when no contact is stored under the id. */
    public Contact getContactById(String userId) {
        if (userId == null) return null;
        synchronized (helper) {
            try (Cursor c = helper.getReadableDatabase().query("contact", null, "userId=?",
                    new String[]{userId}, null, null, null)) {
                if (!c.moveToFirst()) return null;
                Contact contact = new Contact(userId);
                contact.setFullName(c.getString(c.getColumnIndexOrThrow("fullName")));
                contact.setFirstName(c.getString(c.getColumnIndexOrThrow("firstName")));
                contact.setMiddleName(c.getString(c.getColumnIndexOrThrow("middleName")));
                contact.setLastName(c.getString(c.getColumnIndexOrThrow("lastName")));
                contact.setContactNumber(c.getString(c.getColumnIndexOrThrow("contactNO")));
                contact.setContactId(c.getLong(c.getColumnIndexOrThrow("contactId")));
                contact.setImageURL(c.getString(c.getColumnIndexOrThrow("contactImageURL")));
                String metadata = c.getString(c.getColumnIndexOrThrow("metadata"));
                if (metadata != null) {
                    contact.setMetadata(new Gson().fromJson(metadata, new TypeToken<Map<String, String>>() {}.getType()));
                }
                contact.setBlocked(c.getInt(c.getColumnIndexOrThrow("blocked")) == 1);
                contact.setBlockedBy(c.getInt(c.getColumnIndexOrThrow("blockedBy")) == 1);
                int mute = c.getColumnIndexOrThrow("notificationAfterTime");
                contact.setNotificationAfterTime(c.isNull(mute) ? null : c.getLong(mute));
                return contact;
            }
        }
    }

    public void addContact(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("userId", contact.getUserId());
        values.put("fullName", contact.getDisplayName());
        values.put("firstName", contact.getFirstName());
        values.put("middleName", contact.getMiddleName());
        values.put("lastName", contact.getLastName());
        values.put("contactNO", contact.getContactNumber());
        values.put("contactId", contact.getContactId());
        values.put("contactImageURL", contact.getImageURL());
        values.put("metadata", contact.getMetadata() == null ? null : new Gson().toJson(contact.getMetadata()));
        values.put("blocked", contact.isBlocked() ? 1 : 0);
        values.put("blockedBy", contact.isBlockedBy() ? 1 : 0);
        values.put("notificationAfterTime", contact.getNotificationAfterTime());
        synchronized (helper) {
            helper.getWritableDatabase().insertWithOnConflict("contact", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
