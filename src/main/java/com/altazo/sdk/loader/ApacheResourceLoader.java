/*
 * Sends one HTTP request with HttpURLConnection and buffers the full answer in memory. It returns
 * the status and the body as a wrapper whose stream reads from that buffer. load is the general
 * path for any method and optional body; loadGet calls it for GET with no body and turns a status
 * of 400 or more into an AltazoException. Each call opens and disconnects its own connection, and
 * I/O failures become an AltazoException naming the method and url.
 */
package com.altazo.sdk.loader;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.helpers.LogCat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The SDK's HTTP transport: sends one request and hands back the answer's status and body.
 */
public class ApacheResourceLoader {

    /**
     * Applied to both connect and read, so a stalled server ends the call after 30 seconds in
     * either phase.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    /** An answer: its HTTP status and its body. */
    public static class InputStreamWrapper {
        public InputStream inputStream;
        public int statusCode;

        InputStreamWrapper(int statusCode, byte[] body) {
            this.statusCode = statusCode;
            // The body has already been read in full, so this stream stays readable after the
            // connection has been disconnected.
            this.inputStream = new ByteArrayInputStream(body);
        }
    }

    /** GETs a resource; an answer of 400 or more is an AltazoException. */
    public InputStreamWrapper loadGet(String url, Map<String, String> headers, boolean logEnabled, String logTag,
                                      AltazoTaskObjects taskObjects) throws AltazoException {
        InputStreamWrapper answer = load("GET", url, headers, null, null, logEnabled, logTag);
        // load itself returns error answers; only this GET path throws for them, e.g. a 404
        // becomes "HTTP 404 " followed by the url.
        if (answer.statusCode >= 400) {
            throw new AltazoException("HTTP " + answer.statusCode + " " + url);
        }
        return answer;
    }

    /** Sends method to url with the body (none when null) and reads the whole answer. */
    public InputStreamWrapper load(String method, String url, Map<String, String> headers, String contentType,
                                   byte[] body, boolean logEnabled, String logTag) throws AltazoException {
        if (logEnabled) {
            LogCat.d(logTag, method + " " + url);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                // Output mode and Content-Type are set only when there is a body, so a null body
                // sends no request entity.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            // For a status of 400 or more, the error stream is read. HttpURLConnection may return
            // null for it, e.g. when the answer has no body, and the null check below then yields
            // an empty body.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] chunk = new byte[8192];
                    // Copies 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = stream.read(chunk)) != -1; ) {
                        bytes.write(chunk, 0, n);
                    }
                }
            }
            if (logEnabled) {
                LogCat.d(logTag, status + " " + url);
            }
            return new InputStreamWrapper(status, bytes.toByteArray());
        } catch (IOException e) {
            // Covers a malformed url and failures to connect, write or read. MalformedURLException
            // and the ProtocolException from setRequestMethod are both IOExceptions.
            throw new AltazoException(method + " " + url + ": " + e, e);
        } finally {
            if (connection != null) {
                // disconnect runs on success and failure alike, after the body has been copied.
                connection.disconnect();
            }
        }
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
