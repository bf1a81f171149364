/*
 * Value object for a recommendation card: it carries the tapped item's data, the source app, where
 * and how the click happened, plus mutable paging and exposure state that starts at zero and
 * false. Equality, hashing and toString cover all nine fields, and computeNextPosition derives
 * where the page after the click begins.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CardDataBinding {
    public final AppItemData2 data;
    public final String sourcePkgName;
    public final String sourceAppName;
    public final int clickPosition;
    public final String clickType;
    /**
     * These four fields are mutable yet take part in equals and hashCode, so changing them alters
     * the hash of an instance already held in a hash-based collection.
     */
    public int nextPageIndex;
    public int nextItemIndex;
    public int firstItemIndex;
    public boolean exposureStatus;

    public CardDataBinding(AppItemData2 appSearchResult, String sourcePkgName, String sourceAppName, int clickPosition, String clickType) {
        // Only sourcePkgName and clickType are null-checked; data and sourceAppName may be null,
        // which equals and hashCode both tolerate.
        Intrinsics.checkNotNullParameter(sourcePkgName, "sourcePkgName");
        Intrinsics.checkNotNullParameter(clickType, "clickType");
        this.data = appSearchResult;
        this.sourcePkgName = sourcePkgName;
        this.sourceAppName = sourceAppName;
        this.clickPosition = clickPosition;
        this.clickType = clickType;
        this.nextPageIndex = 0;
        this.nextItemIndex = 0;
        this.firstItemIndex = 0;
        this.exposureStatus = false;
    }

    /**
     * Rounds clickPosition up to the start of the next page of pageItemCount items, capped at
     * itemCount. Example: pageItemCount 4, clickPosition 5 gives 5 % 4 = 1, then 4 - 1 + 5 = 8,
     * and min(8, 10) = 8; a click at 8 gives 12, the following page rather than its own.
     * pageItemCount 0 throws ArithmeticException.
     */
    public final int computeNextPosition(int pageItemCount, int itemCount) {
        return Math.min((pageItemCount - (this.clickPosition % pageItemCount)) + this.clickPosition, itemCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardDataBinding)) {
            return false;
        }
        CardDataBinding cardDataBinding = (CardDataBinding) obj;
        return Intrinsics.areEqual(this.data, cardDataBinding.data) && Intrinsics.areEqual(this.sourcePkgName, cardDataBinding.sourcePkgName) && Intrinsics.areEqual(this.sourceAppName, cardDataBinding.sourceAppName) && this.clickPosition == cardDataBinding.clickPosition && Intrinsics.areEqual(this.clickType, cardDataBinding.clickType) && this.nextPageIndex == cardDataBinding.nextPageIndex && this.nextItemIndex == cardDataBinding.nextItemIndex && this.firstItemIndex == cardDataBinding.firstItemIndex && this.exposureStatus == cardDataBinding.exposureStatus;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order from data outward to exposureStatus, passing 31 to each
        // combining step, so field order affects the result.
        return Boolean.hashCode(this.exposureStatus) + MapFactory.hashCombine(this.firstItemIndex, MapFactory.hashCombine(this.nextItemIndex, MapFactory.hashCombine(this.nextPageIndex, StringHelpers.hashCombine(this.clickType, MapFactory.hashCombine(this.clickPosition, StringHelpers.hashCombine(this.sourceAppName, StringHelpers.hashCombine(this.sourcePkgName, (this.data == null ? 0 : this.data.hashCode()) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Output is labelled AppRecoCardData(...) and lists the fields in declaration order,
        // ending with the exposure flag and a closing parenthesis.
        int nextPage = this.nextPageIndex;
        int nextItem = this.nextItemIndex;
        int firstItem = this.firstItemIndex;
        boolean exposure = this.exposureStatus;
        StringBuilder sb = new StringBuilder("AppRecoCardData(data=");
        sb.append(this.data);
        sb.append(", sourcePkgName=");
        sb.append(this.sourcePkgName);
        sb.append(", sourceAppName=");
        sb.append(this.sourceAppName);
        sb.append(", clickPosition=");
        sb.append(this.clickPosition);
        sb.append(", clickType=");
        sb.append(this.clickType).append(", nextPageIndex=").append(nextPage).append(", nextItemIndex=");
        sb.append(nextItem).append(", firstItemIndex=").append(firstItem).append(", exposureStatus=");
        return StringUtils3.appendBooleanAndBuild(sb, exposure, ")");
    }
}
