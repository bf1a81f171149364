/*
 * Supplies a value together with its ValueType.
 */
package unnamed;

public interface ValueSource2 {

    Object getValue();

    ValueType getType();
}
