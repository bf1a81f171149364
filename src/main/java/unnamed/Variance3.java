/*
 * Four variance constants, each storing an int code that getValue returns; the codes 0 to 3 follow
 * declaration order.
 */
package unnamed;

public enum Variance3 implements ValueProvider2 {
    IN(0),
    OUT(1),
    INV(2),
    STAR(3);
    
    public final int value;

    Variance3(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
