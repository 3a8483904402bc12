/*
 * Declares the data model for one application settings payload, deserialized by Gson from JSON
 * into nested plain field holders. Each top-level field of SettingResponse reads the JSON key with
 * the same name, or the key given by @SerializedName. That key's object is then filled into a
 * nested class whose public fields likewise match the inner keys. There is no logic, validation or
 * default handling here: reading code takes the raw strings, ints and booleans and interprets
 * them. Most nested types repeat one shape (id, title, value, order, active, can_delete, plus
 * optional asset and description fields), so a key's value type decides which shape must be used.
 */
package com.belredex.allysian.data.api.models;

import com.google.gson.annotations.SerializedName;
import com.belredex.allysian.data.api.models.rankings.RankingSettings;

import java.util.List;

/**
 * Holds one parsed settings payload with public, mutable fields and no constructor logic. A key
 * absent from the JSON leaves its reference field null, so every access needs a null check before
 * reaching into value or items.
 */
public class SettingResponse {


    @SerializedName("experience_name")
    public ExperienceName experienceName;
    /**
     * The key is ranking_setting (singular) while the field is plural. Removing the annotation
     * would make Gson look for a rankingSettings key instead and leave this null.
     */
    @SerializedName("ranking_setting")
    public RankingSettings rankingSettings;


    /**
     * Reads the key applozic_api_key into a two-field title/value holder. The string to use is in
     * value, and title is only a label.
     */
    public ApplozicData applozic_api_key;

    /**
     * Unlike most siblings, the nested linkto here is an object (Linkto), not a string. A string
     * at that position in the JSON would fail parsing.
     */
    public SupportEmail support_email;

    /**
     * The value of this setting is typed int, so the JSON value must be numeric. A non-numeric
     * string there makes Gson throw a JsonSyntaxException for the whole payload, not just this
     * field.
     */
    public ChatMaxParticipants chat_max_participants;

    public SupportEmailSubject support_email_subject;

    public DefaultLanguage default_language;

    /**
     * The widget type arrives as a free-form string in value. No enumeration is enforced here, so
     * unknown values pass through unchanged.
     */
    public HomeScreenFeatureWidgetType home_screen_feature_widget_type;

    /**
     * This key holds a wrapper object with an items array rather than a flat setting. The list is
     * null if items is missing, and empty if items is an empty array.
     */
    public HomeScreenFeature home_screen_feature;

    /**
     * Main navigation is a list of entries, each with its own order field. The list keeps JSON
     * array order, so any sorting by order has to be done by the reader.
     */
    public MobileMainNavigation mobile_main_navigation;

    public MobileSecondaryNavigation mobile_secondary_navigation;

    /**
     * The field is public but its type is private, so code outside SettingResponse cannot name the
     * type or reach title or value through it.
     */
    public ActionsActionDashboardTitle actions_action_dashboard_title;

    /**
     * Three color fields share the MobileMainNavigationItemColor shape because their JSON objects
     * have identical fields. Each field still reads its own key, taken from the field name: item
     * color, active item color, and bottom bar background color.
     */
    public MobileMainNavigationItemColor mobile_main_navigation_item_color;

    public MobileMainNavigationItemColor mobile_main_navigation_item_color_active;

    public MobileMainNavigationItemColor mobile_main_navigation_bottom_bar_bg_color;

    /**
     * svg_color_mode exists only on this text-color type. Other button color settings have no such
     * field, so the same key there would be ignored.
     */
    public ActionsActionDashboardButtonMobileTextColor actions_action_dashboard_button_mobile_text_color;

    public ActionsActionDashboardButtonMobileIconColor actions_action_dashboard_button_mobile_icon_color;

    /**
     * Ring color, enabled flag and width are all carried as strings in value. A reader must parse,
     * for example, "2" into a number or "true" into a flag itself.
     */
    public ActionsActionDashboardButtonMobileRingColor actions_action_dashboard_button_mobile_ring_color;

    public ActionsActionDashboardButtonMobileRingEnabled actions_action_dashboard_button_mobile_ring_enabled;

