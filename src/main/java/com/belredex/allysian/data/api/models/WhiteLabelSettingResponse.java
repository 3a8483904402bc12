/*
 * Carries a white-label configuration payload as a passive data holder. It has no methods, only
 * public fields and nested types that give the shape of the JSON objects those fields point at.
 * When Gson maps a response into it with its default naming, each field takes the value at the
 * JSON key equal to its name, except the two fields that carry @SerializedName. Nested JSON
 * objects become instances of the nested types. Nothing is validated or defaulted here, so readers
 * must expect null references and zero or false primitives wherever a key is absent.
 */
package com.belredex.allysian.data.api.models;

import com.google.gson.annotations.SerializedName;
import com.belredex.allysian.data.api.models.rankings.RankingSettings;

import java.util.List;

/**
 * Fields and nested types are interleaved, but declaration order has no effect on parsing because
 * keys are matched by name, not by position.
 */
public class WhiteLabelSettingResponse {
    /**
     * These text fields accept a JSON string as is. A JSON number or boolean is turned into its
     * text, so 42 is stored as "42". A missing key or JSON null leaves null, and an object or
     * array under the key makes Gson's parse fail.
     */
    public String altazo_app_key;
    public String altazo_app_private_token;
    public String altazo_app_rest_key;
    public String applozic_api_key;
    public String technical_branch_metrics_serect_key;
    /**
     * This key is read as an object with the BrandingClientName shape, so a bare string under
     * branding_client_name makes the parse fail rather than leaving null.
     */
    public BrandingClientName branding_client_name;

    /**
     * Shape used for keyed settings: key and value are kept as text, platform and order as ints,
     * and two flags. No conversion happens, so numeric or boolean settings reach callers as
     * strings.
     */
    public class TechnicalOtherCognitoPoolId {
        public int id;
        public String key;
        public String title;
        public String value;
        /**
         * platform and order are primitives, so a missing key or a JSON null leaves 0, and a
         * stored 0 cannot be told apart from an absent value. A quoted number such as "2" still
         * reads as 2, while "abc" or 2.5 makes the parse fail.
         */
        public int platform;
        public int order;
        /**
         * Flags default to false when the key is absent or null, so an entry without active reads
         * as inactive. Gson also reads a quoted "true" as true and any other string as false.
         */
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Same eight fields as TechnicalOtherCognitoPoolId but a distinct type, so values of the two
     * cannot be assigned to each other without copying.
     */
    public class TechnicalOtherCognitoRoleUnauth {
        public int id;
        public String key;
        public String title;
        public String value;
        public int platform;
        public int order;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Same keyed-setting layout again, kept as its own type, so changes to one of these shapes do
     * not carry over to the others.
     */
    public class TechnicalOtherCognitoRoleAuth {
        public int id;
        public String key;
        public String title;
        public String value;
        public int platform;
        public int order;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Keyed-setting layout whose value stays text; any interpretation of that text is left to the
     * caller.
     */
    public class TechnicalOtherS3BucketName {
        public int id;
        public String key;
        public String title;
        public String value;
        public int platform;
        public int order;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Last of the keyed-setting shapes in this group. Its id and order are ints, so non-numeric
     * JSON there makes the whole response fail to parse.
     */
    public class TechnicalOtherAwsAccountId {
        public int id;
        public String key;
        public String title;
        public String value;
        public int platform;
        public int order;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * The JSON key comes from the field name, home_screen_feature_activity, while the expected
     * object layout comes from HomeScreenFeatureRecognitionWall.
     */
    public HomeScreenFeatureRecognitionWall home_screen_feature_activity;
    /**
     * Plain text field; null when the key is missing.
     */
    public String actions_share_action_sms_msg;

    /**
     * Common asset-style shape: value, asset_name, asset_path and description are all text that is
     * stored unchanged, next to the usual order and flag metadata.
     */
    public class HomeScreenFeatureRecognitionWall {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    @SerializedName("ranking_setting")
    public RankingSettings rankingSettings;

