/*
 * An immutable pair of a name and a boolean. toString puts the name in braces and follows it with
 * the flag, for example "{sound}true".
 */
package unnamed;

public final class NamedFlag {
    public final String name;
    public final boolean enabled;

    public NamedFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        return ("{" + this.name + "}" + this.enabled);
    }
}
