/*
 * Holds three required strings (step, instruction, appName) and an optional, mutable extraParams
 * that defaults to null; QueryDagItemJsonAdapter parses it.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QueryDagItem(
    val step: String,
    val instruction: String,
    val appName: String,
    var extraParams: String? = null
) {
    /**
     * Value equality over all four properties, extraParams included, so changing extraParams after
     * creation changes both equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is QueryDagItem &&
            step == other.step &&
            instruction == other.instruction &&
            appName == other.appName &&
            extraParams == other.extraParams
    }

    override fun hashCode(): Int {
        var result = step.hashCode()
        result = 31 * result + instruction.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + (extraParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "QueryDagItem(step=$step, instruction=$instruction, appName=$appName, extraParams=$extraParams)"
}
