package com.belredex.allysian.event_bus.socket.challenge;

import com.belredex.allysian.data.api.models.challenges.Challenge;

/**
 * Socket "redeem-challenge": the reward of challenge was redeemed with promo_code.
 */
public class RedeemChallenge {
    public Challenge challenge;
    public String promo_code;
}
