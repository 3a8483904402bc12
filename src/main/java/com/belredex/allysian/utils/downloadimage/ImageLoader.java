package com.belredex.allysian.utils.downloadimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads images into a memory cache and a file cache (the app's cache folder "images") and
 * shows them in image views. An image view shows the last URL asked for it, even when an earlier
 * download finishes later.
 */
public class ImageLoader {

    private final LruCache<String, Bitmap> memoryCache;
    private final File cacheDir;
    private final Map<ImageView, String> requested = Collections.synchronizedMap(new WeakHashMap<>());
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ImageLoader(Context context) {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
        cacheDir = new File(context.getCacheDir(), "images");
        cacheDir.mkdirs();
    }

    /**
     * Shows the image at url in imageView, decoded near width x height pixels. radius rounds its
     * corners as a share of its smaller side (0.5 gives a circle); 0 or less keeps them square.
     */
    public void DisplayImage(String url, ImageView imageView, float radius, int width, int height) {
        DisplayImage(url, 0, imageView, radius, width, height);
    }

    /**
     * As above, showing the placeholder resource until the image is there.
     */
    public void DisplayImage(String url, int placeholder, ImageView imageView, float radius, int width, int height) {
        if (imageView == null) return;
        String key = url + "#" + radius + "#" + width + "x" + height;
        requested.put(imageView, key);
        Bitmap cached = url == null ? null : memoryCache.get(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        if (url == null || url.isEmpty()) return;
        executor.execute(() -> {
            Bitmap bitmap = load(url, radius, width, height);
            if (bitmap == null) return;
            memoryCache.put(key, bitmap);
            mainHandler.post(() -> {
                if (key.equals(requested.get(imageView))) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    /**
     * Loads the image at url (as DisplayImage does) and hands it, or null when it can't be had,
     * to the callback on the main thread instead of showing it.
     */
    public void DisplayImage(String url, ImageView imageView, float radius, int width, int height, Callback callback) {
        String key = url + "#" + radius + "#" + width + "x" + height;
        requested.put(imageView, key);
        Bitmap cached = url == null ? null : memoryCache.get(key);
        if (cached != null || url == null || url.isEmpty()) {
            callback.onLoaded(cached);
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = load(url, radius, width, height);
            if (bitmap != null) memoryCache.put(key, bitmap);
            mainHandler.post(() -> {
                if (key.equals(requested.get(imageView))) {
                    callback.onLoaded(bitmap);
                }
            });
        });
    }

    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }

    /**
     * Empties both caches.
     */
    public void clearCache() {
        memoryCache.evictAll();
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private Bitmap load(String url, float radius, int width, int height) {
        File file = new File(cacheDir, String.valueOf(url.hashCode()));
        try {
            if (!file.exists()) {
                download(url, file);
            }
            Bitmap bitmap = decode(file, width, height);
            if (bitmap != null && radius > 0) {
                bitmap = round(bitmap, radius);
            }
            return bitmap;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    private static void download(String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        File part = new File(file.getPath() + "." + Thread.currentThread().getId() + ".part");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(file)) {
            part.delete();
        }
    }

    private static Bitmap decode(File file, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int sample = 1;
        if (width > 0 && height > 0) {
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    private static Bitmap round(Bitmap source, float radius) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = Math.min(source.getWidth(), source.getHeight()) * Math.min(radius, 0.5f);
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), r, r, paint);
        return output;
    }
}
