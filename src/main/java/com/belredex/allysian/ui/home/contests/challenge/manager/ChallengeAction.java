/*
 * Contract for the shared challenge state holder. Step listeners and challenge listeners each have
 * paired register and unregister calls. Update calls carry a redeemed step or challenge code, a
 * completed challenge, a new step count or a changed step.
 */
package com.belredex.allysian.ui.home.contests.challenge.manager;

import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;

/**
 * What ChallengeManager offers: listener registration and the updates it fans out.
 */
public interface ChallengeAction {
    void registerStep(UpdateListenerStep listener);

    void unRegisterStep(UpdateListenerStep listener);

    void registerChallenge(UpdateListenerChallenge listener);

    void unRegisterChallenge(UpdateListenerChallenge listener);

    /**
     * RedeemRewardFragment calls this after a step's promo code is fetched.
     */
    void updateChallengeStepRedeem(ChallengeStep step, String promoCode);

    void updateChallengeRedeem(Challenge challenge, String promoCode);

    void updateChallengeComplete(Challenge challenge);

    /**
     * Takes a ChallengeCompletion, while the listener's updateChallengeStepCount takes no
     * argument.
     */
    void updateChallengeStepCount(ChallengeCompletion challenge);

    void updateChallengeStep(ChallengeStep step);
}
