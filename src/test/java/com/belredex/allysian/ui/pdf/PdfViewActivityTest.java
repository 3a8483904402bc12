/*
 * Follows a post's PDF attachment from the post screen into the viewer under Robolectric's native
 * graphics, then checks the rendered page, the share intent, and the error path when the server is
 * gone. Storage permission prompts are answered through allow, which expects exactly the one
 * permission requested and replies to it as a grant. middle turns a view into real pixels, so the
 * test can see what was drawn rather than which views exist. FileProvider caches its roots in a
 * static map, so that map is cleared before sign-in and again after the session closes.
 */
package com.belredex.allysian.ui.pdf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's PDF is downloaded and shown in the viewer, which shares the downloaded file.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfViewActivityTest {
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        // Cleared before sign-in so roots cached by an earlier test in the same JVM cannot point
        // at an old data folder.
        forgetFileProviderRoots();
        session = TestSession.signIn();
    }

    @After
    public void stop() throws Exception {
        session.close();
        // Cleared again after closing so the next test also starts without cached roots.
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the first roots it finds for the JVM's life, but each test has its own data folder. */
    private static void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field of androidx FileProvider; if a library change renames
        // it, setup fails with NoSuchFieldException.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The user answers the viewer's prompt for the permission: Allow. */
    private static void allow(PdfViewActivity viewer, String permission) {
        // The prompt must ask for this permission alone; a request that bundles two permissions
        // fails here.
        assertArrayEquals(new String[]{permission}, shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
        shadowOf(viewer.getApplication()).grantPermissions(permission);
        // Taking the next activity started for result consumes the pending permission request, and
        // the reply carries the names and grant results under the platform's permission extras, so
        // the viewer's result handling sees a grant.
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
    }

    private static int middle(View view) {
        // A zero width or height makes createBitmap throw, so callers check the width first;
        // native graphics mode is what fills the bitmap with real pixels when the view draws.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // For a 1080 by 1920 view the pixel read is at (540, 960); the ARGB value it returns is
        // compared with Color.BLUE.
        return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void postPdfOpensInTheViewerAndIsShared() throws Exception {
        Intent postIntent = new Intent().putExtra("channel_id", "11").putExtra("post_id", "401")
                .putExtra("channel_title", "Sales tips");
        ChannelPostDetailsActivity post = Robolectric.buildActivity(ChannelPostDetailsActivity.class, postIntent).setup().get();
        LinearLayout contents = post.findViewById(R.id.addView);
        // The PDF row is added to the post's contents only after the post loads, so it is awaited
        // before its label is read.
        assertTrue(TestSession.waitFor(() -> contents.findViewById(R.id.pdfclick) != null));
        assertEquals("Question list", ((TextView) contents.findViewById(R.id.txtpdf)).getText().toString());
        contents.findViewById(R.id.pdfclick).performClick();
        // The click only queues the viewer intent; the viewer is then built from that same intent,
        // so it gets the extras the post screen put there.
        Intent open = shadowOf(post).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<PdfViewActivity> screen = Robolectric.buildActivity(PdfViewActivity.class, open).setup();
        PdfViewActivity viewer = screen.get();
        // downloaded from the tenant's CDN once writing is allowed, opened once reading is: the
        // first page's blue band shows in the middle of the viewer
        allow(viewer, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The second prompt comes later, so it is awaited before allow checks what was requested.
        assertTrue(TestSession.waitFor(() -> Manifest.permission.READ_EXTERNAL_STORAGE.equals(
                shadowOf(viewer).getLastRequestedPermission().requestedPermissions[0])));
        allow(viewer, Manifest.permission.READ_EXTERNAL_STORAGE);
        View page = viewer.findViewById(R.id.pdfview);
        // The width is checked first, so middle is never called on a view that has not been laid
        // out.
        assertTrue(TestSession.waitFor(() -> page.getWidth() > 0 && middle(page) == Color.BLUE));
        viewer.findViewById(R.id.shareBtn).performClick();
        // The share goes through a chooser, whose EXTRA_INTENT holds the actual send intent.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        // Only the ending of the URI is checked, and the full URI is the failure message.
        assertTrue(stream.toString(), stream.toString().endsWith("/pdf/questions.pdf"));
        screen.pause().stop().destroy(); // leaving the viewer closes the document and its file
    }

    @Test
    public void aPdfTheServerCannotSendEndsTheWaitWithAMessage() throws Exception {
        Intent postIntent = new Intent().putExtra("channel_id", "11").putExtra("post_id", "401")
                .putExtra("channel_title", "Sales tips");
        ChannelPostDetailsActivity post = Robolectric.buildActivity(ChannelPostDetailsActivity.class, postIntent).setup().get();
        LinearLayout contents = post.findViewById(R.id.addView);
        assertTrue(TestSession.waitFor(() -> contents.findViewById(R.id.pdfclick) != null));
        contents.findViewById(R.id.pdfclick).performClick();
        Intent open = shadowOf(post).getNextStartedActivity();

        session.server.stop(); // the connection drops before the viewer downloads the file
        // Earlier toasts are cleared, so the wait below can only match a toast raised by this
        // viewer.
        ShadowToast.reset();
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, open).setup().get();
        // Only write access is granted, which lets the download start against the stopped server.
        allow(viewer, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(TestSession.waitFor(() -> viewer.getString(R.string.message_error_occur).equals(ShadowToast.getTextOfLatestToast())));
        // The wait dialog must be dismissed after the failure, not left showing over the viewer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
