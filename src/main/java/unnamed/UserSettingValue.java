/*
 * A value type whose equality, hash and text form cover typeName, type, sortLocation and list. The
 * only constructor sets sortLocation to 0 and list to null, so instances built here differ only in
 * typeName and type.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UserSettingValue {
    public final String typeName;
    public final boolean type;
    public final int sortLocation;
    public final List list;

    public UserSettingValue(String typeName, boolean type) {
        this.typeName = typeName;
        this.type = type;
        sortLocation = 0;
        list = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserSettingValue)) {
            return false;
        }
        UserSettingValue other = (UserSettingValue) o;
        String typeName = other.typeName;
        if (!Intrinsics.areEqual(this.typeName, typeName)) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        if (sortLocation != other.sortLocation) {
            return false;
        }
        if (!Intrinsics.areEqual(list, other.list)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // typeName.hashCode() is called directly, so typeName must be non-null here, although
        // equals compares it null-safely.
        int result = typeName.hashCode() * 31;
        int hash = ImageLoader3.combineHash(result, type);
        int sortHash = ImageLoader3.combineHash(hash, sortLocation);
        List list = this.list;
        // A null list adds 0 to the hash.
        return sortHash + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("UserSettingValue(typeName=").append(typeName).append(", type=").append(type)
                .append(", sortLocation=").append(sortLocation).append(", list=").append(list).append(")").toString();
    }
}
