/*
 * Builds a ProgressiveMediaSource for each MediaItem using the same data source factory,
 * DisplayCallback, ExtractorsFactory and byte count. Only the session manager varies per item. It
 * is a no-op helper when the item has no DRM configuration or the SDK is below 18. Otherwise it is
 * a manager cached in VoiceControlImpl2, rebuilt under its lock whenever the configuration differs
 * from the cached one.
 */
package unnamed;

import androidx.media3.common.util.Util;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressiveMediaSourceFactory2 implements MediaSourceFactory {
    public final DataSource.Factory dataSourceFactory;
    public final DisplayCallback displayCallback;
    public final VoiceControlImpl2 voiceControl;
    public final int byteCount;
    public final ExtractorsFactory extractorsFactory;

    public ProgressiveMediaSourceFactory2(DataSource.Factory factory) {
        DrawContextImpl drawContext = new DrawContextImpl();
        DisplayCallback callback = new DisplayCallback(drawContext, 10);
        VoiceControlImpl2 control = new VoiceControlImpl2(1);
        ExtractorsFactory extractors = new ExtractorsFactory();
        this.extractorsFactory = extractors;
        this.dataSourceFactory = factory;
        this.displayCallback = callback;
        this.voiceControl = control;
        // 1048576 is 1024 × 1024. It is passed unchanged as the last argument to every source
        // built.
        this.byteCount = 1048576;
    }

    public final ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
        SessionManager sessionManager;
        // getClass() acts as a null check here, throwing NullPointerException when the item has no
        // localConfiguration.
        mediaItem.localConfiguration.getClass();
        Object obj = mediaItem.localConfiguration.tag;
        DataSource.Factory factory = this.dataSourceFactory;
        DisplayCallback displayCallback = this.displayCallback;
        VoiceControlImpl2 voiceControlImpl2 = this.voiceControl;
        voiceControlImpl2.getClass();
        mediaItem.localConfiguration.getClass();
        DrmConfiguration drmConfiguration = mediaItem.localConfiguration.c;
        // Items without DRM, or running below SDK 18, never touch the cache or its lock.
        if (drmConfiguration == null || Util.SDK_INT < 18) {
            sessionManager = SessionManager.NO_OP_HELPER;
        } else {
            // Reuse the cached session manager while the configuration is unchanged.
            synchronized (voiceControlImpl2.lock) {
                // The comparison uses equals and is null-safe, so the first DRM item, seen while
                // the cached configuration is still null, creates the manager.
                if (!Intrinsics.areEqual(drmConfiguration, (DrmConfiguration) voiceControlImpl2.configuration)) {
                    voiceControlImpl2.configuration = drmConfiguration;
                    voiceControlImpl2.sessionManager = voiceControlImpl2.createDrmSession(drmConfiguration);
                }
                sessionManager = (SessionManager) voiceControlImpl2.sessionManager;
                // Fails fast with NullPointerException if createDrmSession produced null.
                sessionManager.getClass();
            }
        }
        return new ProgressiveMediaSource(mediaItem, factory, displayCallback, sessionManager, this.extractorsFactory, this.byteCount);
    }
}
