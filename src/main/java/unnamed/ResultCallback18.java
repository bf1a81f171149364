/*
 * Callback base with two outcomes: cancellation, or a result of any type.
 */
package unnamed;

public abstract class ResultCallback18 {
    public abstract void onCancel();

    public abstract void onResult(Object obj);
}
