/*
 * Holds a list of tags with a refresh flag and a mutable exposure flag.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

data class TagData(
    val tags: List<TagVos>,
    val refresh: Boolean,
    var exposureStatus: Boolean = false
)
