/*
 * Lets the user confirm or cancel a centre-square crop of the image whose path arrives in the PATH
 * extra. onCreate decodes the file and shows it, or reports an error and finishes cancelled if
 * there is no path or the decode fails. onDone cuts the largest centred square, writes it as JPEG
 * into the cache directory and returns that file's absolute path under PATH with RESULT_OK.
 */
package com.belredex.allysian.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops the picture at extra "path" to its centre square (as the preview shows it) and returns the
 * cropped file's path under the same key.
 */
public class CropperActivity extends Activity {
    public static final String PATH = "path";

    /**
     * Assigned by ButterKnife.bind in onCreate, so it is non-private.
     */
    @BindView(R.id.cropper_image)
    ImageView imgCrop;

    /**
     * The full decoded image; onDone crops from this, not from what the ImageView shows.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropper);
        ButterKnife.bind(this);
        String path = getIntent().getStringExtra(PATH);
        // A missing extra and an unreadable file both leave bitmap null and end in the same error
        // exit.
        bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            Toast.makeText(this, R.string.msg_common_error, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        imgCrop.setImageBitmap(bitmap);
    }

    @OnClick(R.id.cropper_cancel)
    void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.cropper_done)
    void onDone() {
        // For a 4000x3000 image the square is 3000 pixels, taken from x=500, y=0; for a 3000x4000
        // image it starts at x=0, y=500.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                (bitmap.getHeight() - size) / 2, size, size);
        // The timestamp name keeps successive crops from overwriting each other in the cache
        // directory.
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            // JPEG at quality 90; the stream is closed by try-with-resources even if compress
            // fails.
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            Toast.makeText(this, R.string.msg_common_error, Toast.LENGTH_SHORT).show();
            // On a write error the screen stays open with no result set, so the user can retry or
            // cancel.
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PATH, out.getAbsolutePath()));
        finish();
    }
}
