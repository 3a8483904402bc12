package com.belredex.allysian.event_bus.socket.challenge;

import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;

/**
 * Socket "complete-challenge-step": step was completed, challenge holds the new counts.
 */
public class CompleteStep {
    public ChallengeCompletion challenge;
    public ChallengeStep step;
}
