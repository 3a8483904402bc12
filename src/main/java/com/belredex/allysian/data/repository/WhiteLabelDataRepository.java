/*
 * Loads the white-label configuration JSON into one shared response object and exposes parts of it
 * as RxJava 1 Observables that build screen models, style objects and feature sections. The
 * configuration comes first from the "white_label_setting_server" string preference, and falls
 * back to the bundled "whitelabel/whitelabel.json" asset. Each Observable reads the shared field
 * when it is subscribed, not when it is created, so it sees whatever the field holds at that
 * moment. getHomeScreenFeature reloads and filters the configuration before reading it, and this
 * changes what later subscribers of other methods see. Most builders read nested sections without
 * null checks, so those sections must be present in the JSON.
 */
package com.belredex.allysian.data.repository;

import android.content.Context;

import com.applozic.mobicomkit.uiwidgets.AlCustomizationSettings;
import com.google.gson.Gson;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.rankings.RankingSettings;
import com.belredex.allysian.domain.model.LeaderboardStyle;
import com.belredex.allysian.domain.model.RankingStyle;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.presentation.auth.login.LoginScreenModel;
import com.belredex.allysian.presentation.auth.login.LoginScreenModelBuilder;
import com.belredex.allysian.presentation.auth.signup.SignUpScreen;
import com.belredex.allysian.presentation.auth.signup.SignUpScreenBuilder;
import com.belredex.allysian.ui.user.setting.user_interest.UserEditInterestWL;
import com.belredex.allysian.ui.welcome.WelcomeScreenModel;
import com.belredex.allysian.ui.welcome.WelcomeScreenModelBuilder;
import com.belredex.allysian.ui.white_label.AppInfoToShare;
import com.belredex.allysian.utils.FileUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class WhiteLabelDataRepository implements WhiteLabelRepository {
    /**
     * Parsed configuration shared by every method. It is set by the constructor and replaced on
     * each getHomeScreenFeature subscription. If both the preference and the asset parse to null,
     * it stays null.
     */
    private WhiteLabelSettingResponse whiteLabelSettingResponse;
    /**
     * Used to read the preference and the asset file and to resolve colour resources. It is held
     * for the repository's whole lifetime.
     */
    private Context context;

    /**
     * Loads the configuration straight away, so the field is already filled before any Observable
     * is subscribed.
     */
    public WhiteLabelDataRepository(Context context) {
        this.context = context;
        callWhiteLabel();
    }


    @Override
    public Observable<LoginScreenModel> getLoginScreen() {
        // The builder chain runs again on each subscription, on the subscribing thread. It emits
        // one model and then completes.
        return Observable.create(new Observable.OnSubscribe<LoginScreenModel>() {
            @Override
            public void call(Subscriber<? super LoginScreenModel> subscriber) {
                // The login background image, mobile logo, close-button colour and login-button
                // colour sections are all required here. None of them has a fallback.
                LoginScreenModel model = new LoginScreenModelBuilder()
                        .setPathBackgroundImage(whiteLabelSettingResponse.onboarding_mobile_screen_login_bg_image.asset_path)
                        .setNameBackgroundImage(whiteLabelSettingResponse.onboarding_mobile_screen_login_bg_image.asset_name)
                        .setPathLogoImage(whiteLabelSettingResponse.branding_mobile_specific_logo.asset_path)
                        .setNameLogoImage(whiteLabelSettingResponse.branding_mobile_specific_logo.asset_name)
                        .setColorCloseButton(whiteLabelSettingResponse.onboarding_mobile_screen_login_close_fg_color.value)
                        .setColorLoginButton(whiteLabelSettingResponse.onboarding_mobile_screen_login_button_color.value)
                        .createLoginScreenModel();
                subscriber.onNext(model);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<WelcomeScreenModel> getWelcomeScreen() {
        return Observable.create(new Observable.OnSubscribe<WelcomeScreenModel>() {
            @Override
            public void call(Subscriber<? super WelcomeScreenModel> subscriber) {
                // Only three values have fallbacks. The button colour defaults to "#00C853", and
                // css and html both become "" when the message-screen html section is missing.
                // Every other section used here must exist, including the text vertical alignment
                // and the message colour.
                WelcomeScreenModel model = new WelcomeScreenModelBuilder()
                        .setBackgroundButtom(whiteLabelSettingResponse.onboarding_mobile_screen_login_button_color == null ? "#00C853" : whiteLabelSettingResponse.onboarding_mobile_screen_login_button_color.value)
                        .setNameBackground1Image(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_bg1.asset_name)
                        .setPathBackground1Image(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_bg1.asset_path)
                        .setNameBackground2Image(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_bg2.asset_name)
                        .setPathBackground2Image(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_bg2.asset_path)
                        .setNameLogoImage(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_logo.asset_name)
                        .setPathLogoImage(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_logo.asset_path)
                        .setWelcomeMessagePosition(whiteLabelSettingResponse.onboarding_mobile_screen_msg_screen_text_valign.value)
                        .setCss(whiteLabelSettingResponse.onboarding_mobile_message_screen_html == null ? "" : whiteLabelSettingResponse.onboarding_mobile_message_screen_html.css)
                        .setHtml(whiteLabelSettingResponse.onboarding_mobile_message_screen_html == null ? "" : whiteLabelSettingResponse.onboarding_mobile_message_screen_html.value)
                        .setColorMessage(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_msg_color.value)
                        .createWelcomeScreenModel();
                subscriber.onNext(model);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<SignUpScreen> getSignUpScreen() {
        return Observable.create(new Observable.OnSubscribe<SignUpScreen>() {
            @Override
            public void call(Subscriber<? super SignUpScreen> subscriber) {
                // Reads the same four sections as the login screen and feeds them to the sign-up
                // builder, so both screens share branding.
                SignUpScreen screen = new SignUpScreenBuilder()
                        .setCloseButtonColor(whiteLabelSettingResponse.onboarding_mobile_screen_login_close_fg_color.value)
                        .setLoginButtonColor(whiteLabelSettingResponse.onboarding_mobile_screen_login_button_color.value)
                        .setNameSpecificLogo(whiteLabelSettingResponse.branding_mobile_specific_logo.asset_name)
                        .setPathSpecificLogo(whiteLabelSettingResponse.branding_mobile_specific_logo.asset_path)
                        .setNameBackground(whiteLabelSettingResponse.onboarding_mobile_screen_login_bg_image.asset_name)
                        .setPathBackground(whiteLabelSettingResponse.onboarding_mobile_screen_login_bg_image.asset_path)
                        .createSignUpScreen();
                subscriber.onNext(screen);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Loading order: the stored preference first, then the bundled asset. The asset is used when
     * the preference parses to null, or when reading or parsing it throws, for example on
     * malformed JSON. The asset read in the catch block has no guard of its own, so a failure
     * there reaches the caller: either the constructor or a getHomeScreenFeature subscription.
     */
    private void callWhiteLabel() {
        String whiteLabelSetting = null;
        try {
            whiteLabelSetting = FileUtils.getStringPreference(context, "white_label_setting_server");
            whiteLabelSettingResponse = new Gson()
                    .fromJson(whiteLabelSetting, WhiteLabelSettingResponse.class);
            // Gson returns null for null or empty input. A missing preference therefore reaches
            // this check instead of the catch block.
            if (whiteLabelSettingResponse == null) {
                whiteLabelSetting = FileUtils.readFileFromAssets(context, "whitelabel/whitelabel.json");
                whiteLabelSettingResponse = new Gson()
                        .fromJson(whiteLabelSetting, WhiteLabelSettingResponse.class);
            }
        } catch (Exception e) {
            whiteLabelSetting = FileUtils.readFileFromAssets(context, "whitelabel/whitelabel.json");
            whiteLabelSettingResponse = new Gson()
                    .fromJson(whiteLabelSetting, WhiteLabelSettingResponse.class);
        }
    }

    @Override
    public Observable<String> getBrandingColor() {
        // Applies branding to the Applozic chat UI on every subscription. The link colour becomes
        // the sent-message background, send button, sent-message border and attachment-icon
        // background. The same link colour is then emitted to the subscriber. Nothing is applied
        // until something subscribes.
        return Observable.create(subscriber -> {
            AlCustomizationSettings.getInstance().setSentMessageBackgroundColor(whiteLabelSettingResponse.branding_colors_link_color);
            AlCustomizationSettings.getInstance().setSendButtonBackgroundColor(whiteLabelSettingResponse.branding_colors_link_color);
            AlCustomizationSettings.getInstance().setSentMessageBorderColor(whiteLabelSettingResponse.branding_colors_link_color);
            AlCustomizationSettings.getInstance().setAttachmentIconsBackgroundColor(whiteLabelSettingResponse.branding_colors_link_color);
            // The primary theme colour comes from the platform white resource, and the dark
            // variant comes from the app's colorPrimaryDark resource. Neither depends on the
            // configuration.
            AlCustomizationSettings.getInstance().setThemeColorPrimary(context.getResources().getString(android.R.color.white));
            AlCustomizationSettings.getInstance().setThemeColorPrimaryDark(context.getResources().getString(R.color.colorPrimaryDark));
            subscriber.onNext(whiteLabelSettingResponse.branding_colors_link_color);
            subscriber.onCompleted();
        });
    }

    /**
     * Decodes the stream as UTF-8 line by line and joins the lines with no separator, so line
     * breaks are lost: "a\nb" becomes "ab". Try-with-resources closes the reader even when reading
     * throws.
     */
    public String convert(InputStream inputStream)
            throws IOException {
        Charset charset = StandardCharsets.UTF_8;
        StringBuilder retVal = new StringBuilder();
        try (BufferedReader reader =
                     new BufferedReader(new InputStreamReader(inputStream, charset))) {
            String line;
            while ((line = reader.readLine()) != null) {
                retVal.append(line);
            }
        }
        return retVal.toString();
    }

    @Override
    public Observable<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>> getHomeScreenFeature() {
        return Observable.create(subscriber -> {
            // Reloads so the feature list reflects the currently stored configuration. This
            // replaces the shared response for every other method too.
            callWhiteLabel();
            List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items = whiteLabelSettingResponse.home_screen_feature.items;
            // Iterates over a copy, because removing from the list while looping over it with
            // for-each would throw ConcurrentModificationException. The removals do apply to the
            // list inside the shared response. After this, getLeaderboardStyle only sees the items
            // that survived.
            List<WhiteLabelSettingResponse.HomeScreenFeature.Item> newItems = new ArrayList<>(items);
            for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : newItems) {
                if (shouldHide(item)) {
                    // remove(Object) matches with equals and removes only the first equal element.
                    items.remove(item);
                }
            }
            // Sorts by order in ascending order. Collections.sort is stable, so items with equal
            // order keep their JSON sequence. For example, orders 3, 1, 2 become 1, 2, 3.
            if (items.size() > 1) {
                Collections.sort(items, new Comparator<WhiteLabelSettingResponse.HomeScreenFeature.Item>() {
                    @Override
                    public int compare(WhiteLabelSettingResponse.HomeScreenFeature.Item item1, WhiteLabelSettingResponse.HomeScreenFeature.Item t1) {
                        return item1.order < t1.order ? -1 : item1.order > t1.order ? 1 : 0;
                    }
                });
            }
            subscriber.onNext(items);
            subscriber.onCompleted();
        });
    }

    // Returns true when the item should be hidden: unknown keys, or known features switched off or inactive.
    private boolean shouldHide(WhiteLabelSettingResponse.HomeScreenFeature.Item item) {
        // Each item needs a non-null key and value. Keys are matched exactly and case-sensitively,
        // including "home_screen_feature_challengs" as it is spelled. Examples: badges with value
        // "on" and active true is kept; badges with value "off" is hidden; any key outside this
        // list is hidden whatever its value.
        if (item.key.equals("home_screen_feature_widget")
                || item.key.equals("home_screen_feature_actions")
                || item.key.equals("home_screen_feature_leaderboard")
                || item.key.equals("home_screen_feature_challengs")
                || item.key.equals("home_screen_feature_voting_contest")
                || item.key.equals("home_screen_feature_virality_contest")
                || item.key.equals("home_screen_feature_badges")
        ) {
            // The comparison is case-sensitive, so a value of "OFF" does not hide the item. Active
            // must also be true for the item to stay.
            if (item.value.equals("off") || !item.active) {
                return true;
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public Observable<String> getTechnicalOtherCDNUrl() {
        return Observable.create(subscriber -> {
            // The URL is emitted with a guaranteed trailing slash.
            subscriber.onNext(getCdnUrl(whiteLabelSettingResponse.technical_other_cdn_url));
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<UserEditInterestWL> getUserEditInterest() {
        return Observable.create(subscriber -> {
            UserEditInterestWL whiteLabelEditInterest = new UserEditInterestWL();
            // The link colour is the main colour, and two separate smart-tag colours are used for
            // the normal and selected states.
            whiteLabelEditInterest.mainColor = whiteLabelSettingResponse.branding_colors_link_color;
            whiteLabelEditInterest.smartTagColor = whiteLabelSettingResponse.branding_colors_smart_tags_color;
            whiteLabelEditInterest.smartTagSelectedColor = whiteLabelSettingResponse.branding_colors_smart_tags_selected_color;
            subscriber.onNext(whiteLabelEditInterest);
            subscriber.onCompleted();
        });
    }

    @Override
    public boolean callingFeatureAvailable() {
        // Returns false whatever the configuration says.
        return false;
    }

    @Override
    public Observable<AppInfoToShare> shareAppInfo() {
        return Observable.create(new Observable.OnSubscribe<AppInfoToShare>() {
            @Override
            public void call(Subscriber<? super AppInfoToShare> subscriber) {
                String file = whiteLabelSettingResponse.branding_mobile_specific_app_icon.asset_name;
                String path = whiteLabelSettingResponse.branding_mobile_specific_app_icon.asset_path;
                // The image URL is the slash-terminated CDN base, then asset_path, then
                // asset_name, with no separator added between path and name. So the path needs its
                // own trailing slash. Example: base "X", path "icons/", name "a.png" gives
                // "X/icons/a.png".
                String pathImage = getCdnUrl(whiteLabelSettingResponse.technical_other_cdn_url) + path + file;
                String message = whiteLabelSettingResponse.actions_share_action_sms_msg;
                subscriber.onNext(new AppInfoToShare(pathImage, message));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<RankingSettings> rankingSettings() {
        return Observable.create(subscriber -> {
            // Emits the ranking section exactly as parsed. RxJava 1 allows a null emission, so
            // subscribers may receive null.
            subscriber.onNext(whiteLabelSettingResponse.rankingSettings);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<LeaderboardStyle> getLeaderboardStyle() {
        return Observable.create(subscriber -> {
            final String colorPrimary = whiteLabelSettingResponse.branding_colors_link_color;
            // A missing experienceName becomes "", while a missing link colour passes through as
            // null.
            final String otherApps = whiteLabelSettingResponse.experienceName != null ? whiteLabelSettingResponse.experienceName.singular : "";
            // Stays null when there is no leaderboard item. Otherwise the first item with that key
            // supplies the title.
            String leaderboardTitle = null;
            if (null != whiteLabelSettingResponse.home_screen_feature
                    && null != whiteLabelSettingResponse.home_screen_feature.items) {
                // These are the items as they stand now. If getHomeScreenFeature has already run,
                // hidden features, including a hidden leaderboard, have been removed.
                for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : whiteLabelSettingResponse.home_screen_feature.items) {
                    if ("home_screen_feature_leaderboard".equals(item.key)) {
                        leaderboardTitle = item.title;
                        break;
                    }
                }
            }

            final LeaderboardStyle leaderboardStyle = new LeaderboardStyle(leaderboardTitle, colorPrimary, otherApps);
            RankingSettings rankingSettings = whiteLabelSettingResponse.rankingSettings;
            // Ranking title, podium image, period and stat id are set only when the ranking
            // section exists. Otherwise the style keeps whatever the constructor gives it.
            if (rankingSettings != null) {
                leaderboardStyle.setRankingTitle(rankingSettings.title);
                leaderboardStyle.setPodiumImageName(rankingSettings.podiumImageName);
                leaderboardStyle.setPodiumImagePath(rankingSettings.podiumImagePath);
                leaderboardStyle.setRankingPeriod(rankingSettings.period);
                leaderboardStyle.setRankingStatId(rankingSettings.statActionId);
            }
            subscriber.onNext(leaderboardStyle);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<RankingStyle> getRankingStyle() {
        return Observable.create(subscriber -> {
            final String colorPrimary = whiteLabelSettingResponse.branding_colors_link_color;
            final String otherApps = whiteLabelSettingResponse.experienceName != null ? whiteLabelSettingResponse.experienceName.singular : "";
            // Uses the same colour and experience-name fallback as the leaderboard style, but no
            // ranking settings or title.
            final RankingStyle leaderboardStyle = new RankingStyle(colorPrimary, otherApps);
            subscriber.onNext(leaderboardStyle);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<WhiteLabelSettingResponse.HaveAbilityToAddContacts> getHaveAbilityToAddContacts() {
        return Observable.create(subscriber -> {
            // Emits the parsed section directly, so the subscriber gets null if the JSON lacks it.
            // The same holds for the other single-section getters below.
            subscriber.onNext(whiteLabelSettingResponse.have_ability_to_add_contacts);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<WhiteLabelSettingResponse.HaveAbilityToStartLiveStream> getHaveAbilityToAddStartLiveStream() {
        return Observable.create(subscriber -> {
            subscriber.onNext(whiteLabelSettingResponse.have_ability_to_start_livestream);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<WhiteLabelSettingResponse.HaveAbilityToStartLiveStreamAcrossPlanet> getHaveAbilityToAddStartLiveStreamAcross() {
        return Observable.create(subscriber -> {
            subscriber.onNext(whiteLabelSettingResponse.have_ability_to_start_livestream_across_planet);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<WhiteLabelSettingResponse.HomeScreenFeatureBadges> getHomeScreenFeatureBadges() {
        return Observable.create(subscriber -> {
            subscriber.onNext(whiteLabelSettingResponse.home_screen_feature_badges);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<WhiteLabelSettingResponse.HaveAbilityToStartChat> getHaveAbilityToStartChat() {
        return Observable.create(subscriber -> {
            subscriber.onNext(whiteLabelSettingResponse.have_ability_to_start_chat);
            subscriber.onCompleted();
        });
    }

    /**
     * cdnUrl must be non-null and non-empty: an empty string makes the last-index read out of
     * bounds. Only the last character is checked, so "host/cdn" becomes "host/cdn/", while
     * "host/cdn/" and "host//" stay unchanged.
     */
    private String getCdnUrl(String cdnUrl) {
        char[] tmp = cdnUrl.toCharArray();
        if (tmp[tmp.length - 1] != '/') {
            return cdnUrl + "/";
        } else {
            return cdnUrl;
        }
    }
}
