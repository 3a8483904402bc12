package com.belredex.allysian.live_stream.youtube_util;

import android.content.Context;

import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.CdnSettings;
import com.google.api.services.youtube.model.IngestionInfo;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastSnippet;
import com.google.api.services.youtube.model.LiveBroadcastStatus;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamListResponse;
import com.google.api.services.youtube.model.LiveStreamSnippet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The YouTube Data API calls of a live broadcast: create it with its RTMP stream, list the ones
 * waiting to start, and move one to live or to complete.
 */
public class YouTubeApi {

    /**
     * Google's API host. SharedPreferences "allysian", key "google_api_url" points the token
     * request and the YouTube calls at another host (a stand-in on this machine).
     */
    public static String rootUrl(Context context) {
        return context.getSharedPreferences("allysian", Context.MODE_PRIVATE)
                .getString("google_api_url", YouTube.DEFAULT_ROOT_URL);
    }

    /**
     * Creates a broadcast starting now with the given privacy ("Public", "Unlisted", ...) and an
     * RTMP stream, and binds the stream to it.
     */
    public static void createLiveEvent(YouTube youtube, String description, String title, String privacy) throws IOException {
        LiveBroadcast broadcast = new LiveBroadcast()
                .setSnippet(new LiveBroadcastSnippet().setTitle(title).setDescription(description)
                        .setScheduledStartTime(new DateTime(System.currentTimeMillis())))
                .setStatus(new LiveBroadcastStatus().setPrivacyStatus(privacy.toLowerCase(Locale.ROOT)));
        broadcast = youtube.liveBroadcasts().insert("snippet,status", broadcast).execute();

        LiveStream stream = new LiveStream()
                .setSnippet(new LiveStreamSnippet().setTitle(title))
                .setCdn(new CdnSettings().setIngestionType("rtmp").setResolution("720p").setFrameRate("30fps"));
        stream = youtube.liveStreams().insert("snippet,cdn", stream).execute();

        youtube.liveBroadcasts().bind(broadcast.getId(), "id,contentDetails").setStreamId(stream.getId()).execute();
    }

    /**
     * The broadcasts that have not started yet, in YouTube's order, each with the RTMP address
     * (ingestion address and stream name) of its bound stream.
     */
    public static List<EventData> getLiveBroadcastEvent(YouTube youtube) throws IOException {
        List<LiveBroadcast> broadcasts = youtube.liveBroadcasts().list("id,snippet,contentDetails")
                .setBroadcastStatus("upcoming").execute().getItems();
        List<EventData> events = new ArrayList<>();
        if (broadcasts == null) return events;
        for (LiveBroadcast broadcast : broadcasts) {
            String address = "";
            String streamId = broadcast.getContentDetails() == null ? null : broadcast.getContentDetails().getBoundStreamId();
            if (streamId != null) {
                LiveStreamListResponse streams = youtube.liveStreams().list("cdn").setId(streamId).execute();
                if (streams.getItems() != null && !streams.getItems().isEmpty()) {
                    IngestionInfo info = streams.getItems().get(0).getCdn().getIngestionInfo();
                    address = info.getIngestionAddress() + "/" + info.getStreamName();
                }
            }
            events.add(new EventData(broadcast.getId(), address));
        }
        return events;
    }

    public static void startEvent(YouTube youtube, String broadcastId) throws IOException {
        youtube.liveBroadcasts().transition("live", broadcastId, "status").execute();
    }

    public static void endEvent(YouTube youtube, String broadcastId) throws IOException {
        youtube.liveBroadcasts().transition("complete", broadcastId, "status").execute();
    }
}
