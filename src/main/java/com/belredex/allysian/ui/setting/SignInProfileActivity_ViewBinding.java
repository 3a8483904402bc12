/*
 * Binds the password field and the cancel and OK buttons of the password check, routing taps to
 * onClickCancel and onClickOK through debouncing listeners. The two button views are kept
 * privately so unbind can detach their listeners; unbind also nulls the password field and can run
 * only once.
 */
package com.belredex.allysian.ui.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SignInProfileActivity_ViewBinding implements Unbinder {
    private SignInProfileActivity target;

    private View cancelView;
    private View okView;

    public SignInProfileActivity_ViewBinding(SignInProfileActivity target) {
        // Searching from the decor view requires setContentView to have run first; otherwise the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SignInProfileActivity_ViewBinding(final SignInProfileActivity target, View source) {
        this.target = target;

        View view;
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPasswordForSignIn, "field 'edtPassword'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_alert_sign_in, "method 'onClickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok_alert_sign_in, "method 'onClickOK'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOK();
            }
        });
    }

    @Override
    public void unbind() {
        SignInProfileActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPassword = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