    public ActionsActionDashboardButtonMobileRingWidth actions_action_dashboard_button_mobile_ring_width;

    /**
     * Eight separate keys, actions_dashboard_buttons_1 through actions_dashboard_buttons_8, each
     * map to their own field of the same type. There is no array, so a ninth button key would need
     * a new field, and iterating them means listing all eight by hand.
     */
    public ActionsDashboardButtons actions_dashboard_buttons_1,actions_dashboard_buttons_2,actions_dashboard_buttons_3,actions_dashboard_buttons_4,
            actions_dashboard_buttons_5,actions_dashboard_buttons_6,actions_dashboard_buttons_7,actions_dashboard_buttons_8;

    /**
     * The three HaveAbility types carry key, user_env and value but no id, order, active or
     * can_delete. Any permission decision has to come from the value string.
     */
    public HaveAbilityToStartChat have_ability_to_start_chat;

    /**
     * Live-stream permission also carries linkto_data, a LinktoData object whose value is an int.
     * A non-numeric value there fails parsing.
     */
    public HaveAbilityToStartLiveStream have_ability_to_start_livestream;

    public HaveAbilityToStartLiveStreamAcrossPlanet have_ability_to_start_livestream_across_planet;

    /**
     * Here linkto is a plain string, not a Linkto object, so this color setting's JSON must send
     * it as text or null.
     */
    public BrandingColorsDarkBrandBackgroundColor branding_colors_dark_brand_background_color;

    /**
     * The SMS message setting keeps id as a String. Gson's string reading accepts a JSON number
     * too, so both a numeric and a text id load here.
     */
    public ActionsShareActionSmsMsg actions_share_action_sms_msg;

    public BrandingMobileSpecificLogo branding_mobile_specific_logo;

    public BrandingMobileSpecificAppIcon branding_mobile_specific_app_icon;

    /**
     * The type is private, so outside code cannot name it or read its members, even though the
     * field itself is public.
     */
    public BrandingColorsDarkMainColor branding_colors_dark_main_color;

    public HomeScreenFeatureBadges home_screen_feature_badges;

    public ActionsDashboardButtonsBody actions_dashboard_buttons_body;

    public OnboardingMobileScreenWelcomeBg1 onboarding_mobile_screen_welcome_bg1;

    public OnboardingMobileScreenWelcomeBg2 onboarding_mobile_screen_welcome_bg2;

    public OnboardingMobileScreenLoadingScreenImage onboarding_mobile_screen_loading_screen_image;

    public OnboardingMobileScreenWelcomeMsgColor onboarding_mobile_screen_welcome_msg_color;

    public OnboardingMobileScreenLoginBgImage onboarding_mobile_screen_login_bg_image;

    public OnboardingMobileScreenLoginButtonColor onboarding_mobile_screen_login_button_color;

    public OnboardingMobileScreenLoginCloseFgColor onboarding_mobile_screen_login_close_fg_color;

    public OnboardingMobileScreenWelcomeLogo onboarding_mobile_screen_welcome_logo;

    public BrandingColorsLinkColor branding_colors_link_color;

    /**
     * Dashboard heights arrive as a single string in value. Any split into several heights is left
     * to the reader.
     */
    public ActionsActionDashboardHeights actions_action_dashboard_heights;

    public BrandingColorsTopBarBackgroundColor branding_colors_top_bar_background_color;

    public HaveAbilityToAddContacts have_ability_to_add_contacts;

    public ActionsActionDashboardButtonRowPadding actions_action_dashboard_button_row_padding;

    /**
     * The message-screen HTML setting carries markup in value and styling in css as two separate
     * strings. A reader that renders it needs both.
     */
    public OnboardingMobileMessageScreenHtml onboarding_mobile_message_screen_html;

    public TechnicalOtherCdnUrl technical_other_cdn_url;

    public ActionsActionDashboardBackground actions_action_dashboard_background;

    /**
     * The field name, not the type name, sets the key. This reads home_screen_feature_activity,
     * even though its type is called HomeScreenFeatureRecognitionWall.
     */
    public HomeScreenFeatureRecognitionWall home_screen_feature_activity;

