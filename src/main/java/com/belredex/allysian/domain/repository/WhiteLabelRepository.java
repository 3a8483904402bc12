/*
 * Declares the white-label settings the app reads, each as an Observable. They cover the branding
 * color and per-screen models for login, sign-up, welcome, interest editing and leaderboard. They
 * also cover app sharing info, home screen features and badges, capability flags for contacts,
 * chat and live streams, and ranking style and settings. Only callingFeatureAvailable answers
 * synchronously, as a plain boolean.
 */
package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.rankings.RankingSettings;
import com.belredex.allysian.domain.model.LeaderboardStyle;
import com.belredex.allysian.domain.model.RankingStyle;
import com.belredex.allysian.presentation.auth.login.LoginScreenModel;
import com.belredex.allysian.presentation.auth.signup.SignUpScreen;
import com.belredex.allysian.ui.user.setting.user_interest.UserEditInterestWL;
import com.belredex.allysian.ui.welcome.WelcomeScreenModel;
import com.belredex.allysian.ui.white_label.AppInfoToShare;

import java.util.List;

import rx.Observable;

public interface WhiteLabelRepository {
    /**
     * GetBrandingColor relays this stream unchanged, with the color carried as a String.
     */
    Observable<String> getBrandingColor();
    Observable<LeaderboardStyle> getLeaderboardStyle();
    Observable<LoginScreenModel> getLoginScreen();
    Observable<SignUpScreen> getSignUpScreen();
    Observable<WelcomeScreenModel> getWelcomeScreen();
    Observable<UserEditInterestWL> getUserEditInterest();
    Observable<AppInfoToShare> shareAppInfo();
    /**
     * Each emission is the whole list of home screen items, which GetHomeScreenFeature passes on
     * as is.
     */
    Observable<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>> getHomeScreenFeature();
    Observable<String> getTechnicalOtherCDNUrl();
    Observable<WhiteLabelSettingResponse.HomeScreenFeatureBadges> getHomeScreenFeatureBadges();
    Observable<WhiteLabelSettingResponse.HaveAbilityToAddContacts> getHaveAbilityToAddContacts();
    Observable<WhiteLabelSettingResponse.HaveAbilityToStartChat> getHaveAbilityToStartChat();
    Observable<WhiteLabelSettingResponse.HaveAbilityToStartLiveStream> getHaveAbilityToAddStartLiveStream();
    Observable<WhiteLabelSettingResponse.HaveAbilityToStartLiveStreamAcrossPlanet> getHaveAbilityToAddStartLiveStreamAcross();
    Observable<RankingStyle> getRankingStyle();
    Observable<RankingSettings> rankingSettings();
    boolean callingFeatureAvailable();
}
