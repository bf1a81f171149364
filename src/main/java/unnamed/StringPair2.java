/*
 * Mutable pair of key and value strings, both null until assigned.
 */
package unnamed;

public final class StringPair2 {
    public String key;
    public String value;
}
