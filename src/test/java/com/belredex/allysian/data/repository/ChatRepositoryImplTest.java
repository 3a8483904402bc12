/*
 * Runs ChatRepositoryImpl on an in-memory Room database while the arch task executor runs every
 * task inline, so LiveData queries compute and deliver on the calling thread. The tests save
 * contacts, groups and messages through the repository, then read each LiveData result at once
 * through valueOf. They check how the conversation list joins each message to its contact or
 * group, and that a read-status change touches one conversation only.
 */
package com.belredex.allysian.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.belredex.allysian.data.db.ChatGroup;
import com.belredex.allysian.data.db.ContactEntity;
import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * The chat list reads each conversation's last message with its contact (one-to-one, group 0) or
 * its group, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRepositoryImplTest {

    private SkylabDatabase database;
    private ChatRepositoryImpl repository;

    @Before
    public void openDatabase() {
        // Disk work and main-thread posts both run inline, and every thread counts as main.
        // observeForever therefore passes its main-thread check, and a query's value arrives
        // before observeForever returns.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        // isMainThread() is always true here, so Room would reject every query without
        // allowMainThreadQueries.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SkylabDatabase.class)
                .allowMainThreadQueries().build();
        repository = new ChatRepositoryImpl(database);
    }

    @After
    public void closeDatabase() {
        database.close();
        // A null delegate puts back the default executor so later tests in the JVM see the usual
        // threading.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void conversationsComeWithTheirContactOrGroup() {
        ContactEntity contact = new ContactEntity();
        contact.setUserId("u1");
        contact.setFullName("Ann Lee");
        repository.saveContact(contact);
        ChatGroup group = new ChatGroup();
        group.setId(7);
        group.setClientGroupId("c7");
        group.setGroupType("broadcast");
        repository.saveGroups(Collections.singletonList(group));
        // The group message has time 10 and the one to u1 has time 20. Newest first puts Ann's
        // conversation at index 0 and group 7 at index 1, which is what the assertions check.
        repository.saveMessages(java.util.Arrays.asList(message("0", 7, 10), message("u1", 0, 20)));

        List<SingleChatsInfo> chats = valueOf(repository.getAllMessagesWithContacts());

        assertEquals(2, chats.size());
        assertEquals("Ann Lee", chats.get(0).contactEntity.getFullName());
        assertNull(chats.get(0).groupEntity);
        assertEquals("broadcast", chats.get(1).groupEntity.getGroupType());
        assertNull(chats.get(1).contactEntity);
    }

    @Test
    public void readStatusChangesOnlyThatConversation() {
        repository.saveMessage(message("u1", 0, 10));
        repository.saveMessage(message("u2", 0, 20));

        // Both messages begin unread, since u2's still counts afterwards; false takes only u1's
        // conversation out of the unread list.
        repository.updateConversationReadStatus("u1", false);

        List<MessageEntity> unread = valueOf(repository.getUnreadMessagesCount());
        assertEquals(1, unread.size());
        assertEquals("u2", unread.get(0).getTo());
    }

    private static MessageEntity message(String to, int groupId, long time) {
        MessageEntity message = new MessageEntity();
        message.setTo(to);
        message.setGroupId(groupId);
        message.setSentMessageTimeAtServer(time);
        return message;
    }

    /**
     * The observer stores the value in a one-element array because the lambda cannot assign a
     * local. With the inline executor the value is set before the cast; if the query has delivered
     * nothing, the result is null.
     */
    private static <T> T valueOf(LiveData<T> liveData) {
        Object[] value = new Object[1];
        liveData.observeForever(v -> value[0] = v);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }
}
