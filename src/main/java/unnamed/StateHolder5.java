/*
 * Exposes a state as an int array through a single getter.
 */
package unnamed;

public interface StateHolder5 {
    int[] getState();
}
