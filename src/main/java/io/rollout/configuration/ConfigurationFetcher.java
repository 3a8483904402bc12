/*
 * Fetches a configuration over HTTP and hands results to a caller-supplied Handler. On the first
 * call it also applies any locally cached configuration once, before going to the network. The
 * request URL is built from a URLInfo's base URL, path and parameter map; cache-miss URLs are
 * added to that map when the info is not itself from cache. The request runs asynchronously. A
 * successful response is built into a Configuration, compared with the previously cached response
 * to decide hasChanges, and then written to the cache. Every failure is routed to the handler with
 * a FetcherError category.
 */
package io.rollout.configuration;

import io.rollout.client.FetcherError;
import io.rollout.client.FetcherStatus;
import io.rollout.logging.Logging;
import io.rollout.networking.URLInfo;
import io.rollout.okhttp3.Call;
import io.rollout.okhttp3.Callback;
import io.rollout.okhttp3.HttpUrl;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.okhttp3.Request;
import io.rollout.okhttp3.Response;
import io.rollout.reporting.DeviceProperties;
import io.rollout.reporting.ErrorReporter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class ConfigurationFetcher {

    ConfigurationFactory configurationFactory;
    CachedConfigurationLoader cachedConfigurationLoader;
    ErrorReporter errorReporter;
    /**
     * True until the first fetch, so the cached configuration is applied at most once per fetcher
     * instance.
     */
    private boolean cacheLoadPending = true;
    private DeviceProperties deviceProperties;
    private BUID buid;
    private OkHttpClient httpClient;

    public ConfigurationFetcher(DeviceProperties deviceProperties, BUID buid,
                                ConfigurationFactory configurationFactory,
                                CachedConfigurationLoader cachedConfigurationLoader,
                                OkHttpClient httpClient,
                                ErrorReporter errorReporter) {
        this.buid = buid;
        this.deviceProperties = deviceProperties;
        this.configurationFactory = configurationFactory;
        this.cachedConfigurationLoader = cachedConfigurationLoader;
        this.httpClient = httpClient;
        this.errorReporter = errorReporter;
    }

    public void fetch(final URLInfo info,
                      URLInfo cacheMissUrl,
                      URLInfo proxyCacheMissURLInfo,
                      final Handler handler) {
        try {
            try {
                if (cacheLoadPending) {
                    // The flag is cleared before loading, so a failed cache load is not retried on
                    // later fetches.
                    cacheLoadPending = false;
                    io.rollout.networking.Response response = this.cachedConfigurationLoader.load();
                    if (response != null) {
                        Configuration configuration = configurationFactory.build(response);
                        // The status is chosen by the loader's runtime class: an embedded loader
                        // reports AppliedFromEmbedded, any other loader AppliedFromLocalStorage.
                        FetcherStatus status =
                                this.cachedConfigurationLoader instanceof EmbeddedCacheConfiguration
                                        ? FetcherStatus.AppliedFromEmbedded
                                        : FetcherStatus.AppliedFromLocalStorage;
                        // Cached configuration is always reported as unchanged.
                        handler.onFetched(configuration, false, status);
                    }
                }
            } catch (Exception e) {
                Logging.getLogger().error("Failed to load cached configuration: " + e.getMessage());
                // A cache failure is reported but does not stop the network fetch that follows.
                handler.onError(e, FetcherError.Unknown);
            }

            Logging.getLogger().debug("Getting configuration from: " + info.getUrl().toString() + " for buid:" + this.buid.toString());

            Map<String, String> parts = info.getParameters();
            // Cache-miss URLs are added only when this info is not from cache. They go into the
            // map returned by info.getParameters(), which createGetUrlWithParams reads again to
            // build the query string.
            if (!info.isFromCache()) {
                if (cacheMissUrl != null) {
                    URL cacheMissInfoUrl = createGetUrl(cacheMissUrl);
                    parts.put(DeviceProperties.PropertyType.CACHE_MISS_URL.toString(), cacheMissInfoUrl.toString());
                }

                if (proxyCacheMissURLInfo != null) {
                    URL cacheMissInfoUrl = createGetUrl(proxyCacheMissURLInfo);
                    parts.put(DeviceProperties.PropertyType.PROXY_CACHE_MISS_URL.toString(), cacheMissInfoUrl.toString());
                }
            }

            // execute get
            HttpUrl httpUrl = this.createGetUrlWithParams(info);
            Request request = new Request.Builder().get().url(httpUrl).build();
            Call call = this.httpClient.newCall(request);

            // enqueue returns at once and the callbacks run later on the HTTP client's threads, so
            // the handler may be called after fetch has returned and from another thread.
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response httpResponse) throws IOException {
                    try {
                        // isSuccessful is true for 2xx codes; other codes go to onFailure with
                        // NetworkError without the body being read.
                        if (httpResponse.isSuccessful()) {
                            try {

                                io.rollout.networking.Response response = new io.rollout.networking.Response(httpResponse.code(), httpResponse.headers().toMultimap(), httpResponse.body().bytes(), info.isRoxyMode());
                                Logging.getLogger().debug("Received configuration: " + response.getJSONObject().toString());
                                // The configuration is built before the cache is updated. If
                                // parsing or signature checks throw, the stored response is not
                                // replaced.
                                Configuration configuration = configurationFactory.build(response);
                                // The previous cached response is loaded before update overwrites
                                // it, so hasChanges compares the new response with the one stored
                                // earlier.
                                io.rollout.networking.Response cachedResponse = cachedConfigurationLoader.load();
                                cachedConfigurationLoader.update(response);
                                handler.onFetched(configuration, !response.equals(cachedResponse), FetcherStatus.AppliedFromNetwork);
                            } catch (JSONException e) {
                                errorReporter.report("Failed to parse JSON configuration", e);
                                handler.onError(e, FetcherError.CorruptedJson);
                            } catch (ParseException e) {
                                errorReporter.report("Failed to parse configuration signature date", e);
                                handler.onError(e, FetcherError.CorruptedJson);
                            } catch (SecurityException e) {
                                errorReporter.report("Failed to validate signature", e);
                                handler.onError(e, FetcherError.SignatureVerificationError);
                            } catch (Exception e) {
                                errorReporter.report("Uncaught exception", e);
                                handler.onError(e, FetcherError.Unknown);
                            }
                        } else {
                            handler.onFailure(httpResponse, FetcherError.NetworkError);
                        }
                    } finally {
                        // Closes the response on every path, including non-2xx codes and
                        // exceptions.
                        httpResponse.close();
                    }
                }

                @Override
                public void onFailure(Call call, IOException exception) {
                    try {
                        handler.onError(exception, FetcherError.NetworkError);
                    } catch (Exception e) {
                        errorReporter.report("Unexpected error. Failed to handle configuration error", e);
                    }
                }
            });


        } catch (Exception e) {
            // Synchronous failures before enqueueing end here, such as MalformedURLException while
            // building URLs; no request is sent in that case.
            handler.onError(e, FetcherError.Unknown);
        }
    }

    public URL createGetUrl(URLInfo info) throws MalformedURLException {
        // Plain string concatenation with no separator inserted, so any slash between base and
        // path must come from one of the two parts.
        return new URL(info.getUrl().toString() + info.getPath());
    }

    public HttpUrl createGetUrlWithParams(URLInfo info) throws MalformedURLException {
        URL getUrl = this.createGetUrl(info);
        HttpUrl.Builder builder = HttpUrl.get(getUrl).newBuilder();
        Map<String, String> qsParams = info.getParameters();

        // A null parameter map yields a URL without a query string. Otherwise each entry becomes
        // an encoded query parameter, in the map's iteration order.
        if (qsParams != null) {
            Set<String> keys = qsParams.keySet();
            for (String key : keys) {
                builder.addQueryParameter(key, qsParams.get(key));
            }
        }

        // build url with query string
        return builder.build();
    }

    /**
     * Callbacks for a fetch. onFetched can fire twice on a first fetch, once for the cache and
     * once for the network. onError carries exceptions, and onFailure carries a non-2xx response
     * that is closed as soon as the callback returns.
     */
    public interface Handler {
        void onFetched(Configuration configuration, boolean hasChanges, FetcherStatus status);

        void onError(Throwable exception, FetcherError errorType);

        void onFailure(Response response, FetcherError errorType);
    }

}
