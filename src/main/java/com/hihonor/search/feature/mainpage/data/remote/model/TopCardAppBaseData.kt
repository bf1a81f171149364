/*
 * Card base state: an exposure flag and whether the market app is installed at construction.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import unnamed.PackageUtils

open class TopCardAppBaseData(
    var exposureStatus: Boolean = false,
    val isHonorMarket: Boolean = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
)
