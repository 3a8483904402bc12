package com.belredex.allysian.ui.pdf;

import android.Manifest;
import android.content.Intent;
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
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import ul.helpers.imagepicker.utils.FileCache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 99: a post's PDF opens in the viewer, which shares the downloaded file.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PdfViewActivityTest {
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        forgetFileProviderRoots();
        session = TestSession.signIn();
    }

    @After
    public void stop() throws Exception {
        session.close();
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the first roots it finds for the JVM's life, but each test has its own data folder. */
    private static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void postPdfOpensInTheViewerAndIsShared() throws Exception {
        Intent postIntent = new Intent().putExtra("channel_id", "11").putExtra("post_id", "401")
                .putExtra("channel_title", "Sales tips");
        ChannelPostDetailsActivity post = Robolectric.buildActivity(ChannelPostDetailsActivity.class, postIntent).setup().get();
        LinearLayout contents = post.findViewById(R.id.addView);
        assertTrue(TestSession.waitFor(() -> contents.findViewById(R.id.pdfclick) != null));
        assertEquals("Question list", ((TextView) contents.findViewById(R.id.txtpdf)).getText().toString());
        contents.findViewById(R.id.pdfclick).performClick();
        Intent open = shadowOf(post).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), open.getComponent().getClassName());

        // the file as the download from the CDN (out of reach here) leaves it in the cache
        File pdf = new File(new FileCache(post).getCacheDir(), "pdf/questions.pdf");
        pdf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        }
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, open).setup().get();
        // the cached file is opened once reading storage is allowed (PdfRenderer itself can't run
        // on the JVM, so the permission stays ungranted here)
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
        viewer.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        assertTrue(stream.toString(), stream.toString().endsWith("/pdf/questions.pdf"));
    }
}
