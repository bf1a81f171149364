/*
 * Failure state for the main page reducer, carrying a message and a refresh flag. The constructor
 * always sets refresh to false, and equality, hash code and text form use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FailResult extends MainPageReducer {
    public final boolean refresh;
    public final String msg;

    public FailResult(String str) {
        super();
        this.refresh = false;
        this.msg = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailResult)) {
            return false;
        }
        FailResult failResult = (FailResult) obj;
        // Intrinsics.areEqual treats two null messages as equal.
        return this.refresh == failResult.refresh
                && Intrinsics.areEqual(this.msg, failResult.msg);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as msg.hashCode() + 31 * Boolean.hashCode(refresh), e.g. 1237 * 31
        // plus the message hash when refresh is false.
        return this.msg.hashCode() + (Boolean.hashCode(this.refresh) * 31);
    }

    @Override
    public final String toString() {
        return "Fail(refresh=" + this.refresh + ", msg=" + this.msg + ")";
    }
}