    /**
     * Adds key and user_env text beside the usual metadata. Both are stored as given, with no
     * check against a known set of values.
     */
    public class HomeScreenFeatureWidgetType {
        public int id;
        public String title;
        public String value;
        public String key;
        public int order;
        public int platform;
        public boolean can_delete;
        public boolean active;
        public String description;
        public String user_env;
    }

    /**
     * The widget type arrives as plain text, so a JSON object under this key makes the parse fail.
     */
    public String home_screen_feature_widget_type;

    /**
     * Asset-style shape whose fields are all text or primitive metadata, with no nested objects.
     */
    public class SupportEmailSubject {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String description;
        public String asset_name;
        public String asset_path;
    }

    /**
     * Unlike most shapes here, linkto is a nested Linkto object rather than text, and it is null
     * when the response omits it.
     */
    public class SupportEmail {
        public int id;
        public String title;
        public String description;
        public String value;
        /**
         * Parsed with the Linkto shape; a plain string under linkto in this object makes the parse
         * fail.
         */
        public Linkto linkto;
        public int order;
        public int platform;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Declared static, so it needs no enclosing instance. It is shared by SupportEmail, both
     * navigation Item types and ActionsDashboardButtons.
     */
    public static class Linkto {
        public String title;
        public String value;
    }

    /**
     * Static like Linkto, but value is an int here: "value": 3 or "value": "3" both give 3, a
     * missing value gives 0, and a non-numeric string makes the parse fail.
     */
    public static class LinktoData {
        public String title;
        public String help_text;
        public int value;
    }

    /**
     * id is text in this shape, so a numeric id such as 7 is stored as the string "7", not
     * compared as a number.
     */
    private class ActionsShareMobileInviteDescription {
        public String id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * id is also text here, while most sibling shapes use an int id; code that reads ids across
     * shapes has to handle both kinds.
     */
    public class ActionsShareActionSmsMsg {
        public String id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style shape; the setting itself lives in value as text, so any numeric meaning has to
     * be parsed by the reader.
     */
    public class ActionsActionDashboardHeights {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Same asset-style layout; value is text, so a padding given as 12 in JSON arrives as "12".
     */
    public class ActionsActionDashboardButtonRowPadding {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style layout kept private to this class.
     */
    private class ActionsDashboardPercentRound {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * value is text, so callers compare strings to pick a case, and an unexpected string simply
     * matches nothing.
     */
    public class ActionsActionDashboardButtonAlignment {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style layout; value is stored unchanged as text.
     */
    public class ActionsActionDashboardLayout {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style layout; value text is carried as given, with no format check.
     */
    public class ActionsActionDashboardBackground {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style layout for the dashboard body entry.
     */
    public class ActionsDashboardButtonsBody {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * This is the only dashboard button shape that carries svg_color_mode, which is stored as text
     * next to value.
     */
    public class ActionsActionDashboardButtonMobileTextColor {
        public int id;
        public String title;
        public String value;
        public int platform;
        public int order;
        public String svg_color_mode;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Keyed-style layout without asset fields; value stays text.
     */
    public class ActionsActionDashboardButtonMobileIconColor {
        public int id;
        public String title;
        public String value;
        public int platform;
        public int order;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * value stays text even where it reads as a switch, so callers must convert strings such as
     * "true" themselves, because Gson does not coerce a String field.
     */
    public class ActionsActionDashboardButtonMobileRingEnabled {
        public int id;
        public String title;
        public String value;
        public int platform;
        public int order;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * value is text, so a width sent as 2 in JSON arrives as "2" and must be parsed before use.
     */
    public class ActionsActionDashboardButtonMobileRingWidth {
        public int id;
        public String title;
        public String value;
        public int platform;
        public int order;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Same minimal layout as the other ring settings, with value kept as text.
     */
    public class ActionsActionDashboardButtonMobileRingColor {
        public int id;
        public String title;
        public String value;
        public int platform;
        public int order;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * From here to the link colour, these settings are plain strings rather than objects. A number
     * becomes its text, and an object under any of these keys makes the parse fail.
     */
    public String support_email_subject;
    public String support_email;
    public String branding_colors_private_tags_color;
    public String branding_colors_smart_tags_color;
    public String branding_colors_private_tags_selected_color;
    public String branding_colors_smart_tags_selected_color;
    public String branding_colors_dark_brand_background_color;
    public String branding_colors_dark_main_color;

