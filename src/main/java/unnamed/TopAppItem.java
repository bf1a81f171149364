package unnamed;

/**
 * An item of the top app card's list: a top card app (TopCardItem, view type
 * 1 or 2) or the inserted "similar apps" card (AppItemData2, view type 3). TopAppCardDefStyleAdapter
 * picks each row's holder by the view type; DiffItemCallback compares items by the keys they give.
 */
public abstract class TopAppItem implements DiffItemCallback2 {
    private final int type;

    public TopAppItem(int viewType) {
        this.type = viewType;
    }

    public int getViewType() {
        return type;
    }

    @Override
    public Object getChangePayload(Object oldItem) {
        return null;
    }
}
