/*
 * Single-method callback receiving a ResultTask through onResult.
 */
package unnamed;

public interface ResultCallback7 {
    void onResult(ResultTask result);
}
