/*
 * Immutable pair of a name and an integer count.
 */
package unnamed;

public final class NameCountPair {

    public final String name;

    public final int count;

    public NameCountPair(String str, int i) {
        this.name = str;
        this.count = i;
    }
}
