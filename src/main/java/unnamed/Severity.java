/*
 * Three levels with fixed codes 0, 1 and 2, returned by getValue.
 */
package unnamed;

public enum Severity implements ValueProvider2 {
    WARNING(0),
    ERROR(1),
    HIDDEN(2);

    public final int code;

    Severity(int code) {
        this.code = code;
    }

    @Override
    public final int getValue() {
        return this.code;
    }
}
