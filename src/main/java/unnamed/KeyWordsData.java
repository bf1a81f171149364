/*
 * Value object for a list of keywords plus a mutable exposureStatus flag. Equality, hash and
 * string form all cover both fields.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class KeyWordsData {
    /**
     * Mutable yet part of equals and hashCode, so changing it on an instance held in a hashed set
     * or map changes that instance's hash.
     */
    public boolean exposureStatus;
    public final List words;

    /** No words (the view model's reset). */
    public KeyWordsData() {
        this(null, 1);
    }

    /** The given words (the answer stream's keyword bubbles). */
    public KeyWordsData(List list) {
        this(list, 0);
    }

    /**
     * Bit 1 of flags swaps the list for the empty list, which is how the no-argument constructor's
     * null gets through. Without that bit, a null list fails the not-null check.
     */
    public KeyWordsData(List list, int flags) {
        if ((flags & 1) != 0) {
            list = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(list, "words");
        this.words = list;
        this.exposureStatus = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyWordsData)) {
            return false;
        }
        KeyWordsData keyWordsData = (KeyWordsData) obj;
        return Intrinsics.areEqual(this.words, keyWordsData.words) && this.exposureStatus == keyWordsData.exposureStatus;
    }

    @Override
    public final int hashCode() {
        // Example: a words hash of 10 and a status of false give 1237 + 310 = 1547.
        return Boolean.hashCode(this.exposureStatus) + (this.words.hashCode() * 31);
    }

    @Override
    public final String toString() {
        boolean status = this.exposureStatus;
        return "AiSoKeyWordsData(words=" + this.words + ", exposureStatus=" + status + ")";
    }
}
