/*
 * Three directions, each with a fixed integer code returned by getValue.
 */
package unnamed;

public enum Direction implements ValueProvider2 {
    IN(0),
    OUT(1),
    INV(2);

    public final int value;

    private Direction(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
