package com.belredex.allysian.ui.verification_email;

import com.belredex.allysian.ui.base.MvpView;

public interface IVerificationEmailView extends MvpView {
    /**
     * The address is confirmed (e-mail change).
     */
    void setResultVerify();

    /**
     * The pending e-mail change was withdrawn.
     */
    void deleteSuccess();

    void errorRequest();
}
