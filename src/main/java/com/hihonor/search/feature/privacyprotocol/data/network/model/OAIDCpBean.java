/*
 * Immutable pair of a name and a code string that Moshi can build from JSON and Android can carry
 * in a Parcel. equals and hashCode both depend on exactly these two fields and treat null safely.
 * Two beans with the same name and code therefore act as one key in hash collections.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CommonUtils;
import unnamed.IndexedParcelableCreator;
import com.squareup.moshi.JsonClass;
import unnamed.LogBuilder;
import unnamed.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class OAIDCpBean implements Parcelable {
    public static final Parcelable.Creator<OAIDCpBean> CREATOR = new IndexedParcelableCreator(22);
    public final String code;
    public final String name;

    @Override
    public final String toString() {
        StringBuilder h = LogBuilder.newBuilder("OAIDCpBean(name=");
        h.append(this.name);
        h.append(", code=");
        return StringBuilderHelper.appendAndBuild(h, this.code, ')');
    }

    public OAIDCpBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because nothing special, such as a file descriptor, is written to the parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OAIDCpBean)) {
            return false;
        }
        OAIDCpBean other2 = (OAIDCpBean) other;
        if (!Intrinsics.areEqual(this.name, other2.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, other2.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        String str = this.name;
        int i = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        // A null field hashes as 0. For example, name null and code "a" gives 0 * 31 + 97 = 97.
        int i2 = hashCode * 31;
        String str2 = this.code;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Name is written first, then code. Whatever reads this parcel back must take the two
        // strings in that same order.
        out.writeString(this.name);
        out.writeString(this.code);
    }
}
