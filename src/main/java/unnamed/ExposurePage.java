/*
 * Serializable pair of two nullable objects, with equality, hashing and a "(first, second)" text
 * form built from both parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ExposurePage implements Serializable {
    public final Object first;
    public final Object second;

    public ExposurePage(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExposurePage)) {
            return false;
        }
        ExposurePage other = (ExposurePage) o;
        Object otherFirst = other.first;
        // areEqual treats two nulls as equal and otherwise uses equals, so null parts compare
        // without a NullPointerException.
        if (!Intrinsics.areEqual(this.first, otherFirst)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        // The first hash is multiplied by 31 before the second is added, so swapped parts usually
        // hash differently; a null part counts as 0.
        int hash = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        return hash + (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
