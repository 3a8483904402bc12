/*
 * Converts either a user record or a spotlight server response into the SpotlightModel shown on
 * the spotlight screen. Each static mapFrom overload builds a fresh model and fills only the
 * fields its source carries. The user overload sets just the title, image path and image name,
 * leaving links, scores and description unset. The response overload copies everything and falls
 * back to nulls, or an empty score list, where optional nested parts are missing.
 */
package com.belredex.allysian.ui.leaderboard.mapper;

import android.text.TextUtils;

import com.belredex.allysian.data.api.models.spotlight.SpotlightResponse;
import com.belredex.allysian.data.api.models.spotlight.StatItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;
import com.belredex.allysian.ui.leaderboard.model.StatScore;

import java.util.ArrayList;
import java.util.List;

public class SpotlightMapper {

    public static SpotlightModel mapFrom(UserEntity details) {
        SpotlightModel model = new SpotlightModel();

        // The title is the first and last name joined by one space.
        model.setTitle(String.format("%s %s", details.first_name, details.last_name));
        model.setImagePath(details.image_path);

        // Prefers the small image name; a null or empty small name falls back to the full image
        // name.
        String imageName = TextUtils.isEmpty(details.image_name_small) ?
                details.image_name : details.image_name_small;

        model.setImageName(imageName);

        return model;
    }

    public static SpotlightModel mapFrom(SpotlightResponse spotlight) {
        SpotlightModel model = new SpotlightModel();

        model.setEntityId(spotlight.entityId);
        model.setEntityName(spotlight.entityName);
        model.setImageName(spotlight.imageName);

        // Without entityInfo, the small, medium and large image names stay null.
        if (spotlight.entityInfo != null) {
            model.setImageNameSmall(spotlight.entityInfo.imageNameSmall);
            model.setImageNameLarge(spotlight.entityInfo.imageNameLarge);
            model.setImageNameMed(spotlight.entityInfo.imageNameMed);
        }

        model.setImagePath(spotlight.imagePath);
        model.setHtmlFormat(spotlight.htmlDescription);
        model.setDescription(spotlight.description);
        model.setTitle(spotlight.title);
        model.setSponsorImageName(spotlight.sponsorImageName);
        model.setSponsorImagePath(spotlight.sponsorImagePath);

        // The link title is kept whenever linkto exists. Its url goes to the external or internal
        // field according to the link's own flags. With no linkto, all three values are null.
        String title    = spotlight.linkto != null ? spotlight.linkto.title : null;
        String external = (spotlight.linkto != null && spotlight.linkto.isExternalLink()) ? spotlight.linkto.url : null;
        String internal = (spotlight.linkto != null && spotlight.linkto.isInternalLink()) ? spotlight.linkto.url : null;

        model.setActionTitle(title);
        model.setExternalUrl(external);
        model.setInternalUrl(internal);

        // The model never gets a null score list here: a missing statData or item list gives an
        // empty list, and three items give three StatScore entries in the same order.
        List<StatScore> scores = new ArrayList<>();
        if(spotlight.statData != null && spotlight.statData.getItems() != null) {
            for (StatItem item : spotlight.statData.getItems()) {
                StatScore score = new StatScore(item.getStatName(), item.getStatValue());
                scores.add(score);
            }
        }

        model.setScores(scores);

        // The score heading uses the entity's first name when entityInfo has a non-empty one;
        // otherwise it uses entityName.
        if(spotlight.entityInfo != null && !TextUtils.isEmpty(spotlight.entityInfo.firstName)) {
            model.setScoreTitle(spotlight.entityInfo.firstName);
        } else {
            model.setScoreTitle(spotlight.entityName);
        }



        return model;
    }

    public SpotlightMapper() {}
}
