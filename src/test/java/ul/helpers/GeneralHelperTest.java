/*
 * Robolectric tests for GeneralHelper. They check that a file URI yields its own path and a null
 * URI yields null. They check that content with no file behind it is copied into the FileCache
 * folder. They also check that encrypt is repeatable and does not return the plain text.
 */
package ul.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ul.helpers.imagepicker.utils.FileCache;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GeneralHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fileUriGivesItsOwnPath() {
        // For a file URI the path part is returned as is; a null URI returns null instead of
        // throwing.
        assertEquals("/sdcard/DCIM/a.jpg", GeneralHelper.getRealPathFromURI(context, Uri.parse("file:///sdcard/DCIM/a.jpg")));
        assertNull(GeneralHelper.getRealPathFromURI(context, null));
    }

    @Test
    public void contentWithoutFileIsCopiedIntoTheCacheFolder() throws Exception {
        Uri uri = Uri.parse("content://com.example.photos/items/7");
        // Registers bytes for the URI with the shadow resolver, so reading it works although no
        // file exists behind it.
        shadowOf(context.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream("jpeg-bytes".getBytes(StandardCharsets.UTF_8)));

        String path = GeneralHelper.getRealPathFromURI(context, uri);

        File cacheDir = new FileCache(context).getCacheDir();
        assertTrue(cacheDir.isDirectory());
        // The copy sits directly in the cache folder, not in a subfolder.
        assertEquals(cacheDir, new File(path).getParentFile());
        assertEquals("jpeg-bytes", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void storedCredentialIsNotThePlainText() {
        String stored = GeneralHelper.getInstance().encrypt("Secret1");
        assertNotEquals("Secret1", stored);
        // The same input gives the same output each time, and a different input gives a different
        // one.
        assertEquals(stored, GeneralHelper.getInstance().encrypt("Secret1"));
        assertNotEquals(stored, GeneralHelper.getInstance().encrypt("Secret2"));
    }
}
