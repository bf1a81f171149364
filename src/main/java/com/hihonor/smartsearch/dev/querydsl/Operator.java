package com.hihonor.smartsearch.dev.querydsl;

import com.google.gson.annotations.SerializedName;

/**
 * How the terms of an analyzed query combine: all must match (And) or any may match (Or).
 */
public enum Operator {

    @SerializedName("and")
    And,

    @SerializedName("or")
    Or
}
