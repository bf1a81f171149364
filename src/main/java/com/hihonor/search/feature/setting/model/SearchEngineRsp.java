/*
 * Immutable record of one search engine entry with code, id, isDefault, name and url, all
 * nullable. equals compares the five fields in declaration order with null-aware checks. hashCode
 * combines the same five fields as a base-31 polynomial, so equal records always share a hash.
 * toString lists every field by name.
 */
package com.hihonor.search.feature.setting.model;

import unnamed.CommonUtils;
import com.squareup.moshi.JsonClass;
import unnamed.LogBuilder;
import unnamed.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SearchEngineRsp {
    public final String code;
    /**
     * Boxed Integer, so an absent JSON value stays null instead of becoming 0.
     */
    public final Integer id;
    public final Integer isDefault;
    public final String name;
    public final String url;

    @Override
    public final String toString() {
        StringBuilder h = LogBuilder.newBuilder("SearchEngineRsp(code=");
        h.append(this.code);
        h.append(", id=");
        h.append(this.id);
        h.append(", isDefault=");
        h.append(this.isDefault);
        h.append(", name=");
        h.append(this.name);
        h.append(", url=");
        return StringBuilderHelper.appendAndBuild(h, this.url, ')');
    }

    public SearchEngineRsp(String code, Integer id, Integer isDefault, String name, String url) {
        this.code = code;
        this.id = id;
        this.isDefault = isDefault;
        this.name = name;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchEngineRsp)) {
            return false;
        }
        SearchEngineRsp other2 = (SearchEngineRsp) other;
        if (!Intrinsics.areEqual(this.code, other2.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other2.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isDefault, other2.isDefault)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other2.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other2.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, with a null
        // field counting as 0.
        int hashCode;
        int hashCode2;
        String str = this.code;
        int i = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int i2 = hashCode * 31;
        Integer num = this.id;
        if (num == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = num.hashCode();
        }
        int i4 = (i2 + hashCode2) * 31;
        Integer num2 = this.isDefault;
        if (num2 == null) {
            // hashCode2 is reused after id. At each step it holds only the current field's hash.
            hashCode2 = 0;
        } else {
            hashCode2 = num2.hashCode();
        }
        int i5 = (i4 + hashCode2) * 31;
        String str2 = this.name;
        if (str2 == null) {
            hashCode = 0;
        } else {
            hashCode = str2.hashCode();
        }
        int i3 = (i5 + hashCode) * 31;
        String str3 = this.url;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // For example, code "a" with every other field null gives 97 * 31^4 = 89,581,537, which
        // still fits in an int.
        return i3 + i;
    }
}
