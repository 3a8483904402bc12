/*
 * Keeps one process-wide registry that maps each contest id to its ViralityContestItem, so every
 * screen asking for a contest shares the same leaderboard state and listeners. The single instance
 * and its map are created eagerly when the class loads, so getsInstance never returns null and no
 * lazy check is needed.
 */
package com.belredex.allysian.ui.home.contests.appsharing.manager;

import com.belredex.allysian.data.api.models.viralitycontest.CurrentViralityContestResponse;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;

import java.util.HashMap;

/*
* Singleton class storing virality contest items by contest id
* */
public class ViralityContestManager {

    private ViralityContestManager() {}

    private static ViralityContestManager sInstance = null;

    private static HashMap<Integer, ViralityContestItem> viralityContests = null;

    public static ViralityContestManager getsInstance() {
        return sInstance;
    }

    // Initiate
    static {
        if (sInstance == null) {
            sInstance = new ViralityContestManager();
            viralityContests = new HashMap<>();
        }
    }

    /*
    * Add or update the active, published Current Virality Contests
    * */
    public synchronized void addViralityContests(CurrentViralityContestResponse response) {
        // Only active, published contests are taken. Contests already stored but absent from this
        // response stay in the map unchanged.
        for (ViralityContest contest : response.results) {
            if (contest.active && contest.is_published) {
                if (!sInstance.viralityContests.containsKey(contest.id)) {
                    ViralityContestItem viralityContestItem = new ViralityContestItem();
                    viralityContestItem.viralityContest = contest;
                    viralityContestItem.setupRemainingTime(contest.remaining_time);
                    sInstance.viralityContests.put(contest.id, viralityContestItem);
                } else {
                    // An existing item keeps its leaderboard rows and listeners; only the contest
                    // record and the remaining time are refreshed.
                    sInstance.viralityContests.get(contest.id).viralityContest = contest;
                    sInstance.viralityContests.get(contest.id).setupRemainingTime(contest.remaining_time);
                }
            }
        }
    }

    /*
    * Retrieve viralityContestItem by Id
    * @param id
    * @return viralityContestItem
    * */
    public ViralityContestItem getViralityContestItem(int id) {
        // Returns null for an id that was never added or that releaseData has cleared.
        return sInstance.viralityContests.get(id);
    }

    public HashMap<Integer, ViralityContestItem> getViralityContests() {
        if (viralityContests != null)  {
            // The live map is returned, not a copy, so a caller's changes affect the registry
            // itself.
            return viralityContests;
        }
        return null;
    }

    /*
    * Release all memory of hash map
    * */
    public synchronized void releaseData() {
        if (viralityContests != null) {
            // Empties the map but keeps the instance, so later addViralityContests calls work
            // without any re-initialisation.
            viralityContests.clear();
        }
    }

}
