/*
 * A single-method callback that runs an action, taking no arguments and returning nothing.
 */
package unnamed;

public interface Action2 {
    void perform();
}
