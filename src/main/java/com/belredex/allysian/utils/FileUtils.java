/*
 * Handles local files and app settings: it shrinks and rotates images into JPEG copies in the
 * cache, writes decoded images as PNGs, reads and copies assets, and stores string preferences.
 * Image preparation decodes at half resolution, fits the result inside 1024 pixels when it is
 * taller than that, applies the EXIF rotation, and writes a file named by timestamp in the
 * FileCache directory. Every preference helper uses the same private SharedPreferences file.
 * getBrandLinkColorFromSetting builds on getStringPreference to pull a color out of stored JSON.
 */
package com.belredex.allysian.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import timber.log.Timber;

import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.utils.FileCache;

public class FileUtils {

  /**
   * Subfolder of the cache directory used by getLocalImageFile. It is public and mutable, so
   * changing it redirects later lookups.
   */
  public static String nameDirectory = "giver";
  /**
   * Mutates and returns the same item. On success, its path, width, height and degrees describe
   * the new JPEG. If the image cannot be decoded, the item comes back untouched. On IOException it
   * keeps whatever fields had already been updated.
   */
  public static MediaItem getImageToUpload(Context context, MediaItem item) {
    FileCache cache = new FileCache(context);
    File sd = cache.getCacheDir();
    File folder = new File(sd.getAbsolutePath());
    int size = 1024;
    // Named by the current millisecond time, so two calls in the same millisecond target the same
    // file.
    File destFile = new File(folder.getAbsolutePath(), System.currentTimeMillis() + ".jpeg");
    File originFile = new File(item.path);
    try (FileOutputStream out = new FileOutputStream(destFile)) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Decodes at half width and half height, which quarters the pixel count before any scaling.
      options.inSampleSize = 2;
      Bitmap bitmap = BitmapFactory.decodeFile(item.path, options);
      if (bitmap == null) {
        return item;
      }
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      Matrix matrix = new Matrix();
      // Example: a 4000x3000 source decodes to 2000x1500. The scale is min(1024/2000, 1024/1500) =
      // 0.512, giving 1024x768. A decoded image no taller than 1024 is left unscaled, whatever its
      // width.
      if (size < height) {
        float scale = (float) size / width;
        float scale_h = (float) size / height;
        if (scale_h < scale) {
          scale = scale_h;
        }
        matrix.postScale(scale, scale);
      }

      ExifInterface exifInterface = new ExifInterface(item.path);
      // A missing tag reads as ORIENTATION_NORMAL, which maps to 0 degrees.
      int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
      int degrees = exifToDegrees(orientation);

      if (orientation != ExifInterface.ORIENTATION_UNDEFINED) {
        // Adds to the degrees already on the item, so a rotation set by the caller is kept and
        // combined with the EXIF one.
        item.degrees += degrees;
      }
      matrix.postRotate(item.degrees);

      // A single createBitmap applies both scale and rotation. A 90 or 270 degree turn swaps width
      // and height, which is why the item's size is read back from the result.
      Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);

      resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      Timber.e("Origin: %s", humanReadableByteCount(originFile.length(), true));
      Timber.e("Resized: %s", humanReadableByteCount(destFile.length(), true));

