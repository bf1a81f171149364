package unnamed;

/**
 * Type that VideoLoader, LeastRecentlyUsedEvictor2, HandlerListenerHolder and the multi-kind adapters name (as a
 * parameter, field or supertype); written from its uses: no member of it is called. In the video loader and the
 * evictor it is the video cache that is read and written.
 */
public interface EventCallback {
}
