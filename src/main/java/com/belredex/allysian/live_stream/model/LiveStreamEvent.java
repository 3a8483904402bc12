package com.belredex.allysian.live_stream.model;

/**
 * Payload of the socket's live-stream-start and live-stream-stop events. The listeners react to
 * the event itself and read none of its fields.
 */
public class LiveStreamEvent {
}
