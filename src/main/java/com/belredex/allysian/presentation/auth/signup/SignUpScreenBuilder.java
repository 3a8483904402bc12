/*
 * Collects the six white-label values of the sign-up screen one setter at a time and then creates
 * a SignUpScreen. Each setter returns the builder, so calls can be chained in any order. A later
 * call replaces the earlier value, and any value never set stays null.
 */
package com.belredex.allysian.presentation.auth.signup;

public class SignUpScreenBuilder {
    private String closeButtonColor;
    private String loginButtonColor;
    private String nameSpecificLogo;
    private String pathSpecificLogo;
    private String nameBackground;
    private String pathBackground;

    public SignUpScreenBuilder setCloseButtonColor(String closeButtonColor) {
        this.closeButtonColor = closeButtonColor;
        return this;
    }

    public SignUpScreenBuilder setLoginButtonColor(String loginButtonColor) {
        this.loginButtonColor = loginButtonColor;
        return this;
    }

    public SignUpScreenBuilder setNameSpecificLogo(String nameSpecificLogo) {
        this.nameSpecificLogo = nameSpecificLogo;
        return this;
    }

    public SignUpScreenBuilder setPathSpecificLogo(String pathSpecificLogo) {
        this.pathSpecificLogo = pathSpecificLogo;
        return this;
    }

    public SignUpScreenBuilder setNameBackground(String nameBackground) {
        this.nameBackground = nameBackground;
        return this;
    }

    public SignUpScreenBuilder setPathBackground(String pathBackground) {
        this.pathBackground = pathBackground;
        return this;
    }

    /**
     * Each call makes a new SignUpScreen from the current values, so the builder can be changed
     * and used again without touching screens it made earlier.
     */
    public SignUpScreen createSignUpScreen() {
        return new SignUpScreen(closeButtonColor, loginButtonColor, nameSpecificLogo, pathSpecificLogo,
                nameBackground, pathBackground);
    }
}
