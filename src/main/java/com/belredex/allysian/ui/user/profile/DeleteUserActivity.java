/*
 * Shows a non-cancelable dialog whose title and message come from a UserSecurityMessage extra, and
 * closes the activity when the user presses the dialog's OK button. getCalling builds the intent
 * that carries the message. onCreate needs that extra to be present, since the dialog reads its
 * title and message from it directly.
 */
package com.belredex.allysian.ui.user.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.dialog.DeleteUserListener;

public class DeleteUserActivity extends AppCompatActivity {

    private static final String PARAM_NAME = "name";

    public static Intent getCalling(Context context, UserSecurityMessage message) {
        Intent intent = new Intent(context, DeleteUserActivity.class);
        // The message is stored under the "name" key, which onCreate reads back with
        // getParcelableExtra.
        intent.putExtra(PARAM_NAME, message);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSecurityMessage message = getIntent().getParcelableExtra(PARAM_NAME);
        userSecurityDialog(message, new DeleteUserListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    private void userSecurityDialog(UserSecurityMessage userSecurityMessage, DeleteUserListener listener) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the custom layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_deleted_user);
        // The dialog is not cancelable, so back presses and outside taps leave it open. Within
        // this class, only the OK button's handler dismisses it and finishes the activity.
        dialog.setCancelable(false);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_deleted_user_title);
        title.setText(userSecurityMessage.getTitle());
        TextView message = (TextView) dialog.findViewById(R.id.dialog_deleted_user_message);
        message.setText(userSecurityMessage.getMessage());
        final View ok = dialog.findViewById(R.id.dialog_deleted_user_ok_button);
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick();
        });
        dialog.show();
    }
}
