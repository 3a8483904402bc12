package com.belredex.allysian.event_bus.socket.challenge;

/**
 * Socket "complete-challenge-contest"; the listeners only learn that it happened.
 */
public class CompleteChallengeContest {
}
