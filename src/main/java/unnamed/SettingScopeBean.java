/*
 * Value object for one entry of the search scope settings list, with equals, hashCode and toString
 * built from all six fields. itemSwitch is the only mutable field and takes part in equality and
 * hashing, so a bean's hash changes when it is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SettingScopeBean {
    public final String namePackage;
    public final String itemType;
    public final String description;
    public Boolean itemSwitch;
    public final int grouping;
    public final boolean isGroup;

    public SettingScopeBean(String namePackage, String itemType, String description, Boolean itemSwitch, int grouping, int mask) {
        // Only itemType must be non-null; namePackage, description and itemSwitch may be null.
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        // mask marks the parameters that take their default value
        String description1 = (mask & 4) != 0 ? null : description;
        // Example: mask 0x14 gives a null description and grouping 2, whatever values were passed.
        int grouping1 = (mask & 0x10) != 0 ? 2 : grouping;
        // isGroup has no argument of its own and is true exactly when bit 0x20 of mask is set;
        // bits other than 4, 0x10 and 0x20 are ignored.
        boolean group = (mask & 0x20) != 0;
        this.namePackage = namePackage;
        this.itemType = itemType;
        this.description = description1;
        this.itemSwitch = itemSwitch;
        this.grouping = grouping1;
        this.isGroup = group;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingScopeBean)) {
            return false;
        }
        SettingScopeBean settingScopeBean = (SettingScopeBean) other;
        String str = settingScopeBean.namePackage;
        String str2 = this.namePackage;
        // Two null package names are equal; a null and a non-null value are not.
        if (str2 == null) {
            if (str != null) {
                return false;
            }
        } else if (!str2.equals(str)) {
            return false;
        }
        if (!this.itemType.equals(settingScopeBean.itemType)) {
            return false;
        }
        String str3 = this.description;
        if (str3 == null) {
            if (settingScopeBean.description != null) {
                return false;
            }
        } else if (!str3.equals(settingScopeBean.description)) {
            return false;
        }
        // areEqual treats two null switches as equal, as with the nullable strings above.
        if (!Intrinsics.areEqual(this.itemSwitch, settingScopeBean.itemSwitch)) {
            return false;
        }
        if (this.grouping != settingScopeBean.grouping) {
            return false;
        }
        return this.isGroup == settingScopeBean.isGroup;
    }

    @Override
    public final int hashCode() {
        String str = this.namePackage;
        // Null strings and a null switch contribute 0 to the hash, so beans that differ only by
        // null and empty fields still hash differently.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        int iHashCode2 = StringHelpers.hashCombine(this.itemType, iHashCode, 31);
        String str2 = this.description;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.itemSwitch;
        int iHashCode4 = (iHashCode3 + (bool != null ? bool.hashCode() : 0)) * 31;
        int iHashCode5 = MapFactory.hashCombine(this.grouping, iHashCode4, 31);
        // isGroup is added last, with no further multiply by 31.
        return Boolean.hashCode(this.isGroup) + iHashCode5;
    }

    @Override
    public final String toString() {
        Boolean bool = this.itemSwitch;
        // Lists every field in declaration order; null fields print as null.
        return StringUtils3.appendBooleanAndBuild(new StringBuilder("SettingScopeBean(namePackage=").append(namePackage).append(", itemType=").append(itemType)
                .append(", description=").append(description).append(", itemSwitch=").append(bool).append(", grouping=").append(grouping)
                .append(", isGroup="), isGroup, ")");
    }
}
