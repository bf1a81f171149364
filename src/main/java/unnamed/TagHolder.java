/*
 * Immutable holder for a single string name, set once at construction.
 */
package unnamed;

public final class TagHolder {

    public final String name;

    public TagHolder(String str) {
        this.name = str;
    }
}
