package com.belredex.allysian.utils.downloadimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ProgressRequestBody;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Upload bodies for photos, and saving a card's photo to the gallery.
 */
public class Utils {

    /**
     * The multipart form of a photo upload: the file, its new server name (a random UUID with
     * ".gif" or ".jpg") and the server folder "assets/".
     */
    public static RequestBody generateFileRequestBody(File file, ProgressRequestBody.UploadCallbacks callbacks) {
        String imageName = UUID.randomUUID().toString() + (FileUtil.isGifExtension(file.getAbsolutePath()) ? ".gif" : ".jpg");
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), new ProgressRequestBody(file, callbacks))
                .addFormDataPart("image_name", imageName)
                .addFormDataPart("image_path", "assets/")
                .build();
    }

    /**
     * Downloads the card's photo into the gallery and says when it is there.
     */
    public static void saveImageToLocal(Activity activity, ActivityItem item) {
        if (item == null) return;
        String url = String.valueOf(AWSUtils.getUri(item.image_path, item.image_name));
        new Thread(() -> {
            boolean saved = false;
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                saved = bitmap != null && MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                        item.image_name, null) != null;
            } catch (Exception ignored) {
            }
            boolean done = saved;
            activity.runOnUiThread(() -> Toast.makeText(activity,
                    done ? R.string.message_image_saved : R.string.message_image_not_saved, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
