/*
 * Plain holder of fourteen integer settings read from JSON.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Absent keys take the defaults below: 1 for five settings and null for the other nine. This is
 * not a data class, so instances compare by identity.
 */
@JsonClass(generateAdapter = true)
class SupportInfo(
  val supportApp: Int? = null,
  val supportPackageStrategy: Int = 1,
  val supportGameTrack: Int? = null,
  val supportGameOrder: Int? = null,
  val supportBanner: Int? = 1,
  val supportCloudComponentForRecommend: Int = 1,
  val supportGameForRecommend: Int = 1,
  val supportQuickService: Int = 1,
  val isExposureFavor: Int? = null,
  val cspPreVersion: Int? = null,
  val isSupportExposureWithHiAI: Int? = null,
  val isSupportHideInfoByOverseas: Int? = null,
  val isSupportHideInfoByType: Int? = null,
  val isSupportExposureWithRpkHonor: Int? = null,
)
