/*
 * Relations for range fields; SerializedName makes Gson write and read each constant as its
 * lowercase name.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.google.gson.annotations.SerializedName;

public enum RangeRelation {

    @SerializedName("within")
    Within,

    @SerializedName("contains")
    Contains,

    @SerializedName("intersects")
    Intersects;

    private static final long serialVersionUID = 0L;
}
