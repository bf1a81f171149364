/*
 * Base for list rows that carry a title, an integer id and a LayoutType; subclasses supply a copy
 * placed at a new position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListItem implements DiffItemCallback2 {

    public final String title;
    public final int id;
    public final LayoutType extra;

    public BaseListItem(String title, int id, LayoutType extra) {
        this.title = title;
        this.id = id;
        this.extra = extra;
    }

    /**
     * Rejects a null oldItem through Intrinsics, then reports no change payload for any item.
     */
    @Override
    public Object getChangePayload(Object oldItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        return null;
    }

    public LayoutType getExtra() {
        return extra;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public abstract BaseListItem withPosition(int position);
}
