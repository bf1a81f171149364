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

import unnamed.AppLog;
import unnamed.ArrayUtil;
import unnamed.BandwidthMeterBuilder;
import unnamed.CacheDataSourceFactory;
import unnamed.DataSource6;
import androidx.media3.datasource.DataSpec;
import unnamed.EventCallback;
import unnamed.LottieValueCallback;
import unnamed.MediaItemBuilder;
import unnamed.OkHttpDataSourceFactory2;
import unnamed.PreloadDataSourceFactory;
import unnamed.PreloadMediaSourceFactory;
import unnamed.PreloadSource;
import unnamed.ResourceDataSource;
import unnamed.ServiceException;

@NBSInstrumented
public class LoaderRepository implements LoaderDataSource {
    private static boolean ALLOW_CRONET_FOR_NETWORKING = false;
    private static final String ANDROID_RESOURCE = "android.resource";
    private static final String CONTENT_RESOURCE = "content";
    private static final String NAME = "ExoEngine";
    private static final String TAG = "ExoSourceRepository";
    public static final int TYPE_RTMP = 14;
    public static final String USER_AGENT = "User-Agent";
    private static CacheDataSourceFactory cacheDataSourceFactory;
    private static DataSource.Factory httpDataSourceFactory;
    private final Context mAppContext;
    private final Map<String, String> mMapHeadData;
    /**
     * Timeouts are in milliseconds and only apply to OkHttp factories built after setHttpConfig is
     * called.
     */
    private static int sHttpConnectTimeout = 8000;
    private static int sHttpReadTimeout = 8000;

    private LoaderRepository(Context context, Map<String, String> map) {
        this.mAppContext = context.getApplicationContext();
        this.mMapHeadData = map;
    }

    public static DataSource6 provideResourceDataSource(ResourceDataSource resourceDataSource) {
        return _lambda$getDataSource$0(resourceDataSource);
    }

    private DataSource.Factory createHttpDataSourceFactory(Context context, Map<String, String> map, String str) {
        if (TextUtils.isEmpty(str)) {
            str = ArrayUtil.getUserAgent(context, NAME);
        }
        // Cronet is used only when enabled and an engine can be built; otherwise OkHttp is used.
        if (ALLOW_CRONET_FOR_NETWORKING) {
            CronetEngine buildCronetEngine = CronetUtil.buildCronetEngine(context);
            if (buildCronetEngine != null) {
                CookieManager cookieManager = new CookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
                // This replaces the process-wide default cookie handler.
                CookieHandler.setDefault(cookieManager);
                return new CronetDataSource.Factory(buildCronetEngine, Executors.newSingleThreadExecutor()).setUserAgent(str).setDefaultRequestProperties(map);
            }
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long readTimeout = sHttpReadTimeout;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        OkHttpClient.Builder timeoutBuilder = builder.readTimeout(readTimeout, unit).connectTimeout(sHttpConnectTimeout, unit);
        OkHttpClient client = !(timeoutBuilder instanceof OkHttpClient.Builder) ? timeoutBuilder.build()
                : NBSOkHttp3Instrumentation.builderInit(timeoutBuilder);
        OkHttpDataSourceFactory2 okHttpDataSourceFactory = new OkHttpDataSourceFactory2(client);
        okHttpDataSourceFactory.setUserAgent(str);
        okHttpDataSourceFactory.setTransferListener(new BandwidthMeterBuilder(this.mAppContext).build());
        // Instance headers are merged into the caller's map, so the passed map changes and later
        // isEmpty checks on it see these entries.
        if (!this.mMapHeadData.isEmpty()) {
            map.putAll(this.mMapHeadData);
        }
        okHttpDataSourceFactory.setDefaultRequestProperties(map);
        LottieValueCallback lottieValueCallback = new LottieValueCallback(context, okHttpDataSourceFactory);
        lottieValueCallback.setBandwidthMeter(new BandwidthMeterBuilder(context).build());
        return lottieValueCallback;
    }

    private int inferContentType(String str, String overrideExtension) {
        return inferContentType(Uri.parse(str), overrideExtension);
    }

    private int inferContentType(Uri uri, String overrideExtension) {
        String scheme = uri.getScheme();
        if (scheme != null && AppLog.equalsIgnoreCase("rtmp", scheme)) {
            return TYPE_RTMP;
        }
        if (TextUtils.isEmpty(overrideExtension)) {
            return ArrayUtil.inferContentType(uri);
        }
        return ArrayUtil.inferContentTypeForExtension(overrideExtension);
    }

    private DataSource.Factory getCacheDataSourceFactory(EventCallback eventCallback, boolean useCache, Map<String, String> map, String str) {
        DataSource.Factory defaultHttpDataSourceFactory = getDefaultHttpDataSourceFactory(this.mAppContext, map, str);
        // The shared cache factory is used only for header-free requests; requests with headers go
        // straight to the network.
        if (useCache && eventCallback != null && map.isEmpty()) {
            CacheDataSourceFactory currentFactory = cacheDataSourceFactory;
            if (currentFactory == null) {
                CacheDataSourceFactory factory = new CacheDataSourceFactory();
                factory.cache = eventCallback;
                factory.flags = 2;
                factory.upstreamDataSourceFactory = defaultHttpDataSourceFactory;
                cacheDataSourceFactory = factory;
            } else if (currentFactory.cache != eventCallback) {
                // The single static factory is pointed at the newest cache, so every caller shares
                // whichever cache was passed last.
                currentFactory.cache = eventCallback;
            }
            defaultHttpDataSourceFactory = cacheDataSourceFactory;
        }
        return defaultHttpDataSourceFactory;
    }

    private DataSource.Factory getDefaultHttpDataSourceFactory(Context context, Map<String, String> map, String str) {
        // A factory built for per-request headers is never stored; the shared one is built once
        // from the first caller's user agent and reused after that.
        if (!map.isEmpty()) {
            return createHttpDataSourceFactory(context, map, str);
        }
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = createHttpDataSourceFactory(context, map, str);
        }
        return httpDataSourceFactory;
    }

