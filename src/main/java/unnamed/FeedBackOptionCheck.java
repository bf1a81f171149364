/*
 * Holder of a checked flag plus a word code and description; equality and hash use only the code
 * and description, so two items that differ only in checked compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBackOptionCheck {
    public boolean checked;
    public String wordCode;
    public String wordDesc;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedBackOptionCheck)) {
            return false;
        }
        FeedBackOptionCheck feedBackOptionCheck = (FeedBackOptionCheck) obj;
        if (!Intrinsics.areEqual(this.wordCode, feedBackOptionCheck.wordCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.wordDesc, feedBackOptionCheck.wordDesc);
    }

    /**
     * Example: wordCode "a" (hash 97) with a null wordDesc gives 97*31 + 0 = 3007.
     */
    @Override
    public final int hashCode() {
        // A null string hashes to zero, since equals accepts nulls.
        return java.util.Objects.hashCode(this.wordDesc) + java.util.Objects.hashCode(this.wordCode) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("FeedBackOptionCheck(wordCode=").append(this.wordCode).append(", wordDesc=").append(this.wordDesc).append(")").toString();
    }
}
