package com.belredex.allysian.live_stream.model;

/**
 * Whether a stream is live in the user environment.
 */
public class LiveStreamAcrossResponse {

    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