    /**
     * Asset-style layout kept as a separate type.
     */
    public class BrandingColorsSmartTagsSelectedColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Plain text; null when absent.
     */
    public String branding_colors_link_color;

    /**
     * Read as an object, so a bare string or boolean under this key makes the parse fail.
     */
    public DisableAbilityToChangeEmailAndPassword disable_ability_to_change_email_and_password;

    /**
     * All five fields are text, so value is not turned into a boolean; callers compare the string,
     * and an absent value is null, not false.
     */
    public class DisableAbilityToChangeEmailAndPassword {
        public String key;
        public String title;
        public String user_env;
        public String description;
        public String value;
    }

    /**
     * Object with the asset-style layout; null when the response omits the key.
     */
    public BrandingMobileSpecificAppIcon branding_mobile_specific_app_icon;

    public class BrandingMobileSpecificAppIcon {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style object; its value and asset paths are stored as text without checks.
     */
    public BrandingMobileSpecificLogo branding_mobile_specific_logo;

    public class BrandingMobileSpecificLogo {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style object for the top navigation variant, read the same way as the logo above.
     */
    public BrandingMobileSpecificLogoTopNav branding_mobile_specific_logo_top_nav;

    public class BrandingMobileSpecificLogoTopNav {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class BrandingColorsDarkMainColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class MainNavigationIconColorSelected {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout, field for field the same as the selected variant above.
     */
    private class MainNavigationIconColorNotSelected {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * These six settings are read as plain text, so an object under any of their keys makes the
     * parse fail. A missing key leaves null.
     */
    public String technical_other_aws_account_id;
    public String technical_other_cognito_pool_id;
    public String technical_other_cdn_url;
    public String technical_other_cognito_role_unauth;
    public String technical_other_cognito_role_auth;
    public String technical_other_s3_bucket_name;

    /**
     * Asset-style layout with value kept as text.
     */
    public class TechnicalOtherCdnUrl {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private type, but it is still the declared type of the public branding_client_name field, so
     * it shapes how that key is parsed.
     */
    private class BrandingClientName {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Object holding only a language string; any other keys inside the JSON object are skipped by
     * Gson.
     */
    public DefaultLanguage default_language;

    /**
     * A missing language key leaves null, so callers need their own fallback.
     */
    public class DefaultLanguage {
        public String language;
    }

    /**
     * Two text forms of one name. Either may be null when the JSON omits it, and neither is
     * derived from the other.
     */
    public class ExperienceName {
        public String singular;
        public String plural;
    }

    @SerializedName("experience_name")
    public ExperienceName experienceName;

    /**
     * Plain text; null when absent.
     */
    public String branding_colors_top_bar_background_color;

    /**
     * Private asset-style layout.
     */
    private class BrandingColorsTopBarBackgroundColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class BrandingColorsTopBarTextColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Same as the asset-style layout but without description, so a description key in the JSON is
     * ignored for this type.
     */
    private class BrandingColorsMainColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
    }

    /**
     * Private asset-style layout.
     */
    private class BrandingColorsWebPlusButtonColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style layout kept as a separate type.
     */
    public class BrandingColorsLinkColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style layout with text value.
     */
    public class BrandingColorsPrivateTagsColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style layout with text value.
     */
    public class BrandingColorsSmartTagsColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Here linkto is text, while SupportEmail reads linkto as a Linkto object, so the same JSON
     * key needs a different shape depending on the setting.
     */
    public class BrandingColorsDarkBrandBackgroundColor {
        public int id;
        public String title;
        public String value;
        public String linkto;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style layout with text value.
     */
    public class BrandingColorsPrivateTagsSelectedColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class BrandingWebSpecificLogo {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class BrandingWebSpecificFavicon {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout with text value.
     */
    private class TechnicalAppStoreAccountId {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout with text value.
     */
    private class TechnicalAppStoreGoogleId {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout with text value.
     */
    private class TechnicalBranchMetricsKey {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout with text value.
     */
    private class TechnicalBranchMetricsSerectKey {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout with text value.
     */
    private class TechnicalOtherCallbackScheme {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style layout, public unlike the other web login shapes below.
     */
    public class OnboardingWebLoginBgImage {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class OnboardingWebLoginButtonColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class OnboardingWebLoginLogo {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class OnboardingWebLoginBoxBgColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class OnboardingWebLoginOutboxTextColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Object field for the welcome logo; null when the key is missing, so screens reading it need
     * a fallback.
     */
    public OnboardingMobileScreenWelcomeLogo onboarding_mobile_screen_welcome_logo;

