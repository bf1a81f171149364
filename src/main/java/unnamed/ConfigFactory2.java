/*
 * Holds five values fixed at construction and, on every invoke, builds a new AppTagPagingSource
 * from them, so no source instance is shared between calls.
 */
package unnamed;

import java.util.Map;

public final class ConfigFactory2 implements NoArgFunction {

    public final String name;

    public final int version;

    public final String url;

    public final Map headers;

    public final boolean enabled;

    public ConfigFactory2(String name, int version, String path, Map headersFetcher, boolean isNightMode) {
        this.name = name;
        this.version = version;
        this.url = path;
        this.headers = headersFetcher;
        this.enabled = isNightMode;
    }

    @Override
    public final Object invoke() {
        return new AppTagPagingSource(name, version, url, headers, enabled);
    }
}
