/*
 * Score modes, each mapped by SerializedName to the lowercase string Gson writes and reads, such
 * as Avg as avg.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.google.gson.annotations.SerializedName;

public enum ScoreMode {

    @SerializedName("none")
    None,

    @SerializedName("avg")
    Avg,

    @SerializedName("max")
    Max,

    @SerializedName("total")
    Total,

    @SerializedName("min")
    Min;

    private static final long serialVersionUID = 0L;

}
