/*
 * Callback that takes a StatusMessage through its single method.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult2(StatusMessage statusMessage);
}
