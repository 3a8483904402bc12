/*
 * Keeps one Selfie state object per contest id in a process-wide map, reached through a singleton.
 * Contest lists from the server pass through addSelfies, which creates state for new ids and
 * refreshes the contest data of known ones. countDownSelfies then starts each contest's timer from
 * its remaining time.
 */
package com.belredex.allysian.ui.home.contests.voting.manager;

import android.util.Log;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestResponse;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.utils.DataMapper;

import java.util.HashMap;
import java.util.Map;

public class VotingContestManager {

    /**
     * Static map created by the constructor and keyed by VotingContest id.
     */
    private static HashMap<String, Selfie> selfieList;
    private static VotingContestManager sInstance = new VotingContestManager();

    private VotingContestManager() {
        selfieList = new HashMap<>();
    }

    public static VotingContestManager getsInstance() {
        if (sInstance == null) {
            sInstance = new VotingContestManager();
        }
        return sInstance;
    }

    /**
     * Returns the live map, not a copy.
     */
    public synchronized HashMap<String, Selfie> getSelfieList() {
        return selfieList;
    }

    public synchronized Selfie getSelfie(String event_id) {
        return selfieList.get(event_id);
    }

    /**
     * A new id gets a fresh Selfie, marked over when remaining_time is not positive or the contest
     * is closed, plus a saved popup flag when a user is stored. A known id keeps its lists and
     * timers, and only votingContest is replaced. isGameOver is only ever set true here, never
     * cleared.
     */
    public synchronized void addSelfies(SelfieContestResponse results) {
        UserDBEntity u = UserDBEntity.get();
        for (VotingContest v : results.results) {
            if (!selfieList.containsKey(v.id)) {
                Selfie p = new Selfie();
                p.votingContest = v;
                if (v.remaining_time <= 0 || v.is_closed) p.isGameOver = true;
                selfieList.put(v.id, p);
                if (u != null) DataMapper.savePopupSelfie(v.id, true, u.user_id);
            } else {
                selfieList.get(v.id).votingContest = v;
                if (v.remaining_time <= 0 || v.is_closed)
                    selfieList.get(v.id).isGameOver = true;
            }
        }
    }

    /**
     * Restarts every contest's timer, since countDowntSelfie cancels the running one first.
     */
    public synchronized void countDownSelfies() {
        for (Map.Entry<String, Selfie> mapEntry : selfieList.entrySet()) {
            Log.e("time", mapEntry.getValue().votingContest.remaining_time + "");
            mapEntry.getValue().countDowntSelfie(mapEntry.getValue().votingContest.remaining_time);
        }
    }
}