      item.width = resizedBitmap.getWidth();
      item.height = resizedBitmap.getHeight();
      // The item now points to the cache copy; the source file is left in place.
      item.path = destFile.getPath();
      bitmap.recycle();
      out.flush();
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return item;
  }

  /**
   * Returns the given path when it cannot be decoded, and the destination path even if writing failed.
   */
  public static String getImageToUpload(Context context, String path) {
    FileCache cache = new FileCache(context);
    File sd = cache.getCacheDir();
    File folder = new File(sd.getAbsolutePath());
    int size = 1024;
    File destFile = new File(folder.getAbsolutePath(), System.currentTimeMillis() + ".jpeg");
    try (FileOutputStream out = new FileOutputStream(destFile)) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = 2;
      Bitmap bitmap = BitmapFactory.decodeFile(path, options);
      if (bitmap == null) {
        return path;
      }
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      Matrix matrix = new Matrix();
      if (size < height) {
        float scale = (float) size / width;
        float scale_h = (float) size / height;
        if (scale_h < scale) {
          scale = scale_h;
        }
        matrix.postScale(scale, scale);
      }

      ExifInterface exifInterface = new ExifInterface(path);
      // Here a missing tag reads as UNDEFINED and the rotation starts from 0. Unlike the MediaItem
      // overload, no earlier rotation is carried over.
      int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
      int degrees = exifToDegrees(orientation);
      int degree = 0;
      if (orientation != ExifInterface.ORIENTATION_UNDEFINED) {
        degree += degrees;
      }

      matrix.postRotate(degree);

      // Filtering is on here, which smooths the scaled output.
      Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

      resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      bitmap.recycle();
      out.flush();
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return destFile.getPath();
  }

  public static void saveImageFile(Context context, InputStream inputStream, String name) {
    // The target is in the app's internal files directory, with the name built by
    // getLocalImageFilePath.
    final File imageFile = getLocalImageFilePath(context, name);
    try {
      Timber.d((inputStream == null) ? "inputStream NULL" : "inputStream NOT NULL");
      OutputStream out = new FileOutputStream(imageFile);

      Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

      if (bitmap != null) {
        // PNG is lossless, so the value 85 has no effect. A stream that does not decode still
        // leaves the file created but empty.
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
      }

      out.close();

    } catch (Exception e) {
      e.printStackTrace();
      Timber.d(e.toString());
    }
  }

  /**
   * Returns null when the stream does not decode. The stream is not closed here, so the caller
   * owns it.
   */
  public static Bitmap getBitmap(InputStream inputStream) {
    Bitmap bitmap = null;
    try {

      bitmap = BitmapFactory.decodeStream(inputStream);

    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  public static void saveBitmapLocal(Context context, Bitmap bitmap, String name) {
    final File imageFile = getLocalImageFilePath(context, name);
    FileOutputStream fileOutputStream = null;
    try {

      fileOutputStream = new FileOutputStream(imageFile);

      if (bitmap != null) {
        // A null bitmap still creates the file, just with nothing written.
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, fileOutputStream);
      }

      fileOutputStream.close();

    } catch (Exception e) {
      e.printStackTrace();
      Timber.d(e.toString());
      // Closes the stream on the failure path too.
      try {
        if (fileOutputStream != null) {
          fileOutputStream.close();
        }
      } catch (IOException e1) {
        e1.printStackTrace();
      }
    }
  }

  /**
   * Unlike getLocalImageFilePath, this places the file in the nameDirectory subfolder of the
   * cache, creating only that last folder level if it is missing. Spaces become underscores, so
   * "my photo" maps to my_photo.png.
   */
  public static File getLocalImageFile(Context context, String name) {
    FileCache cache = new FileCache(context);
    File sd = cache.getCacheDir();
    File folder = new File(sd.getAbsolutePath() + File.separator + nameDirectory + File.separator);
    if (!folder.exists()) {
      folder.mkdir();
    }
    return new File(sd.getAbsolutePath() + File.separator + nameDirectory + File.separator + name.replaceAll(" ", "_") + ".png");
  }

  public static File getLocalImageFilePath(Context context, String name) {
    // Only builds the path in internal storage; nothing is created here.
    return new File(context.getFilesDir(), name.replaceAll(" ", "_") + ".png");
  }

  public static String getBrandLinkColorFromSetting(Context context) {
    String linkColor = "#007aff";
    String serverSetting = FileUtils.getStringPreference(context, "white_label_setting_server");
    String defaultSetting = FileUtils.getStringPreference(context, "white_label_setting_default_2");
    // A stored server setting takes precedence. The default setting is used only when no server
    // value exists.
    String value = serverSetting == null ? defaultSetting : serverSetting;
    Gson gson = new Gson();
    WhiteLabelSettingResponse res = null;
    try {
      // When neither key is stored, the value is null and Gson returns null; malformed JSON
      // throws. Both cases end in the default color.
      res = gson.fromJson(value, WhiteLabelSettingResponse.class);
    } catch (Exception e) {
      return linkColor;
    }
    if (res != null) {
      linkColor = (res.branding_colors_link_color == null) ? "#007aff" : res.branding_colors_link_color;
    }
    return linkColor;
  }

  private static String humanReadableByteCount(long bytes, boolean si) {
    int unit = si ? 1000 : 1024;
    // Counts below one unit are printed as plain bytes.
    if (bytes < unit) return bytes + " B";
    int exp = (int) (Math.log(bytes) / Math.log(unit));
    // exp picks the prefix. For example, 1,500,000 with si gives exp 2, prefix M and "1.5 MB";
    // 2048 without si gives exp 1, prefix Ki and "2.0 KiB".
    String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
    return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
  }

  public static void setStringPreference(Context context, String key, String value) {
    // All preferences share the "ENVIRONMENT" file.
    SharedPreferences pref = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.putString(key, value);
    // apply writes to disk asynchronously, but the in-memory value is updated at once, so an
    // immediate getStringPreference sees it.
    editor.apply();
  }

  public static String getStringPreference(Context context, String key) {
    SharedPreferences pref = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
    // Returns null when the key is absent.
    return pref.getString(key, null);
  }

  public static void deleteKeyPreference(Context context, String key) {
    SharedPreferences pref = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
    // Removing a key that is not stored leaves the file unchanged.
    pref.edit().remove(key).apply();
  }

  public static String getCurrentLanguageCode(Context context) {
    SharedPreferences pref = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
    // Defaults to "en" until setCurrentLanguageCode has stored a value.
    return pref.getString("current_language_code", "en");
  }

  public static void setCurrentLanguageCode(Context context, String language) {
    SharedPreferences pref = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.putString("current_language_code", language);
    editor.apply();
  }

  public static String getCurrentLanguagName(Context context) {
    SharedPreferences pref = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
    return pref.getString("current_language_name", "English");
  }

  public static void setCurrentLanguageName(Context context, String language) {
    SharedPreferences pref = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.putString("current_language_name", language);
    editor.apply();
  }

  public static void clearIntent(Intent intent) {
    if (intent != null) {
      // Component and flags are left as they are; only data, action, type and extras are cleared.
      intent.setData(null);
      intent.setAction(null);
      intent.setType(null);
      if (intent.getExtras() != null) {
        for (String key : intent.getExtras().keySet()) {
          intent.removeExtra(key);
        }
      }
    }
  }

  public static String readFileFromAssets(Context context, String file) {
    StringBuilder buf = new StringBuilder();
    try {
      InputStream json = context.getAssets().open(file);
      BufferedReader in =
          new BufferedReader(new InputStreamReader(json, "UTF-8"));
      String str;

      while ((str = in.readLine()) != null) {
        // Lines are joined without their line breaks. On IOException, the text read so far is
        // returned, which may be empty.
        buf.append(str);
      }

      in.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return buf.toString();
  }

  public static void copyAssets(Context mContext) {
    AssetManager assetManager = mContext.getAssets();
    try {
      assetManager.list("");
    } catch (IOException e) {
      Log.e("tag", "Failed to get asset file list.", e);
    }
    InputStream in = null;
    OutputStream out = null;
    // Copies this one asset to the root of external storage, replacing any existing
    // whitelabel.json there.
    String path = "whitelabel/whitelabel.json";
    try {
      in = assetManager.open(path);
      File outFile = new File(Environment.getExternalStorageDirectory(), File.separator + "whitelabel.json");
      out = new FileOutputStream(outFile);
      copyFile(in, out);
      in.close();
      in = null;
      out.flush();
      out.close();
      out = null;
    } catch (IOException e) {
      Log.e("tag", "Failed to copy asset file: " + path, e);
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {

        }
      }
      if (out != null) {
        try {
          out.flush();
          out.close();
        } catch (IOException e) {

        }
      }
    }
  }

  /**
   * Copies in 1024-byte chunks until end of stream. Neither stream is closed here, so the caller
   * owns both.
   */
  public static void copyFile(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[1024];
    int read;
    while ((read = in.read(buffer)) != -1) {
      out.write(buffer, 0, read);
    }
  }

  /**
   * Only the three pure rotations map to degrees. Every other value, mirrored orientations
   * included, maps to 0.
   */
  private static int exifToDegrees(int exifOrientation) {
    if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
      return 90;
    } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
      return 180;
    } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
      return 270;
    }
    return 0;
  }
}
