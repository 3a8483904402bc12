/*
 * Collects the six login-screen branding values one by one and hands them to the package-private
 * LoginScreenModel constructor; each setter returns the builder so calls can chain.
 */
package com.belredex.allysian.presentation.auth.login;

public class LoginScreenModelBuilder {
    /**
     * Fields never set stay null and pass into the model as null.
     */
    private String pathBackgroundImage;
    private String nameBackgroundImage;
    private String pathLogoImage;
    private String nameLogoImage;
    private String colorCloseButton;
    private String colorLoginButton;

    public LoginScreenModelBuilder setPathBackgroundImage(String pathBackgroundImage) {
        this.pathBackgroundImage = pathBackgroundImage;
        return this;
    }

    public LoginScreenModelBuilder setNameBackgroundImage(String nameBackgroundImage) {
        this.nameBackgroundImage = nameBackgroundImage;
        return this;
    }

    public LoginScreenModelBuilder setPathLogoImage(String pathLogoImage) {
        this.pathLogoImage = pathLogoImage;
        return this;
    }

    public LoginScreenModelBuilder setNameLogoImage(String nameLogoImage) {
        this.nameLogoImage = nameLogoImage;
        return this;
    }

    public LoginScreenModelBuilder setColorCloseButton(String colorCloseButton) {
        this.colorCloseButton = colorCloseButton;
        return this;
    }

    public LoginScreenModelBuilder setColorLoginButton(String colorLoginButton) {
        this.colorLoginButton = colorLoginButton;
        return this;
    }

    /**
     * Builds a new model from the current values on each call, in constructor order; the builder
     * stays usable, so further setters followed by another call give a second model without
     * touching the first.
     */
    public LoginScreenModel createLoginScreenModel() {
        return new LoginScreenModel(pathBackgroundImage, nameBackgroundImage, pathLogoImage, nameLogoImage,
                colorCloseButton, colorLoginButton);
    }
}
