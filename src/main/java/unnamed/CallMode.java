/*
 * Enum of three call modes, each exposing its fixed integer code 0, 1 or 2 through getValue.
 */
package unnamed;

public enum CallMode implements ValueProvider2 {
    RETURNS_CONSTANT(0),
    CALLS(1),
    RETURNS_NOT_NULL(2);
    
    public final int value;

    CallMode(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
