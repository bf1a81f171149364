/*
 * Immutable value pairing a package name with a pre-ordered flag. equals accepts only another
 * QueryHolder with an equal name and the same flag. hashCode combines the name's hash times 31
 * with the flag's Boolean hash, so equal holders hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class QueryHolder {
    public final String packageName;
    public final boolean preOrdered;

    public QueryHolder(String pkgName, boolean preOrdered) {
        super();
        // A null name throws here, so packageName is never null and hashCode can call it directly.
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        this.packageName = pkgName;
        this.preOrdered = preOrdered;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof QueryHolder) {
                QueryHolder holder = (QueryHolder) other;
                if (Intrinsics.areEqual(packageName, holder.packageName)) {
                    if (preOrdered == holder.preOrdered) {
                        return true;
                    }

                    return false;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return packageName.hashCode() * 31 + Boolean.valueOf(preOrdered).hashCode();
    }

    @Override
    public final String toString() {
        return "PreorderStatus(pkgName=" + packageName + ", preOrdered=" + preOrdered + ")";
    }
}
