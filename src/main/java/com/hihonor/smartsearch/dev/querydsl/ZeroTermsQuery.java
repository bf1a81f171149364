package com.hihonor.smartsearch.dev.querydsl;

import com.google.gson.annotations.SerializedName;

/**
 * What a match query returns when the analyzer removes every term: all documents or none.
 */
public enum ZeroTermsQuery {

    @SerializedName("all")
    All,

    @SerializedName("none")
    None
}
