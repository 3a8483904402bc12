/*
 * Drives PostSelfieService directly after a TestSession sign-in, without the paused looper mode.
 * An 8 by 8 JPEG is written to the files directory. Then two commands are started, in order, on
 * the same service instance: upload_image with the file path, task type and task hashkey, followed
 * by add_comment with the text. The test reads what the server recorded, finds the comment, and
 * checks that it is attached to the only selfie activity recorded.
 */
package com.belredex.allysian.services;

import android.content.Intent;
import android.graphics.Bitmap;

import com.belredex.allysian.TestSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The background service uploads a selfie for a task and then posts the comment written
 * meanwhile on the activity the server made of it.
 */
@RunWith(RobolectricTestRunner.class)
public class PostSelfieServiceTest {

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
    public void selfieAndPendingCommentReachTheServer() throws Exception {
        File photo = new File(session.app.getFilesDir(), "selfie.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A decodable 8 by 8 JPEG at quality 90, so the service has a real image to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Only create() is run; onStartCommand is called by hand so the two commands arrive in a
        // fixed order, with start ids 1 and 2.
        ServiceController<PostSelfieService> service = Robolectric.buildService(PostSelfieService.class).create();
        service.get().onStartCommand(new Intent("upload_image").putExtra("file_path", photo.getPath()).putExtra("task_type_id", 62)
                .putExtra("task_hashkey_id", "task-selfie"), 0, 1);
        // Sent right after the upload command, so the comment is pending until the upload's
        // activity exists.
        service.get().onStartCommand(new Intent("add_comment").putExtra("text", "Great day"), 0, 2);

        // Polls the server's comment records until one contains the text.
        assertTrue(TestSession.waitFor(() -> session.server.records("comments").stream().anyMatch(c -> c.contains("Great day"))));
        JsonObject comment = session.server.records("comments").stream().filter(c -> c.contains("Great day"))
                .map(c -> JsonParser.parseString(c).getAsJsonObject()).findFirst().get();
        // The id of the activity the comment was posted on.
        String activityId = comment.get("activity_id").getAsString();
        // the one activity the selfie made (HomePresenter.postSelfie sends the task's id and hashkey)
        assertEquals(List.of(activityId), session.server.records("activities").stream().map(a -> JsonParser.parseString(a).getAsJsonObject())
                .filter(a -> "Post a selfie".equals(a.get("action_title").getAsString()) && a.get("image_path").getAsString().equals("assets/"))
                .map(a -> a.get("activity_id").getAsString()).collect(Collectors.toList()));
    }
}
