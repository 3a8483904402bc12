/*
 * Follows a new push token from FcmListenerService.onNewToken to the server. The listener queues
 * work with JobScheduler. The test checks that the first pending job targets
 * RegistrationIntentService, runs that service's onHandleWork itself, and then polls the server's
 * device records and the NOTIFICATION_PRE preference.
 */
package com.belredex.allysian.services;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.belredex.allysian.TestSession;
import com.belredex.allysian.fcm.FcmListenerService;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A push token handed to the app is registered with the server for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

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
    public void newTokenIsRegisteredWithTheServer() throws Exception {
        // the install's token, as Play services hands it to the app
        String token = FirebaseInstanceId.getInstance().getToken();
        // The listener service is built and created directly, and the token is handed to it
        // through onNewToken.
        Robolectric.buildService(FcmListenerService.class).create().get().onNewToken(token);

        // the system runs the work the service queued
        List<JobInfo> queued = ((JobScheduler) session.app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        // Only the first pending job is checked. The work is then run by the test, not by the
        // scheduler.
        assertEquals(RegistrationIntentService.class.getName(), queued.get(0).getService().getClassName());
        // Runs with an empty Intent, so the token the server receives does not come from the
        // intent.
        Robolectric.buildService(RegistrationIntentService.class).create().get().onHandleWork(new Intent());

        // A device record must contain both the token and the quoted string "101".
        assertTrue(TestSession.waitFor(() -> session.server.records("devices").stream()
                .anyMatch(d -> d.contains(token) && d.contains("\"101\""))));
        // Also polled, because the flag turns true asynchronously.
        assertTrue(TestSession.waitFor(() -> session.app.getSharedPreferences("NOTIFICATION_PRE", Context.MODE_PRIVATE)
                .getBoolean("sentTokenToServer", false)));
    }
}
