/*
 * Declares a single dispose method; each implementer decides what disposal releases.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
