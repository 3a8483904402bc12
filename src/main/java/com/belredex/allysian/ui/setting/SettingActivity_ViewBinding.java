/*
 * Wires up the settings screen. It assigns each view field of the target from the given hierarchy
 * and attaches one click listener per handler, each forwarding to a single activity method. A view
 * that has both a field and a handler is found once and then cast; a layout with only a handler is
 * kept just in a private field. unbind reverses both steps and drops the target, so it can run
 * only once, and afterwards the activity's view fields are null.
 */
package com.belredex.allysian.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Views kept so unbind can detach their listeners; the activity has no field for the language,
     * email, password and forgot-password ones.
     */
    private View ivBackSettingView;
    private View tvTermView;
    private View logSendView;
    private View debugInfoView;
    private View llChangeLanguageView;
    private View layoutSettingEmailView;
    private View tvForgotPasswordView;
    private View layoutSettingPasswordView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for each view that needs both a field and a listener.
        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing from the hierarchy or the view has another type.
        target.tvCurrentLanguage = Utils.findRequiredViewAsType(source, R.id.tvCurrentLanguage, "field 'tvCurrentLanguage'", AppCompatTextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmailSetting, "field 'tvEmail'", AppCompatTextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPasswordSetting, "field 'tvPassword'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ivBackSetting, "field 'ivBackSetting' and method 'onBack'");
        target.ivBackSetting = Utils.castView(view, R.id.ivBackSetting, "field 'ivBackSetting'", ImageView.class);
        ivBackSettingView = view;
        // The debouncing listener ignores further taps until the main thread runs the reset it
        // posts after a click, so a quick double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTerm, "field 'tvTerm' and method 'onTermClick'");
        target.tvTerm = Utils.castView(view, R.id.tvTerm, "field 'tvTerm'", AppCompatTextView.class);
        tvTermView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.log_send, "field 'logSend' and method 'logSendClick'");
        target.logSend = Utils.castView(view, R.id.log_send, "field 'logSend'", AppCompatButton.class);
        logSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logSendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.debug_info, "field 'debugInfo' and method 'infoClick'");
        target.debugInfo = Utils.castView(view, R.id.debug_info, "field 'debugInfo'", AppCompatButton.class);
        debugInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.infoClick();
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tvMessage1, "field 'tvMessage1'", AppCompatTextView.class);
        // The description names only the method, since no field is bound to this layout.
        view = Utils.findRequiredView(source, R.id.llChangeLanguage, "method 'onForwardChangeLanguage'");
        llChangeLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForwardChangeLanguage();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSettingEmail, "method 'onForwardChangeEmail'");
        layoutSettingEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForwardChangeEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotPassword'");
        tvForgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSettingPassword, "method 'onChangePassword'");
        layoutSettingPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePassword();
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentLanguage = null;
        target.tvEmail = null;
        target.tvPassword = null;
        target.ivBackSetting = null;
        target.tvTerm = null;
        target.logSend = null;
        target.debugInfo = null;
        target.llContent = null;
        target.tvMessage1 = null;

        // Listeners are removed as well as the fields nulled, so the views no longer reach the
        // activity through their click handlers.
        ivBackSettingView.setOnClickListener(null);
        ivBackSettingView = null;
        tvTermView.setOnClickListener(null);
        tvTermView = null;
        logSendView.setOnClickListener(null);
        logSendView = null;
        debugInfoView.setOnClickListener(null);
        debugInfoView = null;
        llChangeLanguageView.setOnClickListener(null);
        llChangeLanguageView = null;
        layoutSettingEmailView.setOnClickListener(null);
        layoutSettingEmailView = null;
        tvForgotPasswordView.setOnClickListener(null);
        tvForgotPasswordView = null;
        layoutSettingPasswordView.setOnClickListener(null);
        layoutSettingPasswordView = null;
    }
}
