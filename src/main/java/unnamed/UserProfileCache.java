/*
 * Value object for a keyed profile entry. It holds a required key, a nullable value and an update
 * time, plus five ext strings that the constructor always sets to empty. equals, hashCode and
 * toString all cover the same eight fields in the same order. Two entries therefore match only
 * when key, value, updateTime and all ext fields agree.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileCache {

    public final String ext1;

    public final String ext2;

    public final String ext3;

    public final String ext4;

    public final String ext5;

    public final String key;

    public final long updateTime;

    public final String value;

    public UserProfileCache(String key, String value, long updateTime) {
        // Only key is null-checked. value may be null, and equals and hashCode handle that through
        // null-tolerant helpers.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.value = value;
        this.updateTime = updateTime;
        // The ext fields have no constructor parameter, so every instance built here carries empty
        // strings in them.
        this.ext1 = "";
        this.ext2 = "";
        this.ext3 = "";
        this.ext4 = "";
        this.ext5 = "";
    }

    @Override
    public final String toString() {
        return new StringBuilder("UserProfileCache(key=").append(this.key).append(", value=").append(this.value)
                .append(", updateTime=").append(this.updateTime).append(", ext1=").append(this.ext1).append(", ext2=").append(this.ext2)
                .append(", ext3=").append(this.ext3).append(", ext4=").append(this.ext4).append(", ext5=").append(this.ext5).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, giving key*31^7 + value*31^6 + ...
        // + ext5, with int overflow wrapping. A null value contributes 0 at its position.
        int keyHash = this.key.hashCode() * 31;
        int valueHash = (keyHash + java.util.Objects.hashCode(this.value)) * 31;
        int timeHash = (valueHash + Long.hashCode(this.updateTime)) * 31;
        int ext1Hash = (timeHash + java.util.Objects.hashCode(this.ext1)) * 31;
        int ext2Hash = (ext1Hash + java.util.Objects.hashCode(this.ext2)) * 31;
        int ext3Hash = (ext2Hash + java.util.Objects.hashCode(this.ext3)) * 31;
        int ext4Hash = (ext3Hash + java.util.Objects.hashCode(this.ext4)) * 31;
        // ext5 is hashed directly instead of through Objects.hashCode. The constructor sets it to
        // an empty string, so it is never null here.
        return this.ext5.hashCode() + ext4Hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfileCache)) {
            return false;
        }
        UserProfileCache userProfileCache = (UserProfileCache) obj;
        if (!Intrinsics.areEqual(this.key, userProfileCache.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, userProfileCache.value)) {
            return false;
        }
        // updateTime is compared by value, so entries that differ only in time are unequal.
        if (this.updateTime != userProfileCache.updateTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ext1, userProfileCache.ext1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ext2, userProfileCache.ext2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ext3, userProfileCache.ext3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ext4, userProfileCache.ext4)) {
            return false;
        }
        return Intrinsics.areEqual(this.ext5, userProfileCache.ext5);
    }
}
