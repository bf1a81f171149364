/*
 * Immutable pair of a boolean flag and a name string, set once in the constructor.
 */
package unnamed;

public final class FlagAndName {
    public final boolean enabled;
    public final String name;

    public FlagAndName(boolean z, String str) {
        this.enabled = z;
        this.name = str;
    }
}
