package com.belredex.allysian.ui.verification_email;

/**
 * Passed by name in the "verification_type" extra.
 */
public enum VerificationType {
    NEW_USER_EMAIL_VERIFICATION,
    CHANGE_EMAIL_EMAIL_VERIFICATION
}
