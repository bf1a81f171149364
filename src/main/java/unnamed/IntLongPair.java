/*
 * Immutable pair of an int code and a long elapsed-millis value.
 */
package unnamed;

public final class IntLongPair {
    public final int code;
    public final long elapsedMillis;

    public IntLongPair(int code, long elapsedMillis) {
        this.code = code;
        this.elapsedMillis = elapsedMillis;
    }
}
