package unnamed;

import kotlin.comparisons.ComparisonsKt;

// SortComparatorLibraryCopies: types 7, 8, 9 and 13 of SortComparator (same package), unchanged and kept
// out of the build. No file creates them (the tree creates 3, 15, 17, 18, 19, 21, 22 and 23) and the classes they
// cast to (SpanSet, VideoViewData, LocalInfoComparator) are not in the tree. Not compiled.
final class SortComparatorLibraryCopies {
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 7:
                return ComparisonsKt.compareValues(((SpanSet) obj).start, ((SpanSet) obj2).start);
            case 8:
                return ComparisonsKt.compareValues(((VideoViewData) obj).data.priority, ((VideoViewData) obj2).data.priority);
            case 9:
                return ComparisonsKt.compareValues(((VideoViewData) obj).data.priority, ((VideoViewData) obj2).data.priority);
            case 13:
                LocalInfoComparator localInfoComparator = LocalInfoComparator.INSTANCE;
                boolean isExcludedPackage = LocalInfoComparator.isExcludedPackage(((LocalCommonData) obj2).getPkgName());
                return ComparisonsKt.compareValues(isExcludedPackage, LocalInfoComparator.isExcludedPackage(((LocalCommonData) obj).getPkgName()));
        }
    }
}
