package ul.helpers.imagepicker.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's folder for camera captures, resized uploads and downloaded files, inside the app's
 * cache directory.
 */
public class FileCache {

    private final File cacheDir;

    public FileCache(Context context) {
        cacheDir = new File(context.getCacheDir(), "media");
        mkdir();
    }

    /** Creates the folder if it is missing; returns whether it exists afterwards. */
    public boolean mkdir() {
        return cacheDir.isDirectory() || cacheDir.mkdirs();
    }

    /** The folder, created again if something removed it. */
    public File getCacheDir() {
        mkdir();
        return cacheDir;
    }
}
