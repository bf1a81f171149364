/*
 * Holds a keyword and two mutable exposure flags, both initially false.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

data class AiSoKeyWordData(
    val keyword:String ="",
    var exposureStatus:Boolean = false,
    var exposureStatus2:Boolean = false,
)
