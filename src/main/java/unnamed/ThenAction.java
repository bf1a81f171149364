/*
 * Single-method callback that maps an AsyncResult to a result of any type.
 */
package unnamed;

public interface ThenAction {
    Object then(AsyncResult wmProgress);
}
