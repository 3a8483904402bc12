/*
 * Immutable holder of the login screen's branding: every field is final and set once by the
 * package-private constructor, and the getters return the stored strings unchanged.
 */
package com.belredex.allysian.presentation.auth.login;

/**
 * White-label look of the login screen: background and logo images (S3 path and name) and the
 * colours of the close icon and the login button.
 */
public class LoginScreenModel {
    /**
     * Each image is given as a path plus a file name, kept apart here.
     */
    private final String pathBackgroundImage;
    private final String nameBackgroundImage;
    private final String pathLogoImage;
    private final String nameLogoImage;
    private final String colorCloseButton;
    private final String colorLoginButton;

    /**
     * Package-private: code outside this package gets instances through LoginScreenModelBuilder
     * rather than calling this directly. No argument is checked, so a null is stored as given.
     */
    LoginScreenModel(String pathBackgroundImage, String nameBackgroundImage, String pathLogoImage,
                     String nameLogoImage, String colorCloseButton, String colorLoginButton) {
        this.pathBackgroundImage = pathBackgroundImage;
        this.nameBackgroundImage = nameBackgroundImage;
        this.pathLogoImage = pathLogoImage;
        this.nameLogoImage = nameLogoImage;
        this.colorCloseButton = colorCloseButton;
        this.colorLoginButton = colorLoginButton;
    }

    public String getPathBackgroundImage() {
        return pathBackgroundImage;
    }

    public String getNameBackgroundImage() {
        return nameBackgroundImage;
    }

    public String getPathLogoImage() {
        return pathLogoImage;
    }

    public String getNameLogoImage() {
        return nameLogoImage;
    }

    public String getColorCloseButton() {
        return colorCloseButton;
    }

    public String getColorLoginButton() {
        return colorLoginButton;
    }
}
