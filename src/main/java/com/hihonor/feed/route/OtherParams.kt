/*
 * Serializable source-page details for an item opened from another one; the handlers copy them
 * into intent extras.
 */
package com.hihonor.feed.route

import com.hihonor.feed.net.model.InfoIdJson
import java.io.Serializable

interface OtherParams : Serializable {
    fun fromCategoryId(): String?
    fun fromInfoId(): InfoIdJson?
    fun fromPageId(): String?
    fun fromPageName(): String?
    fun callPosition(): String?

}
