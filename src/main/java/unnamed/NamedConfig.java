/*
 * Immutable holder of a name, an enabled flag and the AllowListChecker that goes with them.
 */
package unnamed;

public final class NamedConfig {

    public final AllowListChecker config;

    public final boolean enabled;

    public final String name;

    public NamedConfig(String str, boolean z, AllowListChecker allowListChecker) {
        this.name = str;
        this.enabled = z;
        this.config = allowListChecker;
    }
}
