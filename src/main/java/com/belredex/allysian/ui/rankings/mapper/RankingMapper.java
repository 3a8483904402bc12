/*
 * Turns ranking data into the UI models of the rankings screens: leaderboard rows become
 * RankingUser objects and ranking definitions become RankingItemModel cards. The period codes
 * "last24h", "lastweek", "thismonth" and "alltime" drive four private lookups that give a label,
 * two gradient colors and a sort order, each with a fallback for empty or unknown codes.
 * Server-supplied colors win over those fallbacks when they are non-empty. Every member is static
 * and keeps no state between calls.
 */
package com.belredex.allysian.ui.rankings.mapper;

import android.text.TextUtils;

import com.belredex.allysian.data.api.models.UserPerformance;
import com.belredex.allysian.data.api.models.rankings.RankingModel;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.model.RankingUser;

public class RankingMapper {

    /**
     * The place is the caller's 1-based index. Null names become empty strings, so a null first
     * name and "Lee" at place 5 give " Lee". Places 1 to 3 put each name on its own line: "Ann"
     * and "Lee" at place 3 give "Ann\nLee", while at place 4 they give "Ann Lee".
     */
    public static RankingUser mapUser(UserEntity userEntity, int place) {
        RankingUser rankingUser = new RankingUser();
        rankingUser.imageName = userEntity.image_name;
        rankingUser.imagePath = userEntity.image_path;
        rankingUser.imageSmallName = userEntity.image_name_small;
        rankingUser.rankingScore = userEntity.leaderboard_points;
        rankingUser.place = place;
        rankingUser.location = userEntity.location;
        rankingUser.userId = userEntity.user_id;

        String firstName = userEntity.first_name == null ? "" : userEntity.first_name;
        String lastName = userEntity.last_name == null ? "" : userEntity.last_name;

        if (place < 4) {
            // each name on the new line for top 3 users
            rankingUser.fullName = String.format("%s\n%s", firstName, lastName);
        } else {
            rankingUser.fullName = String.format("%s %s", firstName, lastName);
        }

        return rankingUser;
    }

    /**
     * The place comes from the record's own rank position, not from a caller index. The name
     * always stays on one line, whatever that position is.
     */
    public static RankingUser mapUser(UserPerformance userPerformance) {
        RankingUser rankingUser = new RankingUser();
        rankingUser.imageName = userPerformance.getImageName();
        rankingUser.imagePath = userPerformance.getImagePath();
        rankingUser.imageSmallName = userPerformance.getImageNameSmall();
        rankingUser.rankingScore = userPerformance.getRankPoints();
        rankingUser.place = userPerformance.getRankPosition();
        rankingUser.location = userPerformance.getLocation();
        rankingUser.userId = userPerformance.getUserId();

        String firstName = userPerformance.getFirstName() == null ? "" : userPerformance.getFirstName();
        String lastName = userPerformance.getLastName() == null ? "" : userPerformance.getLastName();
        rankingUser.fullName = String.format("%s %s", firstName, lastName);
        return rankingUser;
    }

    /**
     * Builds a card from the period code alone, with a fixed category; id, statistic, sponsor and
     * link stay unset. For "lastweek" the card gets the label "This week", colors "#0a8470" to
     * "#6dd6c4" and order 2.
     */
    public static RankingItemModel rankingModelForPeriod(String period) {
        RankingItemModel rankingItemModel = new RankingItemModel();
        rankingItemModel.setPeriod(nameForPeriod(period));
        rankingItemModel.setBgStartColor(gradientStartColorForPeriod(period));
        rankingItemModel.setBgEndColor(gradientEndColorForPeriod(period));
        rankingItemModel.setPeriodCode(period);
        rankingItemModel.setPeriodOrder(orderOfPeriod(period));
        rankingItemModel.setCategory("Overall engagement");
        return rankingItemModel;
    }

    /**
     * The label and order are taken as sent rather than derived from the code. A gradient color
     * falls back to the period default only when the server value is null or empty, e.g. an empty
     * bgEndColor with period "alltime" gives "#b5ed51". linkto must be non-null, since its value
     * is read directly. Ranking users and the current user are left for the caller to set.
     */
    public static RankingItemModel mapRankingModel(RankingModel rankingModel) {
        RankingItemModel rankingItemModel = new RankingItemModel();
        rankingItemModel.setPeriod(rankingModel.periodName);
        rankingItemModel.setBgStartColor(!TextUtils.isEmpty(rankingModel.bgStartColor) ? rankingModel.bgStartColor : gradientStartColorForPeriod(rankingModel.period));
        rankingItemModel.setBgEndColor(!TextUtils.isEmpty(rankingModel.bgEndColor) ? rankingModel.bgEndColor : gradientEndColorForPeriod(rankingModel.period));
        rankingItemModel.setPeriodCode(rankingModel.period);
        rankingItemModel.setPeriodOrder(rankingModel.order);
        rankingItemModel.setCategory(rankingModel.statActionName);
        rankingItemModel.setSponsorImageName(rankingModel.sponsorImageName);
        rankingItemModel.setSponsorImagePath(rankingModel.sponsorImagePath);
        rankingItemModel.setStatisticId(rankingModel.statActionId);
        rankingItemModel.setId(rankingModel.id);
        rankingItemModel.setLinkUrl(rankingModel.linkToUrl);
        rankingItemModel.setLinkOpenType(rankingModel.linkto.value);
        return rankingItemModel;
    }

    /**
     * Matching is exact and case-sensitive; null, empty or unknown codes give an empty label.
     */
    private static String nameForPeriod(String period) {
        if (!TextUtils.isEmpty(period)) {
            switch (period) {
                case "last24h":
                    return "Today";
                case "lastweek":
                    return "This week";
                case "thismonth":
                    return "This month";
                case "alltime":
                    return "All time";
            }
        }

        return "";
    }

    /**
     * Unknown or empty codes fall back to "#000000".
     */
    private static String gradientStartColorForPeriod(String period) {
        if (!TextUtils.isEmpty(period)) {
            switch (period) {
                case "last24h":
                    return "#3024ad";
                case "lastweek":
                    return "#0a8470";
                case "thismonth":
                    return "#f76b1c";
                case "alltime":
                    return "#429321";
            }
        }

        return "#000000";
    }

    /**
     * Unlike the start color, the fallback here is an empty string.
     */
    private static String gradientEndColorForPeriod(String period) {
        if (!TextUtils.isEmpty(period)) {
            switch (period) {
                case "last24h":
                    return "#c66dd6";
                case "lastweek":
                    return "#6dd6c4";
                case "thismonth":
                    return "#fad861";
                case "alltime":
                    return "#b5ed51";
            }
        }

        return "";
    }

    /**
     * Gives 1 to 4 from the shortest period up to all time. Unknown codes get 0, so they sort
     * before every known period in the presenters' ascending sorts.
     */
    private static int orderOfPeriod(String period) {
        if (!TextUtils.isEmpty(period)) {
            switch (period) {
                case "last24h":
                    return 1;
                case "lastweek":
                    return 2;
                case "thismonth":
                    return 3;
                case "alltime":
                    return 4;
            }
        }

        return 0;
    }
}
