/*
 * Base for SearchItem implementations that keep the ItemSource they wrap in delegate.
 */
package unnamed;

public abstract class AbstractProvider implements SearchItem {

    public final ItemSource delegate;

    public AbstractProvider(ItemSource itemSource) {
        this.delegate = itemSource;
    }
}
