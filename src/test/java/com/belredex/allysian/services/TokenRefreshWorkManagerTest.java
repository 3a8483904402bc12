package com.belredex.allysian.services;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.database.auth.Auth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The application schedules the background refresh, which replaces a token that is about
 * to expire with a new one from the server, which the server then accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshWorkManagerTest {

    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void tokenAboutToExpireIsRefreshedThroughTheServer() throws Exception {
        long settled = System.currentTimeMillis() + 1000; // the sign-in's own requests (tag syncs) are done: none refreshes alongside
        TestSession.waitFor(() -> System.currentTimeMillis() > settled);
        Auth stored = Auth.get();
        stored.expires_in = 60; // expires within the two minutes before expiry
        stored.save();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);

        ListenableWorker.Result result = new TokenRefreshWorkManager(session.app, params).doWork();

        assertEquals(ListenableWorker.Result.success(), result);
        assertNotEquals(stored.access_token, Auth.get().access_token);
        assertEquals("101", session.api().getUser(null).toBlocking().first().user_id);

        // The application's next start with this session schedules the refresh, which WorkManager keeps.
        session.app.onCreate();
        List<WorkInfo> scheduled = WorkManager.getInstance(session.app)
                .getWorkInfosForUniqueWork(TokenRefreshWorkManager.class.getSimpleName()).get();
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());
    }
}
