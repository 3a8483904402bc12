/*
 * Collects the welcome screen's values one setter at a time and hands them to WelcomeScreenModel
 * in the order its constructor expects. Every setter returns the builder, so calls chain, and a
 * value that is never set stays null in the model. Each createWelcomeScreenModel call copies the
 * current values into a new immutable model, so setting a value later does not change a model
 * already built.
 */
package com.belredex.allysian.ui.welcome;

public class WelcomeScreenModelBuilder {
    private String backgroundButton;
    private String pathBackground1Image;
    private String nameBackground1Image;
    private String pathBackground2Image;
    private String nameBackground2Image;
    private String pathLogoImage;
    private String nameLogoImage;
    private String welcomeMessagePosition;
    private String css;
    private String html;
    private String colorMessage;

    /**
     * Stores the login button's background colour string.
     */
    public WelcomeScreenModelBuilder setBackgroundButtom(String backgroundButton) {
        this.backgroundButton = backgroundButton;
        return this;
    }

    public WelcomeScreenModelBuilder setPathBackground1Image(String pathBackground1Image) {
        this.pathBackground1Image = pathBackground1Image;
        return this;
    }

    public WelcomeScreenModelBuilder setNameBackground1Image(String nameBackground1Image) {
        this.nameBackground1Image = nameBackground1Image;
        return this;
    }

    public WelcomeScreenModelBuilder setPathBackground2Image(String pathBackground2Image) {
        this.pathBackground2Image = pathBackground2Image;
        return this;
    }

    public WelcomeScreenModelBuilder setNameBackground2Image(String nameBackground2Image) {
        this.nameBackground2Image = nameBackground2Image;
        return this;
    }

    public WelcomeScreenModelBuilder setPathLogoImage(String pathLogoImage) {
        this.pathLogoImage = pathLogoImage;
        return this;
    }

    public WelcomeScreenModelBuilder setNameLogoImage(String nameLogoImage) {
        this.nameLogoImage = nameLogoImage;
        return this;
    }

    /**
     * WelcomeActivity acts only on "top" and "bottom"; any other value leaves the message where
     * the layout puts it.
     */
    public WelcomeScreenModelBuilder setWelcomeMessagePosition(String welcomeMessagePosition) {
        this.welcomeMessagePosition = welcomeMessagePosition;
        return this;
    }

    public WelcomeScreenModelBuilder setCss(String css) {
        this.css = css;
        return this;
    }

    public WelcomeScreenModelBuilder setHtml(String html) {
        this.html = html;
        return this;
    }

    public WelcomeScreenModelBuilder setColorMessage(String colorMessage) {
        this.colorMessage = colorMessage;
        return this;
    }

    /**
     * The arguments follow WelcomeScreenModel's field order; since all are Strings, a swap here
     * would compile and mislabel the values.
     */
    public WelcomeScreenModel createWelcomeScreenModel() {
        return new WelcomeScreenModel(backgroundButton, pathBackground1Image, nameBackground1Image,
                pathBackground2Image, nameBackground2Image, pathLogoImage, nameLogoImage,
                welcomeMessagePosition, css, html, colorMessage);
    }
}
