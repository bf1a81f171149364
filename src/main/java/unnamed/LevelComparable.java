package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class LevelComparable implements Comparable {
    // Every instance carries the same level, so any two compare as equal.
    public final int compareLevel(Object other) {
        // Null is rejected, even though the result never depends on other.
        Intrinsics.checkNotNullParameter((LevelComparable) other, "other");
        ErrorLevel level = ErrorLevel.ERROR;
        return level.compareTo(level);
    }

    @Override
    public final int compareTo(Object other) {
        return compareLevel(other);
    }
}