    private static /* synthetic */ DataSource6 _lambda$getDataSource$0(ResourceDataSource resourceDataSource) {
        return resourceDataSource;
    }

    public static LoaderDataSource newInstance(Context context, Map<String, String> map) {
        return new LoaderRepository(context, map);
    }

    public static void setAllowCronet(boolean z) {
        ALLOW_CRONET_FOR_NETWORKING = z;
    }

    public static void setHttpConfig(int connectTimeout, int readTimeout) {
        sHttpConnectTimeout = connectTimeout;
        sHttpReadTimeout = readTimeout;
    }

    @Override // com.hihonor.feed.videoplay.player.exoplayer.preload.datasource.LoaderDataSource
    public PreloadSource getDataSource(EventCallback eventCallback, String str, Map<String, String> map, boolean useCache, String overrideExtension) {
        Object mediaSource;
        PreloadSource preloadSource;
        Uri parse = Uri.parse(str);
        MediaItemBuilder builder = new MediaItemBuilder(0);
        builder.setUri(parse);
        builder.setMediaId(str);
        MediaItem item = builder.build();
        int inferContentType = inferContentType(str, overrideExtension);
        // The user agent comes from the instance headers, with a fixed default when it is missing
        // or empty.
        String userAgent = this.mMapHeadData.containsKey(USER_AGENT) ? this.mMapHeadData.get(USER_AGENT) : "";
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "AndroidXMedia3/1.0.0";
        }
        // android.resource URIs are opened locally and never reach the HTTP or cache factories; an
        // open failure is ignored.
        if (ANDROID_RESOURCE.equals(parse.getScheme())) {
            DataSpec dataSpec = new DataSpec(parse);
            ResourceDataSource resourceDataSource = new ResourceDataSource(this.mAppContext);
            try {
                resourceDataSource.open(dataSpec);
            } catch (ServiceException unused) {
            }
            return new PreloadMediaSourceFactory(new PreloadDataSourceFactory(resourceDataSource, 1)).createMediaSource(item);
        }
        DataSource.Factory factory = null;
        // Type 14 is RTMP from inferContentType; types 0, 1 and 2 get the plain HTTP factory with
        // no cache layer.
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
        // Only types without a factory so far, and RTMP when its factory cannot be built, are read
        // through the cache.
        if (factory == null) {
            factory = getCacheDataSourceFactory(eventCallback, useCache, map, userAgent);
        }
        // Type 0 builds a DASH source, 1 SmoothStreaming and 3 RTSP; a failed build leaves the
        // source null.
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
        // Anything left without a specific source falls back to the preload factory over the
        // chosen data source.
        if (mediaSource == null) {
            preloadSource = new PreloadMediaSourceFactory(factory).createMediaSource(item);
        } else {
            preloadSource = (PreloadSource) mediaSource;
        }
        return preloadSource;
    }
}
