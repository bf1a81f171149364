/*
 * Value object that wraps a nullable reason string, with equality, hashing and text based on that
 * reason alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ImeShowRequest {
    public final String reason;

    public ImeShowRequest(String str) {
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImeShowRequest) {
            return Intrinsics.areEqual(this.reason, ((ImeShowRequest) obj).reason);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.reason;
        if (str == null) {
            // A null reason hashes to 0, which matches equals treating two null reasons as equal.
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        // The text is labelled IMEOpenParam, for example IMEOpenParam(reason=x).
        return StringUtils3.appendPairAndBuild(new StringBuilder("IMEOpenParam(reason="), this.reason, ")");
    }
}
