/*
 * Holds a key with two conflicting values for it and builds the exception reported when a second
 * entry arrives under the same key.
 */
package unnamed;

public final class KeyValueTriple {
    public final Object firstValue;
    public final Object key;
    public final Object secondValue;

    public KeyValueTriple(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Returns the exception without throwing it. For key a with values 1 and 2, the message reads:
     * Multiple entries with same key: a=1 and a=2.
     */
    public final IllegalArgumentException duplicateKeyError() {
        Object key = this.key;
        Object firstValue = this.firstValue;
        Object secondValue = this.secondValue;
        StringBuilder builder = new StringBuilder("Multiple entries with same key: ");
        builder.append(key);
        builder.append("=");
        builder.append(firstValue);
        builder.append(" and ");
        builder.append(key);
        builder.append("=");
        builder.append(secondValue);
        return new IllegalArgumentException(builder.toString());
    }
}
