/*
 * Builds an ExoPlayer MediaSource for a URI string, choosing the source type from the scheme and
 * the inferred content type. android.resource URIs play progressively from a raw-resource data
 * source. rtmp URIs use the RTMP data source. Everything else reads through an HTTP-backed
 * DefaultDataSource, wrapped in a cache when one is given, and is then handed to the DASH,
 * SmoothStreaming, HLS, RTSP or progressive factory. Headers given at construction are merged into
 * every HTTP request's headers and can supply the User-Agent. Read and connect timeouts are static
 * and shared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.Map;

public final class MediaSourceFactory {
    public final Context appContext;
    /**
     * May be null. When present, its entries are added to each request's header map, and a
     * non-empty "User-Agent" entry becomes the user agent.
     */
    public final Map headers;
    /**
     * Timeouts shared by every HTTP data source built here; changing them affects all instances.
     */
    public static int readTimeoutMs = 8000;
    public static int connectTimeoutMs = 8000;

    /**
     * simpleCache may be null, in which case nothing is cached. additionalRequestHeaders is
     * changed in place, because createDataSourceFactory adds the constructor headers to it.
     */
    public final MediaSource createMediaSource2(Cache simpleCache, String uriString, HashMap additionalRequestHeaders) {
        Uri contentUri = Uri.parse(uriString);
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(contentUri);
        MediaItem mediaItem = mediaItemBuilder.build();
        Uri schemeUri = Uri.parse(uriString);
        String uriScheme = schemeUri.getScheme();
        int contentType;
        // Gives rtmp the type 14, which matches none of the cases 0 to 3 below, so it falls
        // through to the progressive branch with an RTMP data source.
        if (uriScheme != null && "rtmp".equalsIgnoreCase(uriScheme)) {
            contentType = 14;
        } else {
            // No override extension is supplied, so the type always comes from
            // Util.inferContentType on the URI. ExoPlayer's values are 0 for DASH, 1 for
            // SmoothStreaming, 2 for HLS and 3 for RTSP.
            if (!TextUtils.isEmpty(null)) {
                contentType = Util.inferContentTypeForExtension(null);
            } else {
                contentType = Util.inferContentType(schemeUri);
            }
        }
        Map headers = this.headers;
        String userAgent = (headers != null && headers.containsKey("User-Agent")) ? (String) headers.get("User-Agent") : "";
        // A missing, null or empty header falls back to the fixed ExoPlayer library string, so
        // userAgent is never empty below.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "ExoPlayerLib/2.18.7";
        }

        // Raw resources skip the cache, the headers and the user agent.
        if ("android.resource".equals(contentUri.getScheme())) {
            DataSpec specResource = new DataSpec(contentUri);
            RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(this.appContext);

            try {
                // Opens and closes the source once up front, and failures are only printed. Every
                // call of singleFactory then returns this same instance for playback.
                rawResourceDataSource.open(specResource);
            } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                e.printStackTrace();
            } finally {
                try {
                    rawResourceDataSource.close();
                } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                    e.printStackTrace();
                }
            }

            DataSource.Factory singleFactory = () -> rawResourceDataSource;
            return new ProgressiveMediaSource.Factory(singleFactory).createMediaSource(mediaItem);
        } else {
            DataSource.Factory factory;
            // RTMP also bypasses the cache and the HTTP headers.
            if (14 == contentType) {
                factory = new RtmpDataSource.Factory();
            } else {
                // Built even when a cache is used, because it becomes the cache's upstream.
                DefaultDataSource.Factory upstreamFactory = this.createDataSourceFactory(this.appContext, additionalRequestHeaders, userAgent);
                if (simpleCache != null) {
                    CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
                    cacheFactory.setCache(simpleCache);
                    // The cache factory wraps the HTTP factory, so cache misses fall back to the
                    // network; the cache is ignored on errors.
                    cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                    cacheFactory.setUpstreamDataSourceFactory(upstreamFactory);
                    factory = cacheFactory;
                } else {
                    factory = upstreamFactory;
                }
            }

            switch (contentType) {
                case 0:
                    // DASH and SmoothStreaming load chunks through factory, which may be cached,
                    // and manifests through a fresh, uncached HTTP factory. That second call adds
                    // the same headers to the map again, which leaves the map unchanged.
                    DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(factory), this.createDataSourceFactory(this.appContext, additionalRequestHeaders, userAgent));
                    return dashFactory.createMediaSource(mediaItem);
                case 1:
                    SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(factory), this.createDataSourceFactory(this.appContext, additionalRequestHeaders, userAgent));
                    return ssFactory.createMediaSource(mediaItem);
                case 2:
                    return (new HlsMediaSource.Factory(factory)).createMediaSource(mediaItem);
                case 3:
                    // RTSP uses only the user agent; the cache and the headers play no part.
                    return (new RtspMediaSource.Factory()).setUserAgent(userAgent).createMediaSource(mediaItem);
                default:
                    // Type 4, the rtmp value 14 and every other type end up here.
                    return new ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem);
            }
        }
    }

    public final DefaultDataSource.Factory createDataSourceFactory(Context context, HashMap additionalRequestHeaders, String userAgent) {
        // Falls back to Util.getUserAgent only for an empty argument, which createMediaSource2
        // never passes.
        String userAgent2 = !TextUtils.isEmpty(userAgent) ? userAgent :
                Util.getUserAgent(context, "ExoSourceRepository");
        // The platform HTTP stack with the shared timeouts (ExoPlayer 2's OkHttp extension is not
        // served by the registry this build uses).
        DefaultHttpDataSource.Factory okHttpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setReadTimeoutMs(readTimeoutMs)
                .setConnectTimeoutMs(connectTimeoutMs);

        okHttpDataSourceFactory.setUserAgent(userAgent2);
        okHttpDataSourceFactory.setTransferListener(new DefaultBandwidthMeter.Builder(this.appContext).build());
        // Copies the constructor headers over same-named keys in the caller's map, and that map
        // becomes the default request properties. additionalRequestHeaders must therefore be
        // non-null whenever headers is non-empty.
        if (headers != null && !headers.isEmpty()) {
            additionalRequestHeaders.putAll(headers);
        }

        okHttpDataSourceFactory.setDefaultRequestProperties(additionalRequestHeaders);
        DefaultDataSource.Factory dataSourceFactory =
                new DefaultDataSource.Factory(context, okHttpDataSourceFactory);

        dataSourceFactory.setTransferListener(new DefaultBandwidthMeter.Builder(context).build());

        return dataSourceFactory;

    }

    public MediaSourceFactory(Context context, Map headers) {
        super();

        // Keeps only the application context, so the factory holds no Activity.
        this.appContext = context.getApplicationContext();
        this.headers = headers;
    }
}
