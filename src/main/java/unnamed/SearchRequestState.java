/*
 * Immutable search state that passes the first eleven constructor arguments to BaseSearchState and
 * keeps the rest in its own final fields. Items, config and the enabled flag are exposed through
 * the RequestMarker-style getters, and release does nothing.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchRequestState extends BaseSearchState implements RequestMarker, ReleasableState {
    public final ResponseConfig config;
    public final List items;
    public final boolean enabled;

    public final List primaryItems;
    public final List secondaryItems;

    public final boolean isCompact;
    public final SearchOptions options;
    public final RequestFlags flags;
    public final ResultSink2 sink;
    public final boolean isCached;
    public final boolean isPrefetch;

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final void release() {
    }

    @Override
    public final ResponseConfig getConfig() {
        return config;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Fields are filled by position, not by parameter name: resultItems goes to primaryItems,
     * sourceQuery to secondaryItems, showBottomTips to isCompact, isFreshRequest to isCached and
     * isRetryRequest to isPrefetch. The Set parameter flags goes to the superclass, while the
     * field flags comes from requestFlags.
     */
    public SearchRequestState(String query,
            Set requestId,
            String targetWebId,
            Map additionalQueryParams,
            Bundle trackingState,
            Set cacheKey,
            Set flags,
            LinkedHashMap session,
            String tab,
            String searchApp,
            long isWebSync,
            List resultItems,
            List sourceQuery,
            boolean showBottomTips,
            SearchOptions requestOptions,
            RequestFlags requestFlags,
            ResultSink2 resultSink,
            boolean isFreshRequest,
            boolean isRetryRequest,
            ResponseConfig config,
            List items,
            boolean enabled) {

        super(query,
                requestId,
                targetWebId,
                additionalQueryParams,
                trackingState,
                cacheKey,
                flags,
                session,
                tab,
                searchApp,
                isWebSync);

        this.primaryItems = resultItems;
        this.secondaryItems = sourceQuery;
        this.isCompact = showBottomTips;
        this.options = requestOptions;
        this.flags = requestFlags;
        this.sink = resultSink;
        this.isCached = isFreshRequest;
        this.isPrefetch = isRetryRequest;
        this.config = config;
        this.items = items;
        this.enabled = enabled;
    }
}
