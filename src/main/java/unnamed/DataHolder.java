/*
 * Mutable box holding one value of any type.
 */
package unnamed;

public final class DataHolder {
    public Object value;
}
