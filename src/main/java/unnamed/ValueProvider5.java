/*
 * A two-method contract: obtain returns an Object and clear takes no arguments.
 */
package unnamed;

public interface ValueProvider5 {
    Object obtain();

    void clear();
}
