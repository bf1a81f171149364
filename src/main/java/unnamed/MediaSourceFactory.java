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
import com.google.android.exoplayer2.upstream.DataSource;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds ExoPlayer media sources, choosing the source type from the URI scheme and the content
 * type.
 */
public final class MediaSourceFactory {
    public final Context appContext;
    public final Map headers;
    /**
     * Timeouts shared by every OkHttp client built here; changing them affects all instances.
     */
    public static int readTimeoutMs = 8000;
    public static int connectTimeoutMs = 8000;

    public final fy5 createMediaSource2(ed8 simpleCache, String uriString, HashMap additionalRequestHeaders) {
        Uri contentUri = Uri.parse(uriString);
        kw5 mediaItemBuilder = new kw5(1);
        mediaItemBuilder.e(contentUri);
        MediaItem mediaItem = mediaItemBuilder.b();
        Uri schemeUri = Uri.parse(uriString);
        String uriScheme = schemeUri.getScheme();
        int contentType;
        // The rtmp scheme gets its own content type 14, which the inferred types do not use.
        if (uriScheme != null && cw8.w("rtmp", uriScheme)) {
            contentType = 14;
        } else {
            if (!TextUtils.isEmpty(null)) {
                so9.A(null);
                throw null;
            }
            contentType = so9.z(schemeUri);
        }
        Map headers = this.headers;
        // A User-Agent from the shared headers wins; otherwise the fixed library default is used.
        String userAgent = (headers != null && headers.containsKey("User-Agent")) ? (String) headers.get("User-Agent") : "";
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "ExoPlayerLib/2.18.7";
        }

        // Raw resources are opened straight away to check the URI; failures are only logged and
        // the source is still built.
        if ("android.resource".equals(contentUri.getScheme())) {
            vp1 specResource = new vp1(contentUri);
            w67 rawResourceDataSource = new w67(this.appContext);

            try {
                rawResourceDataSource.l(specResource);
            } catch (u67 e) {
                e.printStackTrace();
            }

            fda singleFactory = new fda(rawResourceDataSource, 1);
            return new d07(singleFactory).b(mediaItem);
        } else {
            DataSource.Factory factory;
            // RTMP skips both the HTTP stack and the cache.
            if (14 == contentType) {
                factory = (DataSource.Factory) (new RtmpDataSource.Factory());
            } else {
                xu1 upstreamFactory = this.createDataSourceFactory(this.appContext, additionalRequestHeaders, userAgent);
                if (simpleCache != null) {
                    tw0 cacheFactory = new tw0();
                    cacheFactory.a = simpleCache;
                    // The cache factory wraps the HTTP factory, so cache misses fall back to the
                    // network.
                    cacheFactory.d = 2;
                    cacheFactory.c = upstreamFactory;
                    factory = (DataSource.Factory) cacheFactory;
                } else {
                    factory = (DataSource.Factory) upstreamFactory;
                }
            }

            switch (contentType) {
                case 0:
                    // DASH and SmoothStreaming get a second, uncached factory for manifests, while
                    // chunks use the possibly cached one.
                    DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(factory), this.createDataSourceFactory(this.appContext, additionalRequestHeaders, userAgent));
                    return (fy5) dashFactory.createMediaSource(mediaItem);
                case 1:
                    SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(factory), this.createDataSourceFactory(this.appContext, additionalRequestHeaders, userAgent));
                    return (fy5) ssFactory.createMediaSource(mediaItem);
                case 2:
                    return (fy5) (new HlsMediaSource.Factory(factory)).createMediaSource(mediaItem);
                case 3:
                    // RTSP ignores the data source factory and only takes the user agent.
                    return (fy5) (new RtspMediaSource.Factory()).setUserAgent(userAgent).createMediaSource(mediaItem);
                default:
                    // Any other type, RTMP included, goes to the progressive source built from the
                    // chosen factory.
                    return new d07(factory).b(mediaItem);
            }
        }
    }

    public final xu1 createDataSourceFactory(Context context, HashMap additionalRequestHeaders, String userAgent) {
        String userAgent2 = !TextUtils.isEmpty(userAgent) ? userAgent :
                so9.y(context, "ExoSourceRepository");
        OkHttpClient.Builder builderOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS);
        OkHttpClient okHttpClient = builderOkHttpClient instanceof OkHttpClient.Builder
                ? NBSOkHttp3Instrumentation.builderInit(builderOkHttpClient)
                : builderOkHttpClient.build();

        li6 okHttpDataSourceFactory =
                new li6(okHttpClient);

        okHttpDataSourceFactory.c = userAgent2;
        okHttpDataSourceFactory.d = new ou1(this.appContext).a();
        // Shared headers are merged into the caller's map, changing it, and they overwrite keys
        // with the same name.
        if (headers != null && !headers.isEmpty()) {
            additionalRequestHeaders.putAll(headers);
        }

        okHttpDataSourceFactory.a.a(additionalRequestHeaders);
        xu1 dataSourceFactory =
                new xu1(context, okHttpDataSourceFactory);

        dataSourceFactory.c = new ou1(context).a();

        return dataSourceFactory;

    }

    public MediaSourceFactory(Context context, Map headers) {
        super();

        this.appContext = context.getApplicationContext();
        this.headers = headers;
    }
}
