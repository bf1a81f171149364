/*
 * Value wrapper for a signature string: two instances are equal exactly when their strings are
 * equal, and the hash follows the string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MemberSignature {
    public final String signature;

    public MemberSignature(String str) {
        this.signature = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberSignature)) {
            return false;
        }
        MemberSignature memberSignature = (MemberSignature) obj;
        return Intrinsics.areEqual(this.signature, memberSignature.signature);
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode();
    }

    @Override
    public final String toString() {
        // For the signature "foo" this yields MemberSignature(signature=foo); a null signature
        // prints as null.
        return new StringBuilder("MemberSignature(signature=").append(this.signature).append(')').toString();
    }
}
