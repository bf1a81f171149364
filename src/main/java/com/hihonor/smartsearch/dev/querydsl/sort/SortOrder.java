package com.hihonor.smartsearch.dev.querydsl.sort;

import com.google.gson.annotations.SerializedName;

/**
 * Sort direction of a sort option or aggregation order.
 */
public enum SortOrder {

    @SerializedName("asc")
    Asc,

    @SerializedName("desc")
    Desc
}
