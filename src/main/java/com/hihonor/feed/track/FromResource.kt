/*
 * Records where a tracked item came from: zone id, source resource id and title, page marker and
 * category, each optional and null by default. Being Serializable, it goes through Java
 * serialization only if fromResourceId's InfoIdJson type is serializable too.
 */
package com.hihonor.feed.track

import com.hihonor.feed.net.model.InfoIdJson
import java.io.Serializable

data class FromResource(
    val fromCpId: String? = null,   // 专区id
    val fromResourceId: InfoIdJson? = null,  // 来源的资源ID，如卡片id
    val formResourceTitle: String? = null,   // 来源的资源名称，如卡片名称
    val pageType: String? = null, // 页面标记
    val category: String? = null // 类型
): Serializable{
    override fun toString(): String {
        return "FromResource(fromCpId=$fromCpId, fromResourceId=$fromResourceId, formResourceTitle=$formResourceTitle, pageType=$pageType, category=$category)"
    }
}
