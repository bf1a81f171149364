/*
 * Pairs two objects: the first constructor argument is left, the second is right.
 */
package unnamed;

public final class ValuePair {
    public final Object right;
    public final Object left;

    public ValuePair(Object contract, Object left) {
        this.right = left;
        this.left = contract;
    }
}
