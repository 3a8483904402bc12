/*
 * Immutable holder of the welcome screen's white-label values, filled through
 * WelcomeScreenModelBuilder; any value the builder was not given stays null.
 */
package com.belredex.allysian.ui.welcome;

/**
 * White-label look of the welcome screen: background and logo images (S3 path and name), the
 * colour of the login button, and the welcome message (html, its css, colour and vertical position).
 */
public class WelcomeScreenModel {
    /**
     * A colour string that WelcomeActivity parses with Color.parseColor, for example "#00c853".
     */
    private final String backgroundButton;
    /**
     * Each image is addressed by a path and a name, and WelcomeActivity loads it only when the
     * name is non-empty.
     */
    private final String pathBackground1Image;
    private final String nameBackground1Image;
    private final String pathBackground2Image;
    private final String nameBackground2Image;
    private final String pathLogoImage;
    private final String nameLogoImage;
    private final String welcomeMessagePosition;
    private final String css;
    /**
     * Markup that Html.fromHtml renders into the message text view.
     */
    private final String html;
    /**
     * Text colour of the message, in the same format as the button colour.
     */
    private final String colorMessage;

    /**
     * All eleven arguments are Strings passed by position, so two swapped values would still
     * compile; the builder keeps that order in one place.
     */
    WelcomeScreenModel(String backgroundButton, String pathBackground1Image, String nameBackground1Image,
                       String pathBackground2Image, String nameBackground2Image, String pathLogoImage,
                       String nameLogoImage, String welcomeMessagePosition, String css, String html,
                       String colorMessage) {
        this.backgroundButton = backgroundButton;
        this.pathBackground1Image = pathBackground1Image;
        this.nameBackground1Image = nameBackground1Image;
        this.pathBackground2Image = pathBackground2Image;
        this.nameBackground2Image = nameBackground2Image;
        this.pathLogoImage = pathLogoImage;
        this.nameLogoImage = nameLogoImage;
        this.welcomeMessagePosition = welcomeMessagePosition;
        this.css = css;
        this.html = html;
        this.colorMessage = colorMessage;
    }

    public String getBackgroundButton() {
        return backgroundButton;
    }

    public String getPathBackground1Image() {
        return pathBackground1Image;
    }

    public String getNameBackground1Image() {
        return nameBackground1Image;
    }

    public String getPathLogoImage() {
        return pathLogoImage;
    }

    public String getNameLogoImage() {
        return nameLogoImage;
    }

    /**
     * "top", "bottom" or else centred.
     */
    public String getWelcomeMessagePosition() {
        return welcomeMessagePosition;
    }

    public String getHtml() {
        return html;
    }

    public String getColorMessage() {
        return colorMessage;
    }
}
