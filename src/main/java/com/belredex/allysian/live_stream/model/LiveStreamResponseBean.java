package com.belredex.allysian.live_stream.model;

/**
 * Answer to a live stream record; LiveStreamPresenter keeps a field of this type and reads none of
 * its members.
 */
public class LiveStreamResponseBean {
}
