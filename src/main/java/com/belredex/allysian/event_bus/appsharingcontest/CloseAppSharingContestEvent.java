/*
 * Carries only the ended contest, in a public field that listeners read directly.
 */
package com.belredex.allysian.event_bus.appsharingcontest;

import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;

/**
 * Socket "close-sharing-contests": contest has ended.
 */
public class CloseAppSharingContestEvent {
    public ViralityContest contest;
}
