package com.hihonor.smartsearch.dev.querydsl.aggregation;

import com.google.gson.annotations.SerializedName;

/**
 * How a terms aggregation looks up its terms.
 */
public enum TermsAggregationExecutionHint {

    @SerializedName("map")
    Map,

    @SerializedName("global_ordinals")
    GlobalOrdinals
}
