package unnamed;

import kotlin.Lazy;

/**
 * Lazily created view type ids for two kinds of list item.
 */
public abstract class ViewTypeIds {

    public static final Lazy FIRST_VIEW_TYPE = LazyValueFactory.create(20);

    public static final Lazy SECOND_VIEW_TYPE = LazyValueFactory.create(21);
}
