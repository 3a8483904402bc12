package com.belredex.allysian.event_bus.socket.challenge;

import com.belredex.allysian.data.api.models.challenges.ChallengeStep;

/**
 * Socket "redeem-step": the reward of step (of challenge challenge_id) was redeemed with promo_code.
 */
public class RedeemStep {
    public String challenge_id;
    public ChallengeStep step;
    public String promo_code;
}
