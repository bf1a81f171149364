/*
 * Fetcher with forward and backward fetch operations, each taking a cache entry, a context and
 * options.
 */
package unnamed;

public interface ResultFetcher extends Fetcher {
    Object fetchForward(CacheEntry cacheEntry, FetchContext fetchContext, FetchOptions fetchOptions);

    Object fetchBackward(CacheEntry cacheEntry, FetchContext fetchContext, FetchOptions fetchOptions);
}
