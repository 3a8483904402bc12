/*
 * Checks that the media picker, started for one image, lists the rows a fake MediaStore provider
 * serves and hands the tapped one back to its caller. The nested provider is registered under
 * MediaStore's authority before the activity is built, so the grid's adapter sees its two rows. A
 * click on grid position 1 must then finish the activity with RESULT_OK and a one-item
 * selectedMedia list.
 */
package ul.helpers.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import com.belredex.allysian.FixedRowsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerActivityTest {

    /** The device's gallery: two images, newest first. */
    public static class Gallery extends FixedRowsProvider {
        public Gallery() {
            // Each array is one row; its first two values are the id and path that the picker's
            // result is checked against.
            super(null, new Object[]{42, "/sdcard/DCIM/new.jpg", 800, 600, 90}, new Object[]{7, "/sdcard/DCIM/old.jpg", 640, 480, 0});
        }
    }

    @Test
    public void tappedImageIsReturnedWithItsMediaStoreId() {
        // Content URIs under MediaStore's authority now resolve to Gallery for the rest of this
        // test.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPickerActivity.class)
                .putExtra("max", 1).putExtra("type", "IMAGE").putExtra("MediaPickerActivity.MODE_KEY", 1);
        Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, intent).setup().get();

        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(0);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 is the second row Gallery serves: id 7 with old.jpg, which the assertions
        // below expect back.
        grid.performItemClick(null, 1, 7);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<MediaItem> selected = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("selectedMedia");
        assertEquals(1, selected.size());
        assertEquals(7, selected.get(0).id);
        assertEquals("/sdcard/DCIM/old.jpg", selected.get(0).path);
    }
}
