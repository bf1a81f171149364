/*
 * AdapterBase subclass that adds nothing and only calls the no-argument super constructor.
 */
package unnamed;

public final class EmptyAdapter extends AdapterBase {
    public EmptyAdapter() {
        super();
    }
}
