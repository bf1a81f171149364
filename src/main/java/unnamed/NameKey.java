/*
 * Lookup key that pairs a Name with an OwnerRef. Equality and hashing use only the name, so keys
 * that differ only in value count as the same key in hash maps.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.jvm.internal.Intrinsics;

public final class NameKey {
    public final Name name;
    public final OwnerRef value;

    public NameKey(Name searchItem, OwnerRef ownerRef) {
        // Rejecting a null name here means hashCode never dereferences null.
        Intrinsics.checkNotNullParameter(searchItem, "name");
        this.name = searchItem;
        this.value = ownerRef;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof NameKey) && Intrinsics.areEqual(this.name, ((NameKey) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}
