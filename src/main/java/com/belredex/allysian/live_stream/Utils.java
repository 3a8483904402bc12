package com.belredex.allysian.live_stream;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.belredex.allysian.R;

/**
 * Dialogs of the live stream screens: type 1 is the go-live form (title, privacy, orientation,
 * chat switches), any other type the message with OK and Cancel.
 */
public class Utils {

    private static Utils instance;

    public static Utils getInstance() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    /**
     * Sets the dialog's content for the type and lets it fade in and out; the caller looks up its
     * views and shows it.
     */
    public void openAnimatedDialog(Dialog dialog, Activity activity, byte type) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(type == 1 ? R.layout.dialog_live_stream_input : R.layout.dialog_live_stream_alert);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.LiveStreamDialogAnimation;
        }
    }
}
