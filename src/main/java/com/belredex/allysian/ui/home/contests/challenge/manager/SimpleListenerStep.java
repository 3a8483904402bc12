/*
 * Implements every UpdateListenerStep callback as a no-op, so a subclass can override only the
 * events it needs before it is passed to registerStep.
 */
package com.belredex.allysian.ui.home.contests.challenge.manager;

import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;

public class SimpleListenerStep implements UpdateListenerStep {
    @Override
    public void updateRedeemStep(ChallengeStep step, String promoCode) {

    }

    @Override
    public void updateStepSocket(ChallengeStep step) {

    }

    @Override
    public void updateRedeemChallenge(Challenge challenge, String promoCode) {

    }
}
