/*
 * Streams a file as an upload body in 4096-byte chunks, posting progress, error and finish events
 * to the listener on the main looper. OkHttp calls writeTo to send the bytes. contentLength and
 * the percentage both read the file's length, and the media type depends only on the file's
 * extension.
 */
package com.belredex.allysian.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Upload body of a file that reports on the main thread how much of it has been sent.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 4096;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private final File file;
    private final UploadCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // Only a name ending in ".gif", in any case, gives image/gif; every other file is sent as
        // JPEG.
        return MediaType.parse(file.getName().toLowerCase().endsWith(".gif") ? "image/gif" : "image/jpeg");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long length = file.length();
        long sent = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        // -1 matches no real percentage, so the first chunk always posts an update.
        int lastPercent = -1;
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                // Multiplying before dividing keeps whole percentages in long arithmetic: 4096 of
                // 10000 bytes gives 409600 / 10000 = 40. A zero length skips the division.
                int percent = length == 0 ? 100 : (int) (100 * sent / length);
                // An update is posted only when the whole percentage changes, so there are at most
                // 101 posts however large the file is.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(() -> listener.onProgressUpdate(percent));
                }
            }
        } catch (IOException e) {
            handler.post(listener::onError);
            // The exception is rethrown so the call fails as well, and onFinish is not posted.
            throw e;
        }
        handler.post(listener::onFinish);
    }
}
