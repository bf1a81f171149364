package unnamed;

/**
 * One child of a grouped list as GroupDividerDecoration scans it: its child
 * index, row and column, and whether a divider is drawn below it.
 */
public final class DividerItem {
    public final int position;
    public final int row;
    public final int column;
    public final boolean hasDivider;

    public DividerItem(int position, int row, int column, boolean hasDivider) {
        this.position = position;
        this.row = row;
        this.column = column;
        this.hasDivider = hasDivider;
    }
}
