package com.belredex.allysian.live_stream.model;

/**
 * Payload of the socket's live-config-insert and live-config-update events. The listeners reload
 * the configuration from the server and read none of its fields.
 */
public class LiveStreamConfig {
}
