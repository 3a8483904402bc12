/*
 * Immutable holder of the sign-up screen's white-label values: two colours and a name and path
 * each for the logo and the background. Every field is final and set once. The getters return the
 * values as they were passed in, null included.
 */
package com.belredex.allysian.presentation.auth.signup;

/**
 * White-label look of the sign-up screen: background and logo images (S3 path and name) and the
 * colours of the close icon and the sign-up button.
 */
public class SignUpScreen {
    /**
     * Colours are kept as strings; this class neither parses nor checks them.
     */
    private final String closeButtonColor;
    private final String loginButtonColor;
    private final String nameSpecificLogo;
    private final String pathSpecificLogo;
    private final String nameBackground;
    private final String pathBackground;

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * SignUpScreenBuilder.
     */
    SignUpScreen(String closeButtonColor, String loginButtonColor, String nameSpecificLogo,
                 String pathSpecificLogo, String nameBackground, String pathBackground) {
        this.closeButtonColor = closeButtonColor;
        this.loginButtonColor = loginButtonColor;
        this.nameSpecificLogo = nameSpecificLogo;
        this.pathSpecificLogo = pathSpecificLogo;
        this.nameBackground = nameBackground;
        this.pathBackground = pathBackground;
    }

    public String getCloseButtonColor() {
        return closeButtonColor;
    }

    public String getLoginButtonColor() {
        return loginButtonColor;
    }

    public String getNameSpecificLogo() {
        return nameSpecificLogo;
    }

    public String getPathSpecificLogo() {
        return pathSpecificLogo;
    }

    public String getNameBackground() {
        return nameBackground;
    }

    public String getPathBackground() {
        return pathBackground;
    }
}
