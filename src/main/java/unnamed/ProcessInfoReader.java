package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The token interceptor's cache of request paths (kind 1 of ConfigProvider, held lazily as
 * TokenRequestInterceptor.pathCache): after a token refresh the interceptor looks the request's
 * path up in entries. No file in the tree stores an entry, so a lookup finds nothing.
 */
public final class ProcessInfoReader {
    public final Map<String, Object> entries = new ConcurrentHashMap<>();
}
