/*
 * Pairs an optional ad wrapper with an int position defaulting to -1.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import unnamed.PictureTextExpressAdWrapper

data class HotGameAdWrapper(
    val adWrapper : PictureTextExpressAdWrapper? = null,
    val position : Int = -1
)
