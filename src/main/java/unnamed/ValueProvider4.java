/*
 * Interface for anything that supplies an int value on request.
 */
package unnamed;

public interface ValueProvider4 {
    int getValue();
}
