/*
 * Mutable container for two untyped values, both initially null.
 */
package unnamed;

public final class PairHolder {
    public Object first;
    public Object second;
}
