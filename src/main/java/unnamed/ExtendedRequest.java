/*
 * Search request state that adds a response policy, a header list and a cacheable flag to the
 * fields of BaseSearchState. The constructor passes its first eleven arguments unchanged to the
 * superclass, and the accessors return the stored references as they are.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExtendedRequest extends BaseSearchState implements RequestMarker {
    public final boolean cacheable;
    public final List headers;
    public final ResponseConfig policy;

    @Override
    public final List getHeaders() {
        return this.headers;
    }

    @Override
    public final void mark() {
    }

    @Override
    public final ResponseConfig getPolicy() {
        return this.policy;
    }

    @Override
    public final boolean isCacheable() {
        return this.cacheable;
    }

    public ExtendedRequest(String str, Set set, String str2, Map map, Bundle bundle, Set set2, Set set3, LinkedHashMap linkedHashMap, String str3, String str4, long j, ResponseConfig responseConfig, List list, boolean z) {
        // Argument order must match the superclass constructor exactly; the last three arguments
        // are the only ones kept here.
        super(str, set, str2, map, bundle, set2, set3, linkedHashMap, str3, str4, j);
        this.policy = responseConfig;
        this.headers = list;
        this.cacheable = z;
    }
}
