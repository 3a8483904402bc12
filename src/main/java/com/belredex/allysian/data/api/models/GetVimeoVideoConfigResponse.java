/*
 * Gson mapping of the JSON config returned for a Vimeo video. Each @SerializedName gives the exact
 * JSON key, and the Java field name may differ. The nested classes mirror the JSON objects:
 * request leads through files to the dash, hls and progressive stream descriptions, and video
 * holds size, duration, owner and thumbnails. Top-level fields typed Object receive Gson's generic
 * form (maps, lists, strings, numbers as Double) instead of a typed class. Numbers and flags use
 * boxed Integer, Double or Boolean, so a key missing from the JSON leaves null rather than 0 or
 * false.
 */
package com.belredex.allysian.data.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVimeoVideoConfigResponse {

    /**
     * Typed Object, so Gson stores this JSON object as a generic map rather than as a Build.
     */
    @SerializedName("build")
    public Object build;
    @SerializedName("cdn_url")
    public Object cdnUrl;
    @SerializedName("embed")
    public Object embed;
    @SerializedName("player_url")
    public String playerUrl;
    /**
     * Typed Request, so this branch is parsed fully into the nested classes, and the stream files
     * are reached through it.
     */
    @SerializedName("request")
    public Request request;
    @SerializedName("user")
    public Object user;
    /**
     * Parsed into Video, the other fully typed branch besides request.
     */
    @SerializedName("video")
    public Video video;
    @SerializedName("view")
    public Object view;
    @SerializedName("vimeo_url")
    public String vimeoUrl;

    /**
     * Holds the manifest_retry object found under request.ab_tests.
     */
    public class AbTests {

        @SerializedName("manifest_retry")
        public ManifestRetry manifestRetry;
    }

    /**
     * One named CDN entry inside Cdns, keeping origin and url as strings.
     */
    public class AkfireInterconnectQuic {

        @SerializedName("origin")
        public String origin;
        @SerializedName("url")
        public String url;

    }

    /**
     * Reached through Request.build. The top-level build field is Object and does not parse into
     * this class.
     */
    public class Build {

        @SerializedName("js")
        public String js;
        @SerializedName("player")
        public String player;
        @SerializedName("rpc")
        public String rpc;

    }

    /**
     * Named CDN entries, keyed by their JSON names. Both Dash and Hls use this type for their cdns
     * key.
     */
    public class Cdns {

        @SerializedName("akfire_interconnect_quic")
        public AkfireInterconnectQuic akfireInterconnectQuic;
        @SerializedName("fastly_skyfire")
        public FastlySkyfire fastlySkyfire;

    }

    /**
     * Values from the cookie object. captions and quality are Object, so any JSON shape is
     * accepted for them.
     */
    public class Cookie {

        @SerializedName("captions")
        public Object captions;
        @SerializedName("hd")
        public Integer hd;
        @SerializedName("quality")
        public Object quality;
        @SerializedName("scaling")
        public Integer scaling;
        @SerializedName("volume")
        public Integer volume;

    }

    /**
     * Holds the duration inside ManifestRetry.
     */
    public class Data {

        @SerializedName("duration")
        public Integer duration;

    }

    /**
     * DASH delivery data: CDN options, the default CDN name, a separate_av flag and the list of
     * streams. streams stays null if the key is absent.
     */
    public class Dash {

        @SerializedName("cdns")
        public Cdns cdns;
        @SerializedName("default_cdn")
        public String defaultCdn;
        @SerializedName("separate_av")
        public Boolean separateAv;
        @SerializedName("streams")
        public List<Stream> streams = null;

    }

    /**
     * Embed options whose numbers are boxed, so keys that are absent stay null. cards, email,
     * quality and settings are Object and accept any JSON shape.
     */
    public class Embed {

        @SerializedName("api")
        public Integer api;
        @SerializedName("autopause")
        public Integer autopause;
        @SerializedName("autoplay")
        public Integer autoplay;
        @SerializedName("cards")
        public Object cards;
        @SerializedName("color")
        public String color;
        @SerializedName("context")
        public String context;
        @SerializedName("dnt")
        public Integer dnt;
        @SerializedName("editor")
        public Boolean editor;
        @SerializedName("email")
        public Object email;
        @SerializedName("log_plays")
        public Integer logPlays;
        @SerializedName("loop")
        public Integer loop;
        @SerializedName("on_site")
        public Integer onSite;
        @SerializedName("outro")
        public String outro;
        @SerializedName("player_id")
        public String playerId;
        @SerializedName("quality")
        public Object quality;
        @SerializedName("settings")
        public Object settings;
        @SerializedName("time")
        public Integer time;

    }

    /**
     * The second named CDN entry inside Cdns, with the same origin and url pair as
     * AkfireInterconnectQuic.
     */
    public class FastlySkyfire {

        @SerializedName("origin")
        public String origin;
        @SerializedName("url")
        public String url;

    }

    /**
     * Groups the delivery formats. dash and hls are single descriptions, while progressive is a
     * list with one entry per file.
     */
    public class Files {

        @SerializedName("dash")
        public Dash dash;
        @SerializedName("hls")
        public Hls hls;
        @SerializedName("progressive")
        public List<Progressive> progressive = null;

    }

    /**
     * Player flags. preload_video is a string and the rest are Integers.
     */
    public class Flags {

        @SerializedName("android_inline")
        public Integer androidInline;
        @SerializedName("autohide_controls")
        public Integer autohideControls;
        @SerializedName("dnt")
        public Integer dnt;
        @SerializedName("flash_hls")
        public Integer flashHls;
        @SerializedName("log_to_es")
        public Integer logToEs;
        @SerializedName("partials")
        public Integer partials;
        @SerializedName("plays")
        public Integer plays;
        @SerializedName("preload_video")
        public String preloadVideo;
        @SerializedName("webp")
        public Integer webp;

    }

    /**
     * Holds the bucket string under request.gc_debug.
     */
    public class GcDebug {

        @SerializedName("bucket")
        public String bucket;

    }

    /**
     * Same shape as Dash without the stream list.
     */
    public class Hls {

        @SerializedName("cdns")
        public Cdns cdns;
        @SerializedName("default_cdn")
        public String defaultCdn;
        @SerializedName("separate_av")
        public Boolean separateAv;

    }

    /**
     * Reached through AbTests. data holds a duration, and group is a Boolean.
     */
    public class ManifestRetry {

        @SerializedName("data")
        public Data data;
        @SerializedName("group")
        public Boolean group;

    }

    /**
     * Video owner, with image URLs for two sizes under img and img_2x.
     */
    public class Owner {

        @SerializedName("account_type")
        public String accountType;
        @SerializedName("id")
        public Integer id;
        @SerializedName("img")
        public String img;
        @SerializedName("img_2x")
        public String img2x;
        @SerializedName("name")
        public String name;
        @SerializedName("url")
        public String url;

    }

    /**
     * One progressive file with its width, height, url and CDN name. fps is a Double so fractional
     * frame rates survive.
     */
    public class Progressive {

        @SerializedName("cdn")
        public String cdn;
        @SerializedName("fps")
        public Double fps;
        @SerializedName("height")
        public Integer height;
        @SerializedName("id")
        public String id;
        @SerializedName("mime")
        public String mime;
        @SerializedName("origin")
        public String origin;
        @SerializedName("profile")
        public Integer profile;
        @SerializedName("quality")
        public String quality;
        @SerializedName("url")
        public String url;
        @SerializedName("width")
        public Integer width;

    }

    /**
     * Wraps the numeric rating id under video.rating.
     */
    public class Rating {

        @SerializedName("id")
        public Integer id;

    }

    /**
     * Root of the typed request branch. files leads to the stream descriptions. expires and
     * timestamp are Integers exactly as the JSON gives them.
     */
    public class Request {

        @SerializedName("ab_tests")
        public AbTests abTests;
        @SerializedName("build")
        public Build build;
        @SerializedName("cookie")
        public Cookie cookie;
        @SerializedName("cookie_domain")
        public String cookieDomain;
        @SerializedName("country")
        public String country;
        @SerializedName("currency")
        public String currency;
        @SerializedName("expires")
        public Integer expires;
        @SerializedName("files")
        public Files files;
        @SerializedName("flags")
        public Flags flags;
        @SerializedName("ga_account")
        public String gaAccount;
        @SerializedName("gc_debug")
        public GcDebug gcDebug;
        @SerializedName("lang")
        public String lang;
        @SerializedName("referrer")
        public Object referrer;
        @SerializedName("sentry")
        public Sentry sentry;
        @SerializedName("session")
        public String session;
        @SerializedName("signature")
        public String signature;
        @SerializedName("timestamp")
        public Integer timestamp;
        @SerializedName("urls")
        public Urls urls;

    }

    /**
     * Values under request.sentry: two Booleans, an Integer and a url string.
     */
    public class Sentry {

        @SerializedName("debug_enabled")
        public Boolean debugEnabled;
        @SerializedName("debug_intent")
        public Integer debugIntent;
        @SerializedName("enabled")
        public Boolean enabled;
        @SerializedName("url")
        public String url;

    }

    /**
     * Feature values, one Integer per JSON key, each left null when its key is missing. badge is
     * Object and accepts any shape.
     */
    public class Settings {

        @SerializedName("badge")
        public Object badge;
        @SerializedName("branding")
        public Integer branding;
        @SerializedName("byline")
        public Integer byline;
        @SerializedName("collections")
        public Integer collections;
        @SerializedName("color")
        public Integer color;
        @SerializedName("embed")
        public Integer embed;
        @SerializedName("fullscreen")
        public Integer fullscreen;
        @SerializedName("info_on_pause")
        public Integer infoOnPause;
        @SerializedName("like")
        public Integer like;
        @SerializedName("logo")
        public Integer logo;
        @SerializedName("playbar")
        public Integer playbar;
        @SerializedName("portrait")
        public Integer portrait;
        @SerializedName("scaling")
        public Integer scaling;
        @SerializedName("share")
        public Integer share;
        @SerializedName("spatial_compass")
        public Integer spatialCompass;
        @SerializedName("spatial_label")
        public Integer spatialLabel;
        @SerializedName("speed")
        public Integer speed;
        @SerializedName("title")
        public Integer title;
        @SerializedName("volume")
        public Integer volume;
        @SerializedName("watch_later")
        public Integer watchLater;

    }

    /**
     * One entry in Dash.streams: id, quality, profile and a fractional fps.
     */
    public class Stream {

        @SerializedName("fps")
        public Double fps;
        @SerializedName("id")
        public String id;
        @SerializedName("profile")
        public Integer profile;
        @SerializedName("quality")
        public String quality;

    }

    public class Thumbs {

        @SerializedName("1280")
        public String thumb1280;
        @SerializedName("640")
        public String thumb640;
        @SerializedName("960")
        public String thumb960;
        @SerializedName("base")
        public String thumbBase;

    }

    /**
     * URLs found under request.urls, each kept as a plain string.
     */
    public class Urls {

        @SerializedName("chromeless_css")
        public String chromelessCss;
        @SerializedName("chromeless_js")
        public String chromelessJs;
        @SerializedName("css")
        public String css;
        @SerializedName("flideo")
        public String flideo;
        @SerializedName("fresnel")
        public String fresnel;
        @SerializedName("js")
        public String js;
        @SerializedName("moog")
        public String moog;
        @SerializedName("moog_js")
        public String moogJs;
        @SerializedName("proxy")
        public String proxy;
        @SerializedName("three_js")
        public String threeJs;
        @SerializedName("vuid_js")
        public String vuidJs;
        @SerializedName("zeroclip_js")
        public String zeroclipJs;
        @SerializedName("zeroclip_swf")
        public String zeroclipSwf;

    }

    /**
     * Viewer-related Integers. The top-level user field is Object, so Gson does not fill this
     * class from there.
     */
    public class User {

        @SerializedName("account_type")
        public String accountType;
        @SerializedName("id")
        public Integer id;
        @SerializedName("liked")
        public Integer liked;
        @SerializedName("logged_in")
        public Integer loggedIn;
        @SerializedName("mod")
        public Integer mod;
        @SerializedName("owner")
        public Integer owner;
        @SerializedName("progress")
        public Integer progress;
        @SerializedName("watch_later")
        public Integer watchLater;

    }

    /**
     * Video metadata. lang and live_event are Object so they accept null or any JSON shape. owner,
     * rating and thumbs parse into their nested classes.
     */
    public class Video {

        @SerializedName("allow_hd")
        public Integer allowHd;
        @SerializedName("default_to_hd")
        public Integer defaultToHd;
        @SerializedName("duration")
        public Integer duration;
        @SerializedName("embed_code")
        public String embedCode;
        @SerializedName("embed_permission")
        public String embedPermission;
        @SerializedName("fps")
        public Double fps;
        @SerializedName("hd")
        public Integer hd;
        @SerializedName("height")
        public Integer height;
        @SerializedName("id")
        public Integer id;
        @SerializedName("lang")
        public Object lang;
        @SerializedName("live_event")
        public Object liveEvent;
        @SerializedName("owner")
        public Owner owner;
        @SerializedName("privacy")
        public String privacy;
        @SerializedName("rating")
        public Rating rating;
        @SerializedName("share_url")
        public String shareUrl;
        @SerializedName("spatial")
        public Integer spatial;
        @SerializedName("thumbs")
        public Thumbs thumbs;
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        @SerializedName("width")
        public Integer width;

    }

}
