/*
 * Declares Room access to contact_table: single and batch inserts that overwrite conflicting rows,
 * a LiveData list of every contact, and a delete that empties the table.
 */
package com.belredex.allysian.data.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;


@Dao
public interface ContactsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContact(ContactEntity contact);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContacList(List<ContactEntity> contacts);

    @Query("SELECT * FROM contact_table")
    LiveData<List<ContactEntity>> queryAllContacts();

    @Query("DELETE FROM contact_table")
    void deleteAll();
}
