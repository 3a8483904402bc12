/*
 * Lists the picked contacts by full name in a multiple-choice ListView, with every row checked at
 * the start. On Done it walks the positions in order, keeps the contacts whose row is still
 * checked, and returns them with RESULT_OK; Cancel finishes without setting a result. Positions
 * line up with the contacts list because each contact adds exactly one name, and a contact with a
 * null user adds a blank one.
 */
package com.belredex.allysian.ui.chat.compose;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ChatContactItem;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * The contacts picked on the compose screen, all ticked. Done hands back the ones still ticked
 * under "SELECTED_CONTACTS"; the compose screen unselects the rest.
 */
public class SelectedContactsActivity extends BaseActivity {

    /**
     * The same key is used for the incoming list and for the returned one.
     */
    public static final String SELECTED_CONTACTS = "SELECTED_CONTACTS";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_contacts);
        ArrayList<ChatContactItem> contacts = (ArrayList<ChatContactItem>) getIntent().getSerializableExtra(SELECTED_CONTACTS);
        // A missing extra becomes an empty list, so no rows are shown and Done returns an empty
        // list.
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        ArrayAdapter<String> names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        for (ChatContactItem contact : contacts) {
            names.add(contact.user == null ? "" : String.format("%s %s", contact.user.first_name, contact.user.last_name));
        }
        ListView listContacts = findViewById(R.id.listContacts);
        listContacts.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listContacts.setAdapter(names);
        for (int i = 0; i < contacts.size(); i++) {
            listContacts.setItemChecked(i, true);
        }

        // The Done lambda needs an effectively final variable, and contacts is reassigned above.
        final ArrayList<ChatContactItem> picked = contacts;
        findViewById(R.id.tvCancel).setOnClickListener(v -> finish());
        findViewById(R.id.tvDone).setOnClickListener(v -> {
            SparseBooleanArray checked = listContacts.getCheckedItemPositions();
            ArrayList<ChatContactItem> kept = new ArrayList<>();
            for (int i = 0; i < picked.size(); i++) {
                // checked.get(i) is false for any unchecked row, so that contact is dropped. For
                // example, with three contacts and row 1 unchecked, kept holds contacts 0 and 2.
                if (checked.get(i)) {
                    kept.add(picked.get(i));
                }
            }
            Intent result = new Intent();
            result.putExtra(SELECTED_CONTACTS, kept);
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
