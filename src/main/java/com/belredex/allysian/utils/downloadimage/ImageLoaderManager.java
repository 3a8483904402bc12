package com.belredex.allysian.utils.downloadimage;

import android.content.Context;

/**
 * Holds the app's one ImageLoader, created when the application starts.
 */
public class ImageLoaderManager {

    private static ImageLoaderManager instance;

    private final ImageLoader imageLoader;

    private ImageLoaderManager(Context context) {
        imageLoader = new ImageLoader(context.getApplicationContext());
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ImageLoaderManager(context);
        }
    }

    public static ImageLoaderManager getInstance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
