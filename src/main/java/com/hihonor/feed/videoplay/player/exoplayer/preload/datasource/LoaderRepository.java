/*
 * Turns a URL into a media3 MediaSource for playback or preloading. getDataSource infers a content
 * type, picks a DataSource.Factory for it, then builds a matching source or falls back to
 * ProgressiveMediaSource. android.resource URIs read a pre-opened raw resource, RTMP uses
 * RtmpDataSource, and types 0 to 2 get an uncached HTTP factory. Other types get that HTTP factory
 * wrapped in a shared cache factory. Both factories are static and built lazily, so the timeouts,
 * Cronet choice and user agent in effect at first creation persist.
 */
package com.hihonor.feed.videoplay.player.exoplayer.preload.datasource;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cronet.CronetDataSource;
import androidx.media3.datasource.cronet.CronetUtil;
import androidx.media3.datasource.rtmp.RtmpDataSource;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.chromium.net.CronetEngine;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.datasource.RawResourceDataSource;

@NBSInstrumented
public class LoaderRepository implements LoaderDataSource {
    /**
     * Read only when an HTTP factory is built; true tries Cronet first.
     */
    private static boolean ALLOW_CRONET_FOR_NETWORKING = false;
    private static final String ANDROID_RESOURCE = "android.resource";
    private static final String CONTENT_RESOURCE = "content";
    private static final String NAME = "ExoEngine";
    private static final String TAG = "ExoSourceRepository";
    /**
     * Lies outside media3's content type values 0 to 4, so RTMP can be told apart from them.
     */
    public static final int TYPE_RTMP = 14;
    public static final String USER_AGENT = "User-Agent";
    /**
     * Shared by all instances; its upstream stays the HTTP factory from the first cached request,
     * and only its cache is swapped later.
     */
    private static CacheDataSource.Factory cacheDataSourceFactory;
    /**
     * Shared header-less HTTP factory, built once, so later timeout or Cronet changes do not reach
     * it.
     */
    private static DataSource.Factory httpDataSourceFactory;
    private final Context mAppContext;
    private final Map<String, String> mMapHeadData;
    private static int sHttpConnectTimeout = 8000;
    private static int sHttpReadTimeout = 8000;

    private LoaderRepository(Context context, Map<String, String> map) {
        this.mAppContext = context.getApplicationContext();
        this.mMapHeadData = map;
    }

    /**
     * Returns its argument unchanged, so each createDataSource call yields the same already-opened
     * RawResourceDataSource.
     */
    public static DataSource provideResourceDataSource(RawResourceDataSource resourceDataSource) {
        return _lambda$getDataSource$0(resourceDataSource);
    }

    private DataSource.Factory createHttpDataSourceFactory(Context context, Map<String, String> map, String str) {
        if (TextUtils.isEmpty(str)) {
            str = Util.getUserAgent(context, NAME);
        }
        // CronetUtil.buildCronetEngine returns null when no Cronet provider exists, and control
        // then falls through to OkHttp. This path installs a process-wide CookieHandler accepting
        // only original-server cookies and sends map without merging mMapHeadData.
        if (ALLOW_CRONET_FOR_NETWORKING) {
            CronetEngine buildCronetEngine = CronetUtil.buildCronetEngine(context);
            if (buildCronetEngine != null) {
                CookieManager cookieManager = new CookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
                CookieHandler.setDefault(cookieManager);
                return new CronetDataSource.Factory(buildCronetEngine, Executors.newSingleThreadExecutor()).setUserAgent(str).setDefaultRequestProperties(map);
            }
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long readTimeout = sHttpReadTimeout;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        OkHttpClient.Builder timeoutBuilder = builder.readTimeout(readTimeout, unit).connectTimeout(sHttpConnectTimeout, unit);
        // timeoutBuilder is a non-null OkHttpClient.Builder, so the client comes from
        // NBSOkHttp3Instrumentation.builderInit.
        OkHttpClient client = !(timeoutBuilder instanceof OkHttpClient.Builder) ? timeoutBuilder.build()
                : NBSOkHttp3Instrumentation.builderInit(timeoutBuilder);
        OkHttpDataSource.Factory okHttpDataSourceFactory = new OkHttpDataSource.Factory(client);
        okHttpDataSourceFactory.setUserAgent(str);
        okHttpDataSourceFactory.setTransferListener(new DefaultBandwidthMeter.Builder(this.mAppContext).build());
        // Writes the instance headers into the caller's map, overriding equal keys; a map that
        // arrived empty is non-empty afterwards.
        if (!this.mMapHeadData.isEmpty()) {
            map.putAll(this.mMapHeadData);
        }
        okHttpDataSourceFactory.setDefaultRequestProperties(map);
        // DefaultDataSource serves local schemes such as file, asset and content itself and hands
        // http(s) to the OkHttp factory.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, okHttpDataSourceFactory);
        dataSourceFactory.setTransferListener(new DefaultBandwidthMeter.Builder(context).build());
        return dataSourceFactory;
    }

    private int inferContentType(String str, String overrideExtension) {
        return inferContentType(Uri.parse(str), overrideExtension);
    }

    private int inferContentType(Uri uri, String overrideExtension) {
        String scheme = uri.getScheme();
        // RTMP is matched on scheme, case-insensitively, before any extension logic, so an
        // override cannot change it.
        if (scheme != null && "rtmp".equalsIgnoreCase(scheme)) {
            return TYPE_RTMP;
        }
        // Without an override the type comes from the URI, e.g. a path ending .mpd gives 0 (DASH)
        // and .mp4 gives 4 (other); override "m3u8" gives 2.
        if (TextUtils.isEmpty(overrideExtension)) {
            return Util.inferContentType(uri);
        }
        return Util.inferContentTypeForExtension(overrideExtension);
    }

    private DataSource.Factory getCacheDataSourceFactory(Cache eventCallback, boolean useCache, Map<String, String> map, String str) {
        DataSource.Factory defaultHttpDataSourceFactory = getDefaultHttpDataSourceFactory(this.mAppContext, map, str);
        // Caching applies only with useCache, a non-null cache and an empty map. map is tested
        // after getDefaultHttpDataSourceFactory, which may have just merged instance headers into
        // it; otherwise the plain HTTP factory is returned.
        if (useCache && eventCallback != null && map.isEmpty()) {
            CacheDataSource.Factory currentFactory = cacheDataSourceFactory;
            if (currentFactory == null) {
                CacheDataSource.Factory factory = new CacheDataSource.Factory();
                factory.setCache(eventCallback);
                // A cache-related error makes the data source bypass the cache afterwards rather
                // than keep using it.
                factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                factory.setUpstreamDataSourceFactory(defaultHttpDataSourceFactory);
                cacheDataSourceFactory = factory;
            } else if (currentFactory.getCache() != eventCallback) {
                currentFactory.setCache(eventCallback);
            }
            defaultHttpDataSourceFactory = cacheDataSourceFactory;
        }
        return defaultHttpDataSourceFactory;
    }

    private DataSource.Factory getDefaultHttpDataSourceFactory(Context context, Map<String, String> map, String str) {
        // Requests with extra headers get a fresh factory each call; header-less ones share the
        // static one, whose user agent is whichever came first.
        if (!map.isEmpty()) {
            return createHttpDataSourceFactory(context, map, str);
        }
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = createHttpDataSourceFactory(context, map, str);
        }
        return httpDataSourceFactory;
    }

