/*
 * Builds the app-update alert from its arguments and passes each button tap to an
 * UpdateDialogListener. DialogFactory.showUpdateDialog creates it through newInstance with a
 * listener. An instance that the framework recreates falls back to its host activity as the
 * listener.
 */
package com.belredex.allysian.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.belredex.allysian.R;

/**
 * The app-update notice. A required update offers only the store and closing the app; an optional
 * one can also be skipped.
 */
public class CheckedUpdateDialog extends DialogFragment {

    static final String TAG = "CheckedUpdateDialog";

    public interface UpdateDialogListener {
        void goToGooglePlay();

        void close();

        void ignore();
    }

    /**
     * Held only in memory, not in the arguments, so it is lost when the framework recreates the
     * fragment.
     */
    private UpdateDialogListener listener;

    static CheckedUpdateDialog newInstance(Bundle args, UpdateDialogListener listener) {
        CheckedUpdateDialog dialog = new CheckedUpdateDialog();
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments an empty bundle is used, which gives an optional update with an empty
        // version text.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // A recreated fragment comes from the no-argument constructor with listener null, so the
        // host activity is used when it implements the interface.
        if (listener == null && getActivity() instanceof UpdateDialogListener) {
            listener = (UpdateDialogListener) getActivity();
        }
        boolean required = args.getBoolean("required_update", false);
        String version = args.getString("current_version", "");
        // Back presses and outside taps don't close the notice, so the user has to pick one of the
        // two buttons.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_update)
                .setMessage(getString(required ? R.string.dialog_message_update_required : R.string.dialog_message_update_available, version))
                .setPositiveButton(R.string.dialog_btn_update, (d, w) -> {
                    if (listener != null) listener.goToGooglePlay();
                });
        // Required: Update and Close app, the second calling close. Optional: Update and Later,
        // the second calling ignore.
        if (required) {
            builder.setNegativeButton(R.string.dialog_btn_close_app, (d, w) -> {
                if (listener != null) listener.close();
            });
        } else {
            builder.setNegativeButton(R.string.dialog_btn_later, (d, w) -> {
                if (listener != null) listener.ignore();
            });
        }
        return builder.create();
    }
}
