package unnamed;

/**
 * Result-list item whose strategy is chosen by its type as well as its class (StrategyDispatcher
 * reads the type of a BestSearchResultItem to pick the strategy).
 */
public abstract class BaseSearchItem extends BaseListItem {

    public BaseSearchItem(String title, int id, LayoutType extra) {
        super(title, id, extra);
    }
}
