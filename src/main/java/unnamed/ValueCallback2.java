/*
 * One-method callback that receives a single untyped value.
 */
package unnamed;

public interface ValueCallback2 {
    void accept(Object value);
}