    public class OnboardingMobileScreenWelcomeLogo {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * First welcome background, read as an asset-style object.
     */
    public OnboardingMobileScreenWelcomeBg1 onboarding_mobile_screen_welcome_bg1;

    public class OnboardingMobileScreenWelcomeBg1 {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Second welcome background, a separate key and type from the first, so either can be present
     * without the other.
     */
    public OnboardingMobileScreenWelcomeBg2 onboarding_mobile_screen_welcome_bg2;

    public class OnboardingMobileScreenWelcomeBg2 {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style object; the colour comes through value as text.
     */
    public OnboardingMobileScreenWelcomeMsgColor onboarding_mobile_screen_welcome_msg_color;

    public class OnboardingMobileScreenWelcomeMsgColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * This shape has key and platform but no asset fields, so asset_name or asset_path keys in
     * this object are ignored.
     */
    public OnboardingMobileScreenLoginCloseFgColor onboarding_mobile_screen_login_close_fg_color;

    public class OnboardingMobileScreenLoginCloseFgColor {
        public int id;
        public String key;
        public String title;
        public String value;
        public int platform;
        public int order;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Private asset-style layout.
     */
    private class OnboardingMobileScreenWelcomeMsg {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style object that also carries a key field.
     */
    public OnboardingMobileScreenLoadingScreenImage onboarding_mobile_screen_loading_screen_image;

    /**
     * Combines key with the full asset-style fields, unlike most shapes that have one or the
     * other.
     */
    public class OnboardingMobileScreenLoadingScreenImage {
        public int id;
        public String key;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class OnboardingMobileScreenLoadingBgColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style object for the login background; null when absent.
     */
    public OnboardingMobileScreenLoginBgImage onboarding_mobile_screen_login_bg_image;

    public class OnboardingMobileScreenLoginBgImage {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private shape carrying value and css as separate text fields, with key and platform
     * metadata.
     */
    private class OnboardingMobileIntroScreenHtml {
        public int id;
        public String title;
        public String value;
        public String css;
        public int order;
        public String key;
        public int platform;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Object field; null when the response omits this key.
     */
    public OnboardingMobileMessageScreenHtml onboarding_mobile_message_screen_html;

    /**
     * value and css are raw text, and no check is made that they hold valid HTML or CSS.
     */
    public class OnboardingMobileMessageScreenHtml {
        public int id;
        public String title;
        public String value;
        public String css;
        public int order;
        public String key;
        public int platform;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Asset-style object; the alignment choice is in value as text, so callers match strings.
     */
    public OnboardingMobileScreenMsgScreenTextValign onboarding_mobile_screen_msg_screen_text_valign;

    public class OnboardingMobileScreenMsgScreenTextValign {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class OnboardingMobileScreenMsgScreenTextColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class OnboardingMobileScreenMsgScreenText {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Asset-style object; the colour is in value as text.
     */
    public OnboardingMobileScreenLoginButtonColor onboarding_mobile_screen_login_button_color;

    public class OnboardingMobileScreenLoginButtonColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * Private asset-style layout.
     */
    private class MainNavigationBottomBarBgColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String asset_name;
        public String asset_path;
        public String description;
    }

    /**
     * One shape serves three navigation colour keys: this one, the active variant and the bottom
     * bar background.
     */
    public MobileMainNavigationItemColor mobile_main_navigation_item_color;

