/*
 * Callback that receives either an exception on failure or a result on success.
 */
package unnamed;

public interface ResultCallback15 {
    void onFailure(Exception error);

    void onSuccess(Object result);
}
