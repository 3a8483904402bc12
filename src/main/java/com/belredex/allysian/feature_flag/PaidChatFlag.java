package com.belredex.allysian.feature_flag;

import io.rollout.configuration.RoxContainer;
import io.rollout.flags.RoxFlag;

/**
 * Remote flag of the paid (super) chat, registered with Rollout under "AndroidPaidChat"; off until
 * the configuration turns it on.
 */
public class PaidChatFlag implements RoxContainer {

    public RoxFlag AndroidPaidChat = new RoxFlag();
}
