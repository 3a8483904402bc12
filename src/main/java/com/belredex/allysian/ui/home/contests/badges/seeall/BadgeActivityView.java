/*
 * Declares what a badge dashboard screen exposes: loading, retry and error states, rendering a
 * BadgeDashboard, applying a branding color, reporting a redeem and supplying a Context.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.content.Context;

import com.belredex.allysian.domain.model.BadgeDashboard;

/**
 * The badge dashboard screen as BadgeActivityPresenter drives it.
 */
public interface BadgeActivityView {
    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError(String message);

    Context context();

    void redeemClicked();

    void renderBadgeDashboard(BadgeDashboard dashboard);

    void setBrandingColor(String brandingColor);
}
