/*
 * A package entry that has a name but never holds anything. Lookups return null and the item list
 * is always empty. Equality, hashing and toString depend only on fqName.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyPackage extends BaseListener2 implements ItemListController
{
    public final TypeKey fqName;
    
    public EmptyPackage(final TypeKey fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
    }
    
    @Override
    public final FileEntry findHolder(final TypeKey typeKey) {
        Intrinsics.checkNotNullParameter(typeKey, "fqName");
        return null;
    }
    
    @Override
    public final void clearItems() {
    }
    
    /**
     * Two instances are equal when their fqName values are equal, matching hashCode below.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof EmptyPackage) {
            final TypeKey fqName = this.fqName;
            final TypeKey fqName2 = ((EmptyPackage)o).fqName;
            return Intrinsics.areEqual(fqName, fqName2);
        }
        return false;
    }
    
    @Override
    public final Collection getItems() {
        return EmptyCollection.INSTANCE;
    }
    
    @Override
    public final int hashCode() {
        return this.fqName.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(EmptyPackage.class.getSimpleName()).append(": ");
        sb.append(this.fqName);
        return sb.toString();
    }
}
