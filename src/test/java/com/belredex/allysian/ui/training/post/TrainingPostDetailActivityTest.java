/*
 * Robolectric tests of TrainingPostDetailActivity, the lesson reader. open builds it with level,
 * tier, title and post extras and waits for the lesson title. The tests then drive the scroll view
 * and the share and comment buttons, and check both the views and the server's state through
 * session.api(). The scroll tests first idle the main looper so layout has run, then scroll and
 * fire the tree observer's scroll-changed dispatch by reflection. The comment test follows the
 * intents from the lesson to the comment list to the comment form, then polls the server for the
 * new text.
 */
package com.belredex.allysian.ui.training.post;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.ui.common.comment.PostCommentActivity;
import com.belredex.allysian.ui.main.AppSession;
import com.belredex.allysian.ui.training.comment.TrainingCommentActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A lesson read to its end is completed (with the congratulations), and a comment
 * is written on it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrainingPostDetailActivityTest {
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
    }

    @After
    public void stop() {
        session.close();
    }

    private TrainingPostDetailActivity open() throws Exception {
        // The same "21", "31" and "501" are used later to read this lesson and its comments back
        // from the API.
        Intent intent = new Intent().putExtra("level_id", "21").putExtra("tier_id", "31")
                .putExtra("tier_title", "Basics").putExtra("post_id", "501");
        TrainingPostDetailActivity activity = Robolectric.buildActivity(TrainingPostDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tvTitle);
        // contentEquals compares against the CharSequence from getText directly, and the wait
        // holds until the lesson has loaded its title.
        assertTrue(TestSession.waitFor(() -> "Welcome".contentEquals(title.getText())));
        return activity;
    }

    @Test
    public void lessonReadToTheEndIsCompleted() throws Exception {
        TrainingPostDetailActivity activity = open();
        assertNotNull(AppSession.findText(activity.getWindow().getDecorView(), "Welcome aboard."));
        ScrollView scroll = activity.findViewById(R.id.scrollMain);
        // Idling runs the pending layout, so the child's bottom and the scroll view's height are
        // real values; the scroll target is their difference, e.g. a bottom of 2000 and a height
        // of 800 scrolls to 1200, putting the content's end at the lower edge.
        ShadowLooper.idleMainLooper();
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // what the next frame's draw does after a scroll
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(scroll.getViewTreeObserver());
        // The visible check mark is the on-screen sign of completion; the server is then queried
        // to confirm that the first item of the post detail has completed set.
        View check = activity.findViewById(R.id.imgCheck);
        assertTrue(TestSession.waitFor(() -> check.getVisibility() == View.VISIBLE));
        assertTrue(session.api().getTrainingPostDetail("21", "31", "501").toBlocking().first().get(0).completed);

        // After a completed lesson, back starts the congratulation screen, which the next started
        // intent must name.
        activity.onBackPressed();
        assertEquals(CongratulationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coverCollapsesAsTheLessonScrolls() throws Exception {
        TrainingPostDetailActivity activity = open();
        ScrollView scroll = activity.findViewById(R.id.scrollMain);
        View cover = activity.findViewById(R.id.layoutImageAndAuthorAvatar);
        // The cover's height is read from its layout params before any scroll, so the later value
        // can be compared against it.
        int height = cover.getLayoutParams().height;
        ShadowLooper.idleMainLooper();
        // A small scroll of 60 px is enough for the cover height to drop below its starting value.
        scroll.scrollTo(0, 60);
        // Without this dispatch no scroll-changed listener would hear the scroll, because no frame
        // is drawn here.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(scroll.getViewTreeObserver());
        assertTrue(cover.getLayoutParams().height < height);
    }

    @Test
    public void shareWithoutConnectionHidesTheProgress() throws Exception {
        TrainingPostDetailActivity activity = open();
        // Stopping the session's server before the click makes the share request fail, so this
        // checks that the progress bar ends GONE on the error path.
        session.server.stop();
        activity.findViewById(R.id.btnShare).performClick();
        View progress = activity.findViewById(R.id.progressBar2);
        assertTrue(TestSession.waitFor(() -> progress.getVisibility() == View.GONE));
    }

    @Test
    public void commentIsWrittenOnTheLesson() throws Exception {
        TrainingPostDetailActivity activity = open();
        activity.findViewById(R.id.btnAddComment).performClick();
        // Idling lets the click's work run, so the started comment-list intent has been recorded.
        ShadowLooper.idleMainLooper();
        Intent commentsIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainingCommentActivity.class.getName(), commentsIntent.getComponent().getClassName());
        // Building from the captured intent carries the lesson's extras on to the comment list.
        TrainingCommentActivity comments = Robolectric.buildActivity(TrainingCommentActivity.class, commentsIntent).setup().get();
        // No click is made here: once the looper idles, the comment list itself starts
        // PostCommentActivity.
        ShadowLooper.idleMainLooper();
        Intent add = shadowOf(comments).getNextStartedActivity();
        assertEquals(PostCommentActivity.class.getName(), add.getComponent().getClassName());

        PostCommentActivity post = Robolectric.buildActivity(PostCommentActivity.class, add).setup().get();
        ((EditText) post.findViewById(R.id.et_comment)).setText("Clear start");
        post.findViewById(R.id.txtPost).performClick();
        // Each poll reads the comments afresh from the server and passes once any result's text
        // equals the posted one.
        assertTrue(TestSession.waitFor(() -> {
            TComment all = session.api().getTrainingComment("21", "31", "501").toBlocking().first();
            for (TComment.Comment c : all.results) {
                if ("Clear start".equals(c.text)) return true;
            }
            return false;
        }));
    }
}
