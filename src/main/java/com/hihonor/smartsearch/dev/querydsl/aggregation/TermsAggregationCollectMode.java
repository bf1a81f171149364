package com.hihonor.smartsearch.dev.querydsl.aggregation;

import com.google.gson.annotations.SerializedName;

/**
 * Order in which nested terms aggregations are collected.
 */
public enum TermsAggregationCollectMode {

    @SerializedName("depth_first")
    DepthFirst,

    @SerializedName("breadth_first")
    BreadthFirst
}