    /**
     * Minimal keyed layout with platform; value holds the colour as text.
     */
    public class MobileMainNavigationItemColor {
        public int id;
        public String title;
        public String value;
        public int platform;
        public int order;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Same type as the field above but a separate key, so the two colours are parsed
     * independently.
     */
    public MobileMainNavigationItemColor mobile_main_navigation_item_color_active;

    /**
     * Reuses the navigation item colour shape for the bottom bar background key.
     */
    public MobileMainNavigationItemColor mobile_main_navigation_bottom_bar_bg_color;

    /**
     * Object field; null when absent.
     */
    public HomeScreenFeatureBadges home_screen_feature_badges;

    /**
     * No order, platform or flag fields here, so only the text fields are read and any flags in
     * the JSON are dropped.
     */
    public class HomeScreenFeatureBadges {
        public int id;
        public String title;
        public String value;
        public String key;
        public String description;
        public String user_env;
    }

    /**
     * Object field; if the key is missing this is null, not a default limit.
     */
    public ChatMaxParticipants chat_max_participants;

    /**
     * value is an int. "value": 10 and "value": "10" both give 10, a missing value gives 0, and
     * "ten" or 10.5 makes the parse fail.
     */
    public class ChatMaxParticipants {
        public int id;
        public String title;
        public int value;
        public String key;
        public int order;
        public int platform;
        public boolean can_delete;
        public boolean active;
        public String description;
        public String user_env;
    }

    /**
     * Object wrapping a list of feature items.
     */
    public HomeScreenFeature home_screen_feature;

    public class HomeScreenFeature {
        /**
         * Gson fills this with a list of Item. An empty JSON array gives an empty list, and a
         * missing key leaves null, so callers must check for both.
         */
        public List<Item> items;

        /**
         * Inner item of an inner class; it carries both status and value as text plus the usual
         * metadata.
         */
        public class Item {
            public int id;
            public String title;
            public String description;
            public String status;
            public String key;
            public String value;
            public String asset_path;
            public String asset_name;
            public int order;
            public int platform;
            public boolean can_delete;
            public boolean active;
        }

    }

    /**
     * Object wrapping the secondary navigation list.
     */
    public MobileSecondaryNavigation mobile_secondary_navigation;

    public class MobileSecondaryNavigation {
        /**
         * A missing items key leaves null, while [] gives an empty list; list order follows the
         * JSON array, not the order field.
         */
        public List<Item> items;

        /**
         * Holds the link three ways: linkto_url text, a Linkto object and value, together with
         * separate active and inactive icon paths.
         */
        public class Item {
            public int id;
            public String title;
            public String linkto_url;
            public String asset_path;
            public String asset_name;
            public int order;
            public String value;
            public int platform;
            public String svg_active_icon_path;
            public String svg_active_icon_name;
            public String png_active_icon_name;
            public String png_active_icon_path;
            public String png_icon_name;
            public String png_icon_path;
            public boolean can_delete;
            public boolean active;
            public Linkto linkto;
        }
    }

    /**
     * Object wrapping the main navigation list.
     */
    public MobileMainNavigation mobile_main_navigation;

    public class MobileMainNavigation {
        /**
         * List order follows the JSON array; sorting by order, if needed, is left to the reader.
         */
        public List<Item> items;

        /**
         * Same fields as the secondary navigation item plus key.
         */
        public class Item {
            public int id;
            public String key;
            public String title;
            public String linkto_url;
            public String asset_path;
            public String asset_name;
            public int order;
            public String value;
            public int platform;
            public String svg_active_icon_path;
            public String svg_active_icon_name;
            public String png_active_icon_name;
            public String png_active_icon_path;
            public String png_icon_name;
            public String png_icon_path;
            public boolean can_delete;
            public boolean active;
            public Linkto linkto;
        }
    }

    /**
     * Object field; null when the response omits it.
     */
    public HaveAbilityToStartChat have_ability_to_start_chat;

    /**
     * value is text, so whether the ability is on is decided by comparing strings, and null means
     * the key was absent.
     */
    public class HaveAbilityToStartChat {
        public String key;
        public String title;
        public String user_env;
        public String value;
    }

