/*
 * Builds ProgressiveMediaSource instances from MediaItems, combining a DataSource.Factory, an
 * extractor source wrapped in DisplayCallback, a load-error policy and a DRM manager provider. The
 * two setters replace the policy or the provider and return this for chaining. createMediaSource
 * reads the item's localConfiguration, picks a DRM manager and passes everything, along with a
 * fixed buffer size, to the new source.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSourceFactory implements MediaSourceFactory2 {
    public final int bufferSize;
    public final DataSource.Factory dataSourceFactory;
    public final DisplayCallback extractorsFactory;
    public DrmProviderHolder drmSessionManagerProvider;
    public SearchCallbackHub loadErrorHandlingPolicy;

    public ProgressiveMediaSourceFactory(DataSource.Factory factory) {
        // The one-argument form uses a new DefaultExtractorSet as the extractor source.
        this(factory, new DefaultExtractorSet());
    }

    public ProgressiveMediaSourceFactory(DataSource.Factory dataSourceFactory2, RouteResolver extractorsFactory2) {
        DisplayCallback protoExtractorsFactory = new DisplayCallback(extractorsFactory2, 26);
        // Defaults are created for each factory, so the fields start non-null, and the setters
        // keep them that way.
        DrmProviderHolder drmProviderHolder = new DrmProviderHolder();
        SearchCallbackHub loadErrorHandlingPolicy2 = new SearchCallbackHub();
        this.dataSourceFactory = dataSourceFactory2;
        this.extractorsFactory = protoExtractorsFactory;
        this.drmSessionManagerProvider = drmProviderHolder;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy2;
        // Set only here and changed by no setter, so every source built by this factory gets
        // 1048576.
        this.bufferSize = 1048576;
    }

    @Override
    public final MediaSourceFactory2 setLoadErrorHandlingPolicy(SearchCallbackHub loadErrorHandlingPolicy2) {
        // Null is rejected rather than replaced, which keeps loadErrorHandlingPolicy non-null for
        // createMediaSource.
        if (loadErrorHandlingPolicy2 == null) {
            throw new NullPointerException("MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
        }
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy2;
        return this;
    }

    @Override
    public final MediaSourceFactory2 setDrmSessionManagerProvider(DrmProviderHolder drmProviderHolder) {
        // Same rule for the provider, which createMediaSource dereferences.
        if (drmProviderHolder == null) {
            throw new NullPointerException("MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass an instance in order to retain the old behavior.");
        }
        this.drmSessionManagerProvider = drmProviderHolder;
        return this;
    }

    @Override
    public final ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
        // getClass() serves as a null check, so a media item without localConfiguration throws NullPointerException
        // here.
        mediaItem.localConfiguration.getClass();
        Object obj = mediaItem.localConfiguration.tag;
        DataSource.Factory factory = this.dataSourceFactory;
        DisplayCallback extractorsFactory2 = this.extractorsFactory;
        DrmProviderHolder drmProviderHolder = this.drmSessionManagerProvider;
        drmProviderHolder.getClass();
        mediaItem.localConfiguration.getClass();
        MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
        DrmManager drmManager;
        // With no DRM configuration, or on a platform below API 18, the source gets
        // DrmManager.defaultConfig and the provider's cache is not touched.
        if (drmConfiguration == null || BinarySearch.sdkInt < 18) {
            drmManager = DrmManager.defaultConfig;
        } else {
            // The lock makes the compare, the replace and the read of the cache a single step. An
            // item whose drmConfiguration equals the last one reuses cachedManager; a different
            // one builds a new manager that replaces it.
            synchronized (drmProviderHolder.lock) {
                if (!BinarySearch.isEqual(drmConfiguration, drmProviderHolder.lastConfiguration)) {
                    drmProviderHolder.lastConfiguration = drmConfiguration;
                    drmProviderHolder.cachedManager = DrmProviderHolder.create(drmConfiguration);
                }
                drmManager = drmProviderHolder.cachedManager;
                // A null cached manager throws NullPointerException here.
                drmManager.getClass();
            }
        }
        return new ProgressiveMediaSource(mediaItem, factory, extractorsFactory2, drmManager, this.loadErrorHandlingPolicy, this.bufferSize);
    }
}
