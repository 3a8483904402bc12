package com.belredex.allysian.ui.verification_email.presenter;

import com.belredex.allysian.ui.verification_email.IVerificationEmailView;

public interface IVerificationEmailPresenter {
    /**
     * Starts polling the verification state; setEmail and setType come first.
     */
    void bindView(IVerificationEmailView view);

    void setEmail(String email);

    void setType(String type);

    void resendEmail(String email);

    void deleteVerification();

    /**
     * Stops polling.
     */
    void destroy();
}
