/*
 * Robolectric tests of TrainingDetailsActivity, which lists the lessons of one tier. setUp signs
 * in and, before any activity is built, parses the levels from the training API into DataMapper,
 * because the details screen reads that stored data. open builds the activity for a tier hash and
 * waits for the lesson list, and tapLesson clicks one row. The free-tier test expects a started
 * post screen carrying post id "501". The paid-tier test expects nothing started and a dialog
 * showing.
 */
package com.belredex.allysian.ui.training.details;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.ui.training.post.TrainingPostDetailActivity;
import com.belredex.allysian.utils.DataMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tier's lessons open from the list; a paid tier keeps them locked.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrainingDetailsActivityTest {
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
        // the training screens read the levels the training tab stored
        DataMapper.parseTrainingLevel(new TrainingDataRepository(session.api()).callTrainings().toBlocking().first().levels);
    }

    @After
    public void stop() {
        session.close();
    }

    private TrainingDetailsActivity open(String tierHash) throws Exception {
        // session.app is the application context used to build the launch intent.
        Intent intent = TrainingDetailsActivity.getCallingIntent(session.app, tierHash, "21");
        TrainingDetailsActivity activity = Robolectric.buildActivity(TrainingDetailsActivity.class, intent).setup().get();
        ListView lessons = activity.findViewById(R.id.listView);
        // At least two rows are required because each test taps row 1.
        assertTrue(TestSession.waitFor(() -> lessons.getAdapter() != null && lessons.getAdapter().getCount() > 1));
        return activity;
    }

    private static void tapLesson(TrainingDetailsActivity activity, int row) {
        ListView lessons = activity.findViewById(R.id.listView);
        // A null view and id 0 are passed, so only the position reaches the list's item-click
        // handling.
        lessons.performItemClick(null, row, 0);
    }

    @Test
    public void lessonOfAFreeTierOpens() throws Exception {
        TrainingDetailsActivity activity = open("tier-31");
        tapLesson(activity, 1);
        // getNextStartedActivity takes the last intent the activity started, or null if none was
        // started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainingPostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("post_id"));
    }

    @Test
    public void lessonOfAPaidTierIsLocked() throws Exception {
        TrainingDetailsActivity activity = open("tier-32");
        tapLesson(activity, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // getLatestDialog is the most recently created dialog, which must be on screen in place of
        // the lesson.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
