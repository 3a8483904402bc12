/*
 * Payload object holding the completed challenge, read from its socket message.
 */
package com.belredex.allysian.event_bus.socket.challenge;

import com.belredex.allysian.data.api.models.challenges.Challenge;

/**
 * Socket "complete-challenge".
 */
public class CompleteChallenge {
    public Challenge challenge;
}