    /**
     * The technical settings hold identifiers and a CDN address as plain strings in value. Nothing
     * is checked or formatted here.
     */
    public TechnicalOtherAwsAccountId technical_other_aws_account_id;

    public ActionsActionDashboardLayout actions_action_dashboard_layout;

    public BrandingColorsPrivateTagsColor branding_colors_private_tags_color;

    public BrandingColorsPrivateTagsSelectedColor branding_colors_private_tags_selected_color;

    /**
     * Vertical alignment comes as a string in value. Matching it to a layout gravity is up to the
     * reader.
     */
    public OnboardingMobileScreenMsgScreenTextValign onboarding_mobile_screen_msg_screen_text_valign;

    public ActionsActionDashboardButtonAlignment actions_action_dashboard_button_alignment;

    public BrandingColorsSmartTagsColor branding_colors_smart_tags_color;

    public BrandingColorsSmartTagsSelectedColor branding_colors_smart_tags_selected_color;

    public TechnicalOtherS3BucketName technical_other_s3_bucket_name;

    public TechnicalOtherCognitoPoolId technical_other_cognito_pool_id;

    public TechnicalOtherCognitoRoleAuth technical_other_cognito_role_auth;

    public TechnicalOtherCognitoRoleUnauth technical_other_cognito_role_unauth;

    /**
     * Private type: only code inside SettingResponse can read the client name from this field.
     */
    public BrandingClientName branding_client_name;

    public BrandingMobileSpecificLogoTopNav branding_mobile_specific_logo_top_nav;

    /**
     * Private type behind a public field. The field name is used as the JSON key exactly as
     * spelled.
     */
    public TechnicalBranchMetricsSerectKey technical_branch_metrics_serect_key;

    /**
     * Minimal title/value pair. Any other keys in that JSON object are ignored on parsing.
     */
    public class ApplozicData {
        public String title;
        public String value;

    }

    /**
     * Holds two text forms of one name, singular and plural, so a reader can pick by count, for
     * example singular for 1 and plural for 0 or 2.
     */
    public class ExperienceName {
        public String singular;
        public String plural;

    }

    /**
     * Each SupportEmail is a non-static inner class, so constructing one by hand in Java needs an
     * enclosing SettingResponse instance, as in outer.new SupportEmail().
     */
    public class SupportEmail {
        public int id;
        public String title;
        public String description;
        public String value;
        public Linkto linkto;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * Static, so it has no enclosing instance and can be shared. SupportEmail, both navigation
     * Item types and ActionsDashboardButtons all use it for their nested linkto object.
     */
    public static class Linkto {
        public String title;
        public String value;

    }

    /**
     * The only flat setting whose value is an int, with key and user_env alongside it. The JSON
     * must supply a whole number here.
     */
    public class ChatMaxParticipants {
        public int id;
        public String key;
        public String title;
        public String user_env;
        public String description;
        public int value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * Shares the asset/description shape but has no platform field. A platform key in the JSON is
     * ignored.
     */
    public class SupportEmailSubject {
        public int id;
        public String title;
        public String asset_name;
        public String asset_path;
        public String description;

        public String value;
        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Carries just the language string. A null field means the key was absent, and an empty string
     * means it was present but blank.
     */
    public class DefaultLanguage {
        public String language;

    }

    /**
     * Includes key and user_env next to value, like ChatMaxParticipants, but keeps value as a
     * String.
     */
    public class HomeScreenFeatureWidgetType {
        public int id;
        public String key;
        public String title;
        public String user_env;
        public String description;
        public String value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * Wrapper that exists because the JSON nests the entries under items instead of sending the
     * array directly.
     */
    public class HomeScreenFeature {
        public List<Item> items;

        /**
         * Inner class of an inner class. Building one manually needs a HomeScreenFeature instance,
         * which in turn needs a SettingResponse. status is a free string, separate from the active
         * boolean.
         */
        public class Item {
            public int id;
            public String key;
            public String title;
            public String status;
            public String value;
            public int order;
            public int platform;
            public String asset_name;
            public String asset_path;
            public boolean active;
            public boolean can_delete;
            public String description;

        }

    }

