/*
 * Downloads a secondary-navigation item's icons and hands a finished drawable to a subclass. The
 * constructor fetches the normal icon with OkHttp and saves it locally. When that succeeds, it
 * fetches the active icon, saves that too, and joins both through UIUtils.getDrawable. The result
 * is tinted white, sized to navigation_img_height and passed to onResponseDrawable on the UI
 * thread. Both downloads run one after another, and the normal icon's drawable is carried into the
 * second request.
 */
package com.belredex.allysian.ui.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SimpleCallBack;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

abstract class DownloadBitmap {
    private Context context;
    private OkHttpClient client;

    /**
     * The download starts inside the constructor. If the normal icon path or name is empty,
     * nothing is requested and onResponseDrawable is never called.
     */
    public DownloadBitmap(Context context, WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
        this.context = context;
        // Each instance creates its own OkHttpClient, used for both the normal and the active
        // request.
        client = new OkHttpClient();
        if (!TextUtils.isEmpty(item.png_icon_path) && !TextUtils.isEmpty(item.png_icon_name)) {
            Uri uri = AWSUtils.getUri(item.png_icon_path, item.png_icon_name);
            initDownload(uri, null, item, true);
        }

    }
    /**
     * isNormalIcon is true on the first pass, for the normal icon. It is false on the second pass
     * for the active icon, with drawableNormal carried over from the first pass.
     */
    private void initDownload(Uri uri, Drawable drawableNormal, WhiteLabelSettingResponse.MobileSecondaryNavigation.Item data, boolean isNormalIcon) {
        Request request = new Request.Builder()
                .url(uri.toString())
                .build();
        // enqueue runs the request asynchronously, so onResponse runs on an OkHttp worker thread
        // rather than the main thread.
        client.newCall(request)
                .enqueue(new SimpleCallBack(){
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        super.onResponse(call, response);
                        // The whole body stream is decoded into one Bitmap by FileUtils.getBitmap.
                        InputStream inputStream = response.body().byteStream();
                        Bitmap mIcon = FileUtils.getBitmap(inputStream);
                        BitmapDrawable managedBitMapDrawable = new BitmapDrawable(context.getResources(), mIcon) ;
                        // The first pass handles only the normal icon. Its drawable is not
                        // delivered yet and is passed into the second request.
                        if(isNormalIcon) {
                            if(getTitleSecondNavigationList(data) != null) {
                                // The bitmap is saved under its icon name without the extension,
                                // for example "home.png" is saved as "home".
                                FileUtils.saveBitmapLocal(context, mIcon, getTitleSecondNavigationList(data));
                            }
                            // Normal icon is ready; fetch the active one to combine both
                            if(!TextUtils.isEmpty(data.png_active_icon_path) && !TextUtils.isEmpty(data.png_active_icon_name)) {
                                Uri mUri = AWSUtils.getUri(data.png_active_icon_path, data.png_active_icon_name);
                                initDownload(mUri, managedBitMapDrawable, data, false);
                            }
                        } else {
                            // The second pass needs the normal drawable from the first pass, and
                            // returns without delivering anything if it is missing.
                            if(drawableNormal == null) return;
                            if(getTitleSecondActiveNavigationList(data) != null) {
                                FileUtils.saveBitmapLocal(context, mIcon, getTitleSecondActiveNavigationList(data));
                            }
                            // The normal and active drawables go together into
                            // UIUtils.getDrawable, and the tint and bounds below apply to the
                            // drawable it returns.
                            Drawable managedDrawable = UIUtils.getDrawable(drawableNormal, managedBitMapDrawable);
                            // SRC_ATOP paints white only where the icon has pixels, so transparent
                            // areas stay transparent.
                            managedDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                            final int imageHeight = context.getResources().getDimensionPixelSize(R.dimen.navigation_img_height);
                            // The bounds form a square whose side is the navigation_img_height
                            // dimension in pixels. A Drawable is drawn at its bounds, which stay
                            // empty unless set.
                            managedDrawable.setBounds(0, 0, imageHeight, imageHeight);
                            ((Activity)context).runOnUiThread(() -> onResponseDrawable(managedDrawable));
                        }
                    }
                });
    }
    /**
     * Returns the normal icon name cut at its first dot, for example "icon.v2.png" gives "icon".
     * If the name is empty it falls back to the title, and returns null if both are empty.
     */
    private String getTitleSecondNavigationList(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item data) {
        if(data == null) return null;
        if(!TextUtils.isEmpty(data.png_icon_name)) {
            return data.png_icon_name.indexOf(".") < 0 ? data.png_icon_name : data.png_icon_name.substring(0, data.png_icon_name.indexOf("."));
        } else if(!TextUtils.isEmpty(data.title)) {
            return data.title;
        }
        return null;
    }

    /**
     * Same rule as for the normal icon, but applied to the active icon name, with the title as
     * fallback.
     */
    private String getTitleSecondActiveNavigationList(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item data) {
        if(data == null) return null;
        if(!TextUtils.isEmpty(data.png_active_icon_name)) {
            return data.png_active_icon_name.indexOf(".") < 0 ? data.png_active_icon_name : data.png_active_icon_name.substring(0, data.png_active_icon_name.indexOf("."));
        } else if(!TextUtils.isEmpty(data.title)) {
            return data.title;
        }
        return null;
    }
    /**
     * Called once, on the main thread, with the tinted and sized drawable after both downloads
     * succeed.
     */
    public abstract void onResponseDrawable(Drawable drawable);
}
