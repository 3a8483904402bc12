package com.belredex.allysian.utils;

import android.content.Context;
import android.content.Intent;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

/**
 * Shares the app: an app link that names the user as referrer goes to the chooser.
 */
public class ShareUtils {

    public interface OnSharedListener {
        void onShared();
    }

    private final Context context;

    public ShareUtils(Context context) {
        this.context = context;
    }

    /**
     * An app link with this title that names the user as referrer.
     */
    public static BranchUniversalObject appLink(UserDBEntity user, String title) {
        return new BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setTitle(title)
                .addContentMetadata("refer", user.user_id)
                .addContentMetadata("refer_first_name", user.first_name)
                .addContentMetadata("refer_last_name", user.last_name)
                .addContentMetadata("refer_image_name", user.image_name)
                .addContentMetadata("refer_image_path", user.image_path);
    }

    /**
     * The listener hears of the share once the link is made and the chooser opens; without a
     * signed-in user or a link nothing is shared.
     */
    public void shareTheApp(OnSharedListener listener) {
        UserDBEntity user = UserDBEntity.get();
        if (user == null) return;
        String appName = context.getString(R.string.app_name);
        BranchUniversalObject branchObject = appLink(user, appName)
                // read by the splash of whoever installs from the link: it counts the download
                .addContentMetadata("refer_id", user.user_id);
        branchObject.generateShortUrl(context, new LinkProperties(), (url, error) -> {
            if (error != null) return;
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_message, appName, url));
            Intent chooser = Intent.createChooser(send, context.getString(R.string.share_app_title));
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
            if (listener != null) listener.onShared();
        });
    }
}
