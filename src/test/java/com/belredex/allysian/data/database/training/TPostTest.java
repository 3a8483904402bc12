/*
 * Saves two posts with one content each and a comment on the first, then reads the first post back
 * by its id. It checks that the post sees only its own children, and that deleting it removes its
 * content and comment while the other post's content stays.
 */
package com.belredex.allysian.data.database.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.activeandroid.ActiveAndroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TPostTest {

    /**
     * Disposing first keeps initialize from inheriting an earlier test's ActiveAndroid state.
     */
    @Before
    public void openDatabase() {
        ActiveAndroid.dispose();
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void postReadsItsOwnContentsAndTakesThemAlongWhenDeleted() {
        TPost post = post("p1");
        TPost other = post("p2");
        content(post, "c1");
        // The second post and its content are the control: they show that contents() filters by
        // post and that delete does not clear every row.
        content(other, "c2");
        TComment comment = new TComment();
        comment.TPost = post;
        comment.comment_id = "m1";
        comment.save();

        TPost read = TPost.getByPostId("p1");
        assertEquals(1, read.contents().size());
        assertEquals("c1", read.contents().get(0).hashkey);
        assertEquals("m1", read.comments().get(0).comment_id);

        // The copy read back by id is deleted, not the object that was saved.
        read.delete();

        assertNull(TContent.getByHashKey("c1"));
        assertNull(TComment.getByCommentId("m1"));
        // c2 belongs to p2, so it must outlive p1's delete.
        assertNotNull(TContent.getByHashKey("c2"));
    }

    /**
     * Saving gives the post its row before any content or comment refers to it.
     */
    private static TPost post(String id) {
        TPost post = new TPost();
        post.post_id = id;
        post.save();
        return post;
    }

    private static void content(TPost post, String hashkey) {
        TContent content = new TContent();
        content.TPost = post;
        content.hashkey = hashkey;
        content.order = "1";
        content.save();
    }
}
