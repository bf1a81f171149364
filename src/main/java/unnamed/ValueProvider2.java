/*
 * Single-method interface that supplies an int on demand.
 */
package unnamed;

public interface ValueProvider2 {
    int getValue();
}
