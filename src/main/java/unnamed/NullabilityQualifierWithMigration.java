/*
 * Pairs a nullability kind with a flag that marks it as warning-only, and compares, hashes, copies
 * and prints both fields as a value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NullabilityQualifierWithMigration {
    public final NullabilityKind qualifier;
    public final boolean isForWarningOnly;

    /**
     * The warning-only flag defaults to false.
     */
    public NullabilityQualifierWithMigration(NullabilityKind nullabilityQualifier) {
        this(nullabilityQualifier, false);
    }

    public NullabilityQualifierWithMigration(NullabilityKind nullabilityQualifier, boolean z) {
        this.qualifier = nullabilityQualifier;
        this.isForWarningOnly = z;
    }

    /**
     * Bit 1 of the mask keeps the current qualifier and bit 2 keeps the current flag. For example,
     * mask 2 with a new qualifier yields that qualifier plus the original flag. The resulting
     * qualifier must not be null.
     */
    public static NullabilityQualifierWithMigration copy$default(NullabilityQualifierWithMigration nullabilityQualifierWithMigration, NullabilityKind nullabilityQualifier, boolean z, int i) {
        if ((i & 1) != 0) {
            nullabilityQualifier = nullabilityQualifierWithMigration.qualifier;
        }
        if ((i & 2) != 0) {
            z = nullabilityQualifierWithMigration.isForWarningOnly;
        }
        nullabilityQualifierWithMigration.getClass();
        Intrinsics.checkNotNullParameter(nullabilityQualifier, "qualifier");
        return new NullabilityQualifierWithMigration(nullabilityQualifier, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityQualifierWithMigration)) {
            return false;
        }
        NullabilityQualifierWithMigration nullabilityQualifierWithMigration = (NullabilityQualifierWithMigration) obj;
        NullabilityKind nullabilityQualifier = nullabilityQualifierWithMigration.qualifier;
        // Qualifiers are compared by identity, not with equals.
        if (this.qualifier != nullabilityQualifier) {
            return false;
        }
        return this.isForWarningOnly == nullabilityQualifierWithMigration.isForWarningOnly;
    }

    @Override
    public final int hashCode() {
        // Uses Boolean.hashCode, which is 1231 for true and 1237 for false, so the result is
        // qualifier hash × 31 + 1231 when warning-only.
        int iHashCode = (this.qualifier.hashCode() * 31) + Boolean.hashCode(this.isForWarningOnly);
        return iHashCode;
    }

    @Override
    public final String toString() {
        // The printed label ends in "Status", which differs from the class name.
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ')';
    }
}
