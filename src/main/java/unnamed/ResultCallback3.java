/*
 * Receives a StatusMessage as the result of an operation.
 */
package unnamed;

public interface ResultCallback3 {

    void onResult(StatusMessage message);

}