    private static /* synthetic */ DataSource _lambda$getDataSource$0(RawResourceDataSource resourceDataSource) {
        return resourceDataSource;
    }

    /**
     * The header map is stored by reference, so later changes to it show up in this instance.
     */
    public static LoaderDataSource newInstance(Context context, Map<String, String> map) {
        return new LoaderRepository(context, map);
    }

    public static void setAllowCronet(boolean z) {
        ALLOW_CRONET_FOR_NETWORKING = z;
    }

    /**
     * Milliseconds; like setAllowCronet, only factories built afterwards see them.
     */
    public static void setHttpConfig(int connectTimeout, int readTimeout) {
        sHttpConnectTimeout = connectTimeout;
        sHttpReadTimeout = readTimeout;
    }

    @Override // com.hihonor.feed.videoplay.player.exoplayer.preload.datasource.LoaderDataSource
    public MediaSource getDataSource(Cache eventCallback, String str, Map<String, String> map, boolean useCache, String overrideExtension) {
        Object mediaSource;
        MediaSource preloadSource;
        Uri parse = Uri.parse(str);
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(parse);
        builder.setMediaId(str);
        MediaItem item = builder.build();
        int inferContentType = inferContentType(str, overrideExtension);
        // Headers may supply the user agent, else a fixed string is used, so userAgent is never
        // empty below.
        String userAgent = this.mMapHeadData.containsKey(USER_AGENT) ? this.mMapHeadData.get(USER_AGENT) : "";
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "AndroidXMedia3/1.0.0";
        }
        // The raw resource is opened eagerly and an open failure is swallowed; the progressive
        // source still receives that instance from its factory.
        if (ANDROID_RESOURCE.equals(parse.getScheme())) {
            DataSpec dataSpec = new DataSpec(parse);
            RawResourceDataSource resourceDataSource = new RawResourceDataSource(this.mAppContext);
            try {
                resourceDataSource.open(dataSpec);
            } catch (RawResourceDataSource.RawResourceDataSourceException unused) {
            }
            return new ProgressiveMediaSource.Factory(() -> provideResourceDataSource(resourceDataSource)).createMediaSource(item);
        }
        DataSource.Factory factory = null;
        // RTMP (14) gets RtmpDataSource.Factory, and a failed construction leaves factory null;
        // types 0, 1 and 2 get the uncached HTTP factory, and others stay null.
        if (!(14 == inferContentType)) {
            if (inferContentType != 1 && inferContentType != 0 && inferContentType != 2) {
                factory = null;
            } else {
                factory = getDefaultHttpDataSourceFactory(this.mAppContext, map, userAgent);
            }
        } else {
            try {
                factory = new RtmpDataSource.Factory();
            } catch (Throwable unused2) {
            }
        }
        // Null here means RTSP, other or unknown types or a failed RTMP factory, which all take
        // the possibly cache-wrapped factory.
        if (factory == null) {
            factory = getCacheDataSourceFactory(eventCallback, useCache, map, userAgent);
        }
        // DASH (0) and SmoothStreaming (1) are built on the chosen factory, while RTSP (3) builds
        // its own transport; any build failure yields null.
        if (inferContentType != 0) {
            if (inferContentType != 1) {
                if (inferContentType != 3) {
                    mediaSource = null;
                } else {
                    try {
                        mediaSource = new RtspMediaSource.Factory().setUserAgent(userAgent).createMediaSource(item);
                    } catch (Throwable unused3) {
                        mediaSource = null;
                    }
                }
            } else {
                try {
                    mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(factory), factory).createMediaSource(item);
                } catch (Throwable unused4) {
                    mediaSource = null;
                }
            }
        } else {
            try {
                mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(factory), factory).createMediaSource(item);
            } catch (Throwable unused5) {
                mediaSource = null;
            }
        }
        // Every remaining case becomes progressive on the chosen factory; e.g. a path ending .mp4
        // is type 4 and may stream through the cache.
        if (mediaSource == null) {
            preloadSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(item);
        } else {
            preloadSource = (MediaSource) mediaSource;
        }
        return preloadSource;
    }
}
