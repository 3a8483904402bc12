/*
 * Keeps won badges in private SharedPreferences as one JSON array, so they stay stored until they
 * are collected. saveWinBadge adds a badge only if no stored badge has the same badge id and the
 * badge's user matches the signed-in user. getBadgesList returns the stored badges of the
 * requested types and deletes them from the store. Both methods read the whole list, change it in
 * memory and write it all back, so each write replaces the stored array.
 */
package com.belredex.allysian.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.event_bus.badges.WinBadge;

import java.util.ArrayList;
import java.util.List;

public class BadgeCache {

    private final String KEY_BADGE_LIST = "pref_badge_list";

    private final String PREF_BADGE = "pref_badge";

    private Gson gson = new Gson();

    private SharedPreferences sharedPreferences;

    public BadgeCache(Context context) {

        sharedPreferences = context.getSharedPreferences(PREF_BADGE, Context.MODE_PRIVATE);
    }

    /**
     * Consumes badges: the result is ordered by key, then by stored order, and the matches are
     * removed from storage. If a key appears twice, its badges are returned twice.
     */
    public List<WinBadge> getBadgesList(List<String> keyBadgeList) {

        List<WinBadge> newWinBadges = new ArrayList<>();

        List<WinBadge> winBadges = getWinBadgeListCached();
        for (String key : keyBadgeList) {
            for (WinBadge winBadge : winBadges) {
                if (winBadge.type.equals(key)) {
                    newWinBadges.add(winBadge);
                }
            }
        }

        // Each entry removed here came from winBadges itself, so every match drops one stored
        // entry.
        for (WinBadge winBadge : newWinBadges) {
            winBadges.remove(winBadge);
        }

        saveOnSharePreferences(winBadges);

        return newWinBadges;
    }

    /**
     * The whole list is scanned, and any stored badge with the same badge id blocks the add.
     */
    public void saveWinBadge(WinBadge winBadge) {

        List<WinBadge> winBadges = getWinBadgeListCached();
        boolean isExist = false;
        for (WinBadge winBadgeCached : winBadges) {
            if (winBadgeCached.badge.id.equals(winBadge.badge.id)) {
                isExist = true;
            }
        }

        if (!isExist) {
            // Badge user ids are compared case-insensitively against the current user's id.
            if (UserDBEntity.get().user_id.equalsIgnoreCase(winBadge.badge.user)) {
                winBadges.add(winBadge);
                saveOnSharePreferences(winBadges);

            }
        }
    }

    /**
     * An empty preference defaults to "[]", which yields an empty, mutable ArrayList that callers
     * can edit before saving.
     */
    private List<WinBadge> getWinBadgeListCached() {
        List<WinBadge> winBadges = new ArrayList<>();
        String json = sharedPreferences.getString(KEY_BADGE_LIST, "[]");
        WinBadge[] winBadgeList = gson.fromJson(json, WinBadge[].class);
        for (WinBadge winBadge : winBadgeList) {
            winBadges.add(winBadge);
        }
        return winBadges;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    private void saveOnSharePreferences(List<WinBadge> winBadges) {
        String json = gson.toJson(winBadges);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BADGE_LIST, json);
        editor.apply();
    }


}
