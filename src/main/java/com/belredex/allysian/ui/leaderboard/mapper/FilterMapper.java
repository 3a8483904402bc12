/*
 * Builds a leaderboard FilterModel from an Experience: the tag id is copied, and the given name
 * replaces the experience's name unless that name is null or empty.
 */
package com.belredex.allysian.ui.leaderboard.mapper;

import android.text.TextUtils;

import com.belredex.allysian.domain.model.Experience;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;

public class FilterMapper {

    public static FilterModel mapFrom(Experience experience, String newName) {
        FilterModel filter = new FilterModel();

        filter.tagId    = experience.getTagId();
        filter.name     = TextUtils.isEmpty(newName) ? experience.getName() : newName;

        return filter;
    }

    public FilterMapper() {}
}
