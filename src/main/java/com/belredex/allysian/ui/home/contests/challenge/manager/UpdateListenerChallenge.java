package com.belredex.allysian.ui.home.contests.challenge.manager;

import com.belredex.allysian.data.api.models.challenges.Challenge;

/**
 * Registered on ChallengeManager to hear that a challenge was completed or its step count changed.
 */
public interface UpdateListenerChallenge {
    void updateChallengeComplete(Challenge challenge);

    void updateChallengeStepCount();
}
