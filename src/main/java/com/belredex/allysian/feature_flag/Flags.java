package com.belredex.allysian.feature_flag;

import io.rollout.configuration.RoxContainer;
import io.rollout.flags.RoxFlag;

/**
 * Remote flags of the live stream, registered with Rollout under "AndroidliveStream"; off until
 * the configuration turns them on.
 */
public class Flags implements RoxContainer {

    public RoxFlag AndroidliveStream = new RoxFlag();
}
