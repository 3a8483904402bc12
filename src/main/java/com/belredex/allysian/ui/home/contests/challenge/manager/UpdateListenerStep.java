package com.belredex.allysian.ui.home.contests.challenge.manager;

import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;

/**
 * Registered on ChallengeManager to hear about step updates and redeemed codes from the socket.
 */
public interface UpdateListenerStep {
    void updateRedeemStep(ChallengeStep step, String promoCode);

    void updateStepSocket(ChallengeStep step);

    void updateRedeemChallenge(Challenge challenge, String promoCode);
}
