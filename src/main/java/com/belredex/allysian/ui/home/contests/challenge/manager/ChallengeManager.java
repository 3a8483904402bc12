/*
 * Keeps one shared cache of challenge completions and step lists, and passes update events on to
 * registered listeners. Server data comes in through addChallengeSteps and addChallenge. The
 * update methods then find entries by id and change those same objects in place, so any screen
 * holding a list from getChallengeStepList or challengeCompletionList sees the change. Cache edits
 * and notifications are separate. updateChallengeComplete and updateChallengeStepCount change only
 * the cache. The updateChallenge* redeem and step methods and the updateListener* methods only
 * call listeners, so a caller that wants both has to call each.
 */
package com.belredex.allysian.ui.home.contests.challenge.manager;

import android.text.TextUtils;

import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeCategory;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.utils.ISO8601DateFormat;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ChallengeManager implements ChallengeAction {

    /**
     * Maps a caller-chosen key to a step list. Once a list is put here, that list object stays,
     * because later loads for the same key refill it instead of replacing it.
     */
    public HashMap<String, List<ChallengeStep>> challengeSteps = new HashMap<>();
    /**
     * Sorted copy built by addChallenge; null until that method first runs.
     */
    public List<ChallengeCompletion> challengeCompletionList;
    /**
     * The selected completion. updateChallengeStepCount swaps it for the matching list entry, so
     * both refer to one object.
     */
    public ChallengeCompletion challengeCompletion;
    public String title = "SUMMER 2016 CHALLENGE";
    public ChallengeCategory challengeContest;
    public boolean isFirstTime = true;
    private List<UpdateListenerStep> updateListenerSteps = new ArrayList<>();
    private List<UpdateListenerChallenge> updateListenerChallenges = new ArrayList<>();
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares this object.
     */
    private static ChallengeManager sInstance = new ChallengeManager();

    public static ChallengeManager getInstance() {
        synchronized (sInstance) {
            return sInstance;
        }
    }

    public boolean isUploading = false;

    /**
     * An existing key keeps its list object and has the new contents copied in, so adapters
     * already holding that list see the new steps. A new key stores the passed list itself.
     */
    public void addChallengeSteps(String key, List<ChallengeStep> stepList) {
        if (challengeSteps.containsKey(key)) {
            List<ChallengeStep> list = challengeSteps.get(key);
            list.clear();
            list.addAll(stepList);
        } else {
            challengeSteps.put(key, stepList);
        }
    }

    /**
     * Copies the input before sorting, so the caller's list keeps its order. A null argument
     * throws from the copy loop.
     */
    public void addChallenge(List<ChallengeCompletion> completions) {
        challengeCompletionList = filterData(completions);
        challengeCompletionList = sortListByModified(challengeCompletionList);
    }

    private List<ChallengeCompletion> filterData(List<ChallengeCompletion> completions) {
        List<ChallengeCompletion> data = new ArrayList<>();
        for (ChallengeCompletion completion : completions) {
            data.add(completion);
        }
        return data;
    }

    private List<ChallengeCompletion> sortListByModified(List<ChallengeCompletion> list) {
        // Steps with an empty created value come first, and the rest follow by parsed date, oldest
        // first. For example, created values (empty, later, earlier) end up as (empty, earlier,
        // later).
        Collections.sort(list, new Comparator<ChallengeCompletion>() {
            ISO8601DateFormat dateTimeFormat = new ISO8601DateFormat();

            public int compare(ChallengeCompletion one, ChallengeCompletion two) {
                if (TextUtils.isEmpty(one.created) && TextUtils.isEmpty(two.created)) {
                    return 0;
                }

                // Here only two is empty, so one sorts after it.
                if (TextUtils.isEmpty(two.created)) {
                    return 1;
                }

                if (TextUtils.isEmpty(one.created)) {
                    return -1;
                }

                try {
                    return dateTimeFormat.parse(one.created).compareTo(dateTimeFormat.parse(two.created));
                } catch (ParseException e) {
                    // An unparseable date stops the whole sort and leaves addChallenge as an
                    // IllegalArgumentException.
                    throw new IllegalArgumentException(e);
                }
            }
        });

        return list;
    }

    /**
     * Copies the completed flag onto the first step with the same id under the key. For two selfie
     * steps it also takes the new data, but only when that data is non-null, so an update without
     * data keeps what is stored. An unknown key does nothing.
     */
    public void completeStep(String key, ChallengeStep step) {
        if (challengeSteps != null && challengeSteps.containsKey(key)) {
            List<ChallengeStep> list = challengeSteps.get(key);
            for (ChallengeStep cStep : list) {
                if (cStep != null && cStep.id == step.id) {
                    cStep.is_completed = step.is_completed;
                    if (cStep.type_of_action.equals("selfie") && step.type_of_action.equals("selfie")) {
                        if (step.data != null) {
                            cStep.data = step.data;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Unlike completeStep, this changes only selfie steps. When completed is true it stores the
     * step's data; when false it clears both the flag and the data. A matched step of any other
     * type is left as it was, and the loop still stops at it.
     */
    public void updateStep(String key, ChallengeStep step, boolean completed) {
        if (challengeSteps != null && challengeSteps.containsKey(key)) {
            List<ChallengeStep> list = challengeSteps.get(key);
            for (ChallengeStep cStep : list) {
                if (cStep != null && cStep.id == step.id) {
                    if (cStep.type_of_action.equals("selfie") && step.type_of_action.equals("selfie")) {
                        if (completed) {
                            cStep.is_completed = true;
                            cStep.data = step.data;
                        } else {
                            cStep.is_completed = false;
                            cStep.data = null;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Counts steps flagged completed and skips null entries; an unknown key gives 0.
     */
    public int countCompleteStep(String key) {
        int count = 0;
        if (challengeSteps.containsKey(key)) {
            List<ChallengeStep> list = challengeSteps.get(key);
            for (ChallengeStep cStep : list) {
                if (cStep != null && cStep.is_completed) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Marks the first step with a matching id as redeemed, with the given code and date. Nothing
     * happens for an unknown key or when no id matches.
     */
    public void updateStepRedeemCode(String key, ChallengeStep step, long redeemed_date, String promo_code) {
        if (challengeSteps.containsKey(key)) {
            List<ChallengeStep> list = challengeSteps.get(key);
            for (ChallengeStep cStep : list) {
                if (cStep != null && cStep.id == step.id) {
                    cStep.redeemed = true;
                    cStep.promo_code = promo_code;
                    cStep.redeemed_date = redeemed_date;
                    break;
                }
            }
        }
    }

    /**
     * Besides copying the redeem fields, this also forces is_completed to true. A null challenge
     * or a null or empty list is ignored.
     */
    public void updateRedeemChallenge(Challenge challenge) {
        if (challengeCompletionList != null && challengeCompletionList.size() > 0 && challenge != null) {
            for (ChallengeCompletion completion : challengeCompletionList) {
                if (completion.id == challenge.id) {
                    completion.redeemed = challenge.redeemed;
                    completion.redeemed_date = challenge.redeemed_date;
                    completion.is_completed = true;
                    break;
                }
            }
        }
    }

    /**
     * Returns the first completion with the given id, or null when none matches. addChallenge must
     * have run first, because the list is read without a null check.
     */
    public ChallengeCompletion getChallengeCompletionId(int idChallenge) {
        ChallengeCompletion completion = null;
        for (ChallengeCompletion challenge : challengeCompletionList) {
            if (challenge.id == idChallenge) {
                completion = challenge;
                break;
            }
        }
        return completion;
    }

    /**
     * Returns the stored list itself, so callers see later refills made by addChallengeSteps.
     * Returns null for an unknown key.
     */
    public List<ChallengeStep> getChallengeStepList(String key) {
        if (challengeSteps.containsKey(key))
            return challengeSteps.get(key);
        return null;
    }

    @Override
    public void registerStep(UpdateListenerStep listener) {
        // There is no duplicate check, so a listener added twice is called twice for each event.
        updateListenerSteps.add(listener);
    }

    @Override
    public void unRegisterStep(UpdateListenerStep listener) {
        // Removes only one occurrence.
        if (updateListenerSteps.contains(listener)) {
            updateListenerSteps.remove(listener);
        }
    }

    @Override
    public void updateChallengeStepRedeem(ChallengeStep step, String promoCode) {
        // Listeners are called in registration order. They must not register or unregister from
        // inside a callback, because this loop walks the live list.
        for (UpdateListenerStep listener : updateListenerSteps) {
            listener.updateRedeemStep(step, promoCode);
        }
    }

    @Override
    public void updateChallengeRedeem(Challenge challenge, String promoCode) {
        for (UpdateListenerStep listener : updateListenerSteps) {
            listener.updateRedeemChallenge(challenge, promoCode);
        }
    }

    @Override
    public void updateChallengeComplete(Challenge challenge) {
        // Changes only the cached entry's flag; listeners are told separately through
        // updateListenerChallengeComplete.
        if (challengeCompletionList != null && challengeCompletionList.size() > 0) {
            for (ChallengeCompletion completion : challengeCompletionList) {
                if (completion.id == challenge.id) {
                    completion.is_completed = true;
                    break;
                }
            }
        }
    }

    public void updateListenerChallengeComplete(Challenge challenge) {
        for (UpdateListenerChallenge listener : updateListenerChallenges) {
            listener.updateChallengeComplete(challenge);
        }
    }

    /**
     * Sends a signal with no data; the counts themselves are stored by updateChallengeStepCount.
     */
    public void updateListenerChallengeCountStep() {
        for (UpdateListenerChallenge listener : updateListenerChallenges) {
            listener.updateChallengeStepCount();
        }
    }

    // update complete step of a challenge
    @Override
    public void updateChallengeStepCount(ChallengeCompletion challenge) {
        if (challengeCompletionList != null && challengeCompletionList.size() > 0) {
            for (ChallengeCompletion completion : challengeCompletionList) {
                if (completion.id == challenge.id) {
                    // Copies the completed flag and both step counts onto the cached entry and
                    // keeps its other fields.
                    completion.is_completed = challenge.is_completed;
                    completion.total_steps = challenge.total_steps;
                    completion.completed_steps = challenge.completed_steps;
                    // update in challenge completion
                    if (challengeCompletion != null) {
                        if (challengeCompletion.id == completion.id) {
                            // Replaces the selected object with the list entry, so after this call
                            // both point at the one updated object.
                            challengeCompletion = completion;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void registerChallenge(UpdateListenerChallenge listener) {
        updateListenerChallenges.add(listener);
    }

    @Override
    public void unRegisterChallenge(UpdateListenerChallenge listener) {
        if (updateListenerChallenges.contains(listener)) {
            updateListenerChallenges.remove(listener);
        }
    }

    @Override
    public void updateChallengeStep(ChallengeStep step) {
        for (UpdateListenerStep listener : updateListenerSteps) {
            listener.updateStepSocket(step);
        }
    }

}
