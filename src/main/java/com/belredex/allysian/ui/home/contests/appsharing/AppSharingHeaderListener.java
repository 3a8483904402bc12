/*
 * Lets the contest header hand share and terms taps, and image and leaderboard-avatar loading, to
 * its implementer, passing the target ImageView with a corner rounding value.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.widget.ImageView;

import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;

/**
 * Callbacks of the contest header (AppSharingHeader): share, terms, and image loading.
 */
public interface AppSharingHeaderListener {
    void onClickShare(ViralityContest viralityContest);

    void onClickTermCondition(String termCondition);

    void showSmallImage(String imageUri, ImageView imageView, float roundDP);

    void showLargeImage(String imageUri, ImageView imageView, float roundDP);

    void showAvatarLeaderBoard(String url, ImageView imageView, float round);
}
