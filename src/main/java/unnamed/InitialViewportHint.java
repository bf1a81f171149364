/*
 * Initial viewport hint that adds only a readable toString over the four counts kept by the base
 * class.
 */
package unnamed;

public final class InitialViewportHint extends BaseViewportHint {
    @Override
    public final String toString() {
        // Every field line starts with spaces and then '|', the margin marker handed to
        // StringTrimUtil.trimMargin. For example, 3, 5, 0 and 0 print as ViewportHint.Initial(
        // followed by presentedItemsBefore=3, presentedItemsAfter=5 and so on, each on its own
        // line.
        StringBuilder sb = new StringBuilder("ViewportHint.Initial(\n            |    presentedItemsBefore=");
        sb.append(this.presentedItemsBefore);
        sb.append(",\n            |    presentedItemsAfter=");
        sb.append(this.presentedItemsAfter);
        sb.append(",\n            |    originalPageOffsetFirst=");
        sb.append(this.originalPageOffsetFirst);
        sb.append(",\n            |    originalPageOffsetLast=");
        sb.append(this.originalPageOffsetLast);
        sb.append(",\n            |)");
        return StringTrimUtil.trimMargin(sb.toString());
    }

    public InitialViewportHint(int presentedItemsBefore, int presentedItemsAfter, int originalPageOffsetFirst, int originalPageOffsetLast) {
        super(presentedItemsBefore, presentedItemsAfter, originalPageOffsetFirst, originalPageOffsetLast);
    }
}