    /**
     * Wrapper for the main navigation array. Each Item carries both a structured linkto object and
     * a separate linkto_url string.
     */
    public class MobileMainNavigation {
        public List<Item> items;

        /**
         * Icons come as name/path pairs per format: png_icon_* for the normal state, and
         * png_active_icon_* and svg_active_icon_* for the active state. Each comma-separated
         * declaration below still becomes its own key.
         */
        public class Item {
            public int id;
            public String key;
            public String title;
            public String value;
            public int order;
            public int platform;
            public Linkto linkto;
            public boolean active;
            public boolean can_delete;
            public String asset_name;
            public String asset_path;
            public String linkto_url;
            public String png_icon_name;
            public String png_icon_path;

            public String svg_active_icon_name,png_active_icon_name;
            public String svg_active_icon_path,png_active_icon_path;

        }

    }

    /**
     * Same idea as the main navigation wrapper, but its Item has no key field, and asset_path is
     * declared last. Field order has no effect on which JSON keys are read.
     */
    public class MobileSecondaryNavigation {
        public List<Item> items;

        /**
         * Each entry holds a Linkto object plus linkto_url. A reader can get a destination from
         * either one.
         */
        public class Item {
            public int id;
            public String title;
            public String value;
            public Linkto linkto;
            public int order;
            public int platform;
            public boolean active;
            public boolean can_delete;
            public String asset_name;
            public String linkto_url;
            public String png_icon_name;
            public String png_icon_path;

            public String svg_active_icon_name,png_active_icon_name;
            public String svg_active_icon_path,png_active_icon_path;
            public String asset_path;

        }

    }

    /**
     * Private type: outside code cannot reach id, title or value through
     * actions_action_dashboard_title.
     */
    private class ActionsActionDashboardTitle {
        public int id;
        public String title;
        public String value;
        public int order;

        public boolean active;
        public boolean can_delete;

    }

    public class ActionsActionDashboardButtonMobileTextColor {
        public int id;
        public String title;
        public String value;
        public String svg_color_mode;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    public class ActionsActionDashboardButtonMobileIconColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    public class ActionsActionDashboardButtonMobileRingColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * The enabled flag is a String, not a boolean. A JSON boolean is read as the text "true" or
     * "false", which the reader must compare itself.
     */
    public class ActionsActionDashboardButtonMobileRingEnabled {
        public int id;
        public String title;
        public String value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * Width comes as text in value. For example, "3" needs converting to a number before it can
     * size anything.
     */
    public class ActionsActionDashboardButtonMobileRingWidth {
        public int id;
        public String title;
        public String value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * One shape reused by three color fields. Changing it changes how all three keys parse.
     */
    public class MobileMainNavigationItemColor {
        public int id;
        public String title;
        public String value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * Each button carries a Linkto object, a LinktoData object and a linkto_url string.
     * png_icon_name and png_icon_path give its icon.
     */
    public class ActionsDashboardButtons {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String linkto_url;
        public String asset_path;

        public String png_icon_name;
        public String png_icon_path;

        public int order;
        public int platform;
        public Linkto linkto;
        public boolean active;
        public boolean can_delete;
        public LinktoData linkto_data;
    }

    /**
     * Permission to start a chat is a key/user_env/title/value record. The value string is the
     * setting itself.
     */
    public class HaveAbilityToStartChat {
        public String key;
        public String user_env;
        public String title;
        public String value;

    }

    /**
     * Has no title; help text and label come through linkto_data instead.
     */
    public class HaveAbilityToStartLiveStream {
        public String key;
        public String value;
        public LinktoData linkto_data;
        public String user_env;

    }

    /**
     * Static and shared by ActionsDashboardButtons and HaveAbilityToStartLiveStream. value is an
     * int, so the JSON must send a number there.
     */
    public static class LinktoData {
        public int value;
        public String title;
        public String help_text;
    }

    /**
     * Carries only key, user_env and value. Any other JSON fields are ignored.
     */
    public class HaveAbilityToStartLiveStreamAcrossPlanet {
        public String key;
        public String user_env;
        public String value;

    }

