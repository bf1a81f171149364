/*
 * A contract for objects that report an integer type code through getType.
 */
package unnamed;

public interface Typed {
    int getType();
}
