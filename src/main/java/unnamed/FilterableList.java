/*
 * Abstract base whose subclasses supply accepts. Its fixed overrides return 0 and true, and
 * iterator wraps this instance in a new wn.
 */
package unnamed;

import ads_mobile_sdk.fo;
import ads_mobile_sdk.wn;

import java.util.Iterator;

public abstract class FilterableList extends fo {
    public abstract boolean accepts(fo other, int offset, int length);

    @Override
    public final int b() {
        return 0;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return new wn(this);
    }
}
