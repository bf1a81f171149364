/*
 * Holds one shared constant, EMPTY, pointing at the EmptyValue singleton.
 */
package unnamed;

public abstract class Defaults {
    public static final EmptyValue EMPTY = EmptyValue.INSTANCE;
}