    /**
     * linkto here is a String. Sending a Linkto-style object for this key would fail parsing.
     */
    public class BrandingColorsDarkBrandBackgroundColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public String linkto;
        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * id is a String here, while most sibling types use int.
     */
    public class ActionsShareActionSmsMsg {
        public String id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Logo records carry the image location in asset_name and asset_path next to value. Which one
     * holds the usable image is up to the reader.
     */
    public class BrandingMobileSpecificLogo {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Identical in shape to BrandingMobileSpecificLogo but bound to its own key,
     * branding_mobile_specific_logo_top_nav.
     */
    public class BrandingMobileSpecificLogoTopNav {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * App icon setting with the same asset-bearing shape as the logos.
     */
    public class BrandingMobileSpecificAppIcon {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;
        public int order;
        public boolean active;
        public boolean can_delete;
    }

    private class ActionsShareMobileInviteDescription {
        public String id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;

        public String description;
        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Private type referenced by a public field, so only code inside SettingResponse can read its
     * members.
     */
    private class BrandingColorsDarkMainColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;
        public int order;
        public boolean active;
        public boolean can_delete;

    }

    private class BrandingColorsMainColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public int order;
        public boolean active;
        public boolean can_delete;

    }

    private class BrandingColorsWebPlusButtonColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class MainNavigationIconColorSelected {
        public int id;
        public String title;
        public String value;
        public String description;
        public String asset_name;
        public String asset_path;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class MainNavigationIconColorNotSelected {
        public int id;
        public String title;
        public String value;
        public String description;
        public String asset_name;
        public String asset_path;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class MainNavigationBottomBarBgColor {
        public int id;
        public String title;
        public String value;
        public String description;
        public String asset_name;
        public String asset_path;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Badge setting carries key, user_env and description but no order, active or can_delete
     * fields.
     */
    public class HomeScreenFeatureBadges {
        public int id;
        public String key;
        public String title;
        public String user_env;
        public String description;
        public String value;

    }

    /**
     * Private type: the client name in value is reachable only from inside SettingResponse.
     */
    private class BrandingClientName {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Dashboard body setting in the shared asset/description shape.
     */
    public class ActionsDashboardButtonsBody {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * The two welcome background settings, bg1 and bg2, are separate types with identical fields,
     * bound to their own keys.
     */
    public class OnboardingMobileScreenWelcomeBg1 {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    public class OnboardingMobileScreenWelcomeBg2 {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class ActionsDashboardPercentRound {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class OnboardingMobileScreenLoadingBgColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Unlike the other onboarding image types it also reads a key field.
     */
    public class OnboardingMobileScreenLoadingScreenImage {
        public int id;
        public String key;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class OnboardingMobileScreenWelcomeMsg {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Welcome logo image reference, in asset_name and asset_path, plus value.
     */
    public class OnboardingMobileScreenWelcomeLogo {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Color for the welcome message. Fields are declared with description before the asset fields,
     * which does not change parsing.
     */
    public class OnboardingMobileScreenWelcomeMsgColor {
        public int id;
        public String title;
        public String value;
        public String description;
        public String asset_name;
        public String asset_path;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Login button color kept as a string in value. Parsing it into a color is left to the reader.
     */
    public class OnboardingMobileScreenLoginButtonColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Login background image in the shared asset shape.
     */
    public class OnboardingMobileScreenLoginBgImage {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class OnboardingMobileScreenMsgScreenTextColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class OnboardingMobileScreenMsgScreenText {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Uses the key/platform shape with no asset or description fields. Asset keys sent for it are
     * ignored.
     */
    public class OnboardingMobileScreenLoginCloseFgColor {
        public int id;
        public String key;
        public String title;
        public String value;
        public int order;
        public int platform;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Alignment value for the message screen text, read as a plain string.
     */
    public class OnboardingMobileScreenMsgScreenTextValign {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Link color, with the color string in value.
     */
    public class BrandingColorsLinkColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class BrandingColorsTopBarTextColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Heights kept as a single string, so a reader splits or parses it as needed.
     */
    public class ActionsActionDashboardHeights {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Private type: the top bar background color is readable only inside SettingResponse.
     */
    private class BrandingColorsTopBarBackgroundColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * Permission to add contacts, with the same four-string shape as HaveAbilityToStartChat.
     */
    public class HaveAbilityToAddContacts {
        public String key;
        public String user_env;
        public String title;
        public String value;

    }

    /**
     * Row padding arrives as text. For example, "8" must be converted before use as a dimension.
     */
    public class ActionsActionDashboardButtonRowPadding {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class OnboardingMobileIntroScreenHtml {
        public int id;
        public String key;
        public String title;
        public String css;
        public String value;
        public int order;
        public int platform;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Holds HTML in value and styling in css. The key field is read alongside them.
     */
    public class OnboardingMobileMessageScreenHtml {
        public int id;
        public String key;
        public String title;
        public String css;
        public String value;
        public int order;
        public int platform;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Selected-state color for smart tags. Its unselected counterpart is
     * BrandingColorsSmartTagsColor.
     */
    public class BrandingColorsSmartTagsSelectedColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Dashboard background in the shared asset shape. An image or color may come through value or
     * the asset fields.
     */
    public class ActionsActionDashboardBackground {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * CDN address as a string in value, with no format check here.
     */
    public class TechnicalOtherCdnUrl {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class TechnicalOtherCallbackScheme {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class OnboardingWebLoginButtonColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class TechnicalBranchMetricsKey {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Private type: the value it holds is readable only inside SettingResponse.
     */
    private class TechnicalBranchMetricsSerectKey {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class OnboardingWebLoginLogo {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Public type, but no field of SettingResponse has this type, so Gson never fills it from this
     * payload.
     */
    public class OnboardingWebLoginBgImage {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class OnboardingWebLoginOutboxTextColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class OnboardingWebLoginBoxBgColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class BrandingWebSpecificLogo {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    private class BrandingWebSpecificFavicon {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Private-tag color. The selected-state variant is BrandingColorsPrivateTagsSelectedColor.
     */
    public class BrandingColorsPrivateTagsColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Selected-state color for private tags, with the same shape as the unselected one.
     */
    public class BrandingColorsPrivateTagsSelectedColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Dashboard layout choice carried as a string in value.
     */
    public class ActionsActionDashboardLayout {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Bound to the key home_screen_feature_activity through the field that uses it.
     */
    public class HomeScreenFeatureRecognitionWall {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * The technical identifiers from here on use the key/platform shape with no asset or
     * description fields.
     */
    public class TechnicalOtherAwsAccountId {
        public int id;
        public String key;
        public String title;
        public String value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    private class TechnicalAppStoreAccountId {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;
        public boolean active;
        public boolean can_delete;

    }

    private class TechnicalAppStoreGoogleId {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * Bucket name as plain text in value.
     */
    public class TechnicalOtherS3BucketName {
        public int id;
        public String key;
        public String title;
        public String value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * Unauthenticated role identifier as plain text in value.
     */
    public class TechnicalOtherCognitoRoleUnauth {
        public int id;
        public String key;
        public String title;
        public String value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * Authenticated role identifier, in the same shape as the unauthenticated one.
     */
    public class TechnicalOtherCognitoRoleAuth {
        public int id;
        public String key;
        public String title;
        public String value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

    /**
     * Button alignment kept as a string. Mapping it to a layout is up to the reader.
     */
    public class ActionsActionDashboardButtonAlignment {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Unselected smart-tag color.
     */
    public class BrandingColorsSmartTagsColor {
        public int id;
        public String title;
        public String value;
        public String asset_name;
        public String asset_path;
        public String description;

        public int order;

        public boolean active;
        public boolean can_delete;

    }

    /**
     * Pool identifier string in value, read with key, order and platform.
     */
    public class TechnicalOtherCognitoPoolId {
        public int id;
        public String key;
        public String title;
        public String value;
        public int order;
        public int platform;
        public boolean active;
        public boolean can_delete;

    }

}
