/*
 * Mutable hint state: text and intent URI default to null, package name to empty, both flags
 * false.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class InputHintData(
    var hintText: String? = null,
    var intentUri: String? = null,
    var packageName: String? = "",
    //是否命中热词
    var isKeywordHit:Boolean = false,
    //是否已设置
    var hasSetHint:Boolean = false
)
