/*
 * onCreate unwraps the room and, when present, the current participants from the intent, then
 * requests the user's contacts. Each contacts result is filtered against the participants before
 * it reaches the adapter. Apply turns the flagged rows into user ids for the presenter's
 * addParticipant call. Both addParticipantComplete and removeParticipantComplete end the screen
 * with RESULT_OK.
 */
package com.belredex.allysian.ui.chat.details.group;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.ChatContactItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.compose.ContactsAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Adds contacts to a group chat: the user's contacts that are not in the room yet, each with a
 * box; Apply adds the ticked ones and returns RESULT_OK.
 */
public class EditParticipantActivity extends BaseActivity implements EditParticipantPresenter.View,
        ContactsAdapter.Listener {

    @Inject
    EditParticipantPresenter editParticipantPresenter;

    private ChatRoomItem room;
    /**
     * Stays empty when the intent has no participant extra, and then no contact is filtered out.
     */
    private List<UserEntity> participants = new ArrayList<>();
    /**
     * Rebuilt on each contacts result; Apply reads the selection from this list.
     */
    private List<ChatContactItem> contacts = new ArrayList<>();
    private ContactsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: the presenter field is null until this runs.
        SkylabApplication.getAppComponent().getEditParticipantsComponent().inject(this);
        setContentView(R.layout.activity_select_contacts);
        room = Parcels.unwrap(getIntent().getParcelableExtra("ARG_CHAT_ROM_ITEM_OBJ"));
        if (getIntent().hasExtra("arg_user_obj")) {
            participants = Parcels.unwrap(getIntent().getParcelableExtra("arg_user_obj"));
        }

        RecyclerView recyclerUsers = findViewById(R.id.recyclerUsers);
        recyclerUsers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ContactsAdapter(getLayoutInflater(), this);
        recyclerUsers.setAdapter(adapter);
        findViewById(R.id.txtSelectAll).setVisibility(View.GONE);
        // Cancel closes without setting a result.
        findViewById(R.id.txtCancel).setOnClickListener(v -> finish());
        findViewById(R.id.txtApply).setOnClickListener(v -> {
            List<String> userIds = new ArrayList<>();
            // Only rows flagged isSelected count, and this activity never sets that flag itself
            // because selectedContact and unSelectedContact are empty. With nothing ticked, an
            // empty id list is sent.
            for (ChatContactItem contact : contacts) {
                if (contact.isSelected) userIds.add(contact.user.user_id);
            }
            editParticipantPresenter.addParticipant(room.room_id, userIds);
        });

        editParticipantPresenter.bindView(this);
        editParticipantPresenter.getContacts();
    }

    @Override
    protected void onDestroy() {
        editParticipantPresenter.unbindView(this);
        super.onDestroy();
    }

    /**
     * Matches by user_id; participants with a null id are skipped, so a user whose id is null is
     * never treated as a participant.
     */
    private boolean isParticipant(UserEntity user) {
        for (UserEntity participant : participants) {
            if (participant.user_id != null && participant.user_id.equals(user.user_id)) return true;
        }
        return false;
    }

    @Override
    public void showContactsToUI(List<UserEntity> users) {
        contacts = new ArrayList<>();
        // Example: participants A and B with contacts A and C give one row, C.
        for (UserEntity user : users) {
            if (isParticipant(user)) continue;
            ChatContactItem item = new ChatContactItem();
            item.user = user;
            contacts.add(item);
        }
        adapter.setDataSource(contacts);
    }

    @Override
    public void selectedContact(ChatContactItem contact) {
    }

    @Override
    public void unSelectedContact(ChatContactItem contact) {
    }

    @Override
    public void addParticipantComplete() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void removeParticipantComplete() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void updateParticipantList(List<UserEntity> users, boolean canLoadMore) {
        // Affects only later filtering; rows already on screen are not rebuilt.
        participants = users;
    }

    @Override
    public void showLoadingContactsError(Throwable error) {
        // Any contacts failure shows the same generic message, and the screen stays open.
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingProgress() {
    }

    @Override
    public void hideLoadingProgress() {
    }

    /**
     * The chat was locked while this screen was open.
     */
    @Override
    public void onListener() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
