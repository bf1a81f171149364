/*
 * Common base for report parameter objects: Serializable, exposing a category id.
 */
package com.hihonor.feed.track.bean

import java.io.Serializable

interface BaseReportParams : Serializable {
    fun categoryId(): String
}