    /**
     * Object field; null when absent.
     */
    public HaveAbilityToAddContacts have_ability_to_add_contacts;

    /**
     * Same four text fields as the chat ability shape, as a separate type.
     */
    public class HaveAbilityToAddContacts {
        public String key;
        public String title;
        public String user_env;
        public String value;
    }

    /**
     * Read from key have_ability_to_start_livestream, which differs from the camel-case type name.
     */
    public HaveAbilityToStartLiveStream have_ability_to_start_livestream;

    /**
     * No title field here, but a nested LinktoData whose value is an int.
     */
    public class HaveAbilityToStartLiveStream {
        public String key;
        public String user_env;
        public String value;
        public LinktoData linkto_data;
    }

    /**
     * Object field; null when absent.
     */
    public HaveAbilityToStartLiveStreamAcrossPlanet have_ability_to_start_livestream_across_planet;

    /**
     * Three text fields only; value is not converted.
     */
    public class HaveAbilityToStartLiveStreamAcrossPlanet {
        public String key;
        public String user_env;
        public String value;
    }

    /**
     * Eight numbered button slots share one type, and each slot is its own key, so a missing slot
     * is simply null.
     */
    public ActionsDashboardButtons actions_dashboard_buttons_1;

    /**
     * Carries the link in three forms: a Linkto object, a LinktoData object with an int value, and
     * a plain linkto_url string. Any of them may be null.
     */
    public class ActionsDashboardButtons {
        public int id;
        public String title;
        public String value;
        public int platform;
        public int order;
        public boolean can_delete;
        public boolean active;
        public String png_icon_path;
        public String png_icon_name;
        public String asset_name;
        public String asset_path;
        public Linkto linkto;
        public LinktoData linkto_data;
        public String linkto_url;
    }

    /**
     * Slots 2 to 8 parse exactly like slot 1; nothing here enforces that the slots are filled in
     * sequence.
     */
    public ActionsDashboardButtons actions_dashboard_buttons_2;
    public ActionsDashboardButtons actions_dashboard_buttons_3;
    public ActionsDashboardButtons actions_dashboard_buttons_4;
    public ActionsDashboardButtons actions_dashboard_buttons_5;
    public ActionsDashboardButtons actions_dashboard_buttons_6;
    public ActionsDashboardButtons actions_dashboard_buttons_7;
    public ActionsDashboardButtons actions_dashboard_buttons_8;
    /**
     * The dashboard layout objects follow. Each is null when its key is missing.
     */
    public ActionsDashboardButtonsBody actions_dashboard_buttons_body;
    public ActionsActionDashboardHeights actions_action_dashboard_heights;
    /**
     * Private type used as the declared type of a public field; it still controls how the key is
     * parsed.
     */
    public ActionsActionDashboardTitle actions_action_dashboard_title;
    public ActionsActionDashboardButtonAlignment actions_action_dashboard_button_alignment;
    public ActionsActionDashboardButtonRowPadding actions_action_dashboard_button_row_padding;
    /**
     * Mobile button appearance settings, each an object whose value is text.
     */
    public ActionsActionDashboardButtonMobileTextColor actions_action_dashboard_button_mobile_text_color;
    public ActionsActionDashboardButtonMobileIconColor actions_action_dashboard_button_mobile_icon_color;
    public ActionsActionDashboardButtonMobileRingEnabled actions_action_dashboard_button_mobile_ring_enabled;
    public ActionsActionDashboardButtonMobileRingWidth actions_action_dashboard_button_mobile_ring_width;
    public ActionsActionDashboardButtonMobileRingColor actions_action_dashboard_button_mobile_ring_color;
    public ActionsActionDashboardBackground actions_action_dashboard_background;
    public ActionsActionDashboardLayout actions_action_dashboard_layout;

    /**
     * Minimal shape without asset or platform fields; any such keys in the JSON are ignored.
     */
    private class ActionsActionDashboardTitle {
        public int id;
        public String title;
        public String value;
        public int order;
        public boolean can_delete;
        public boolean active;
    }

    /**
     * Title and value text pair only.
     */
    public class ApplozicData {
        public String title;
        public String value;
    }
}
