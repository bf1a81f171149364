package unnamed;

/**
 * Lazily created view type ids for two kinds of list item.
 */
public abstract class ViewTypeIds {

    public static final LazyValue FIRST_VIEW_TYPE = LazyValueFactory.create(20);

    public static final LazyValue SECOND_VIEW_TYPE = LazyValueFactory.create(21);
}
