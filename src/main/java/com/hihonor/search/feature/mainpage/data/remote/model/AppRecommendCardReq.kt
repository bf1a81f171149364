package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass
import unnamed.LocationHelper
import unnamed.PrivacyControlManager

/**
 * The defaults for oaidSwitchList and cityCode are evaluated on every construction that omits
 * them, so each request takes the privacy list and city code current at that moment.
 */
@JsonClass(generateAdapter = true)
class AppRecommendCardReq(
    val query: String,
    val isPersonalizedClosed: Boolean,
    val moduleCode: String?,
    val pkgName: String,
    var tInfo: TerminalInfo? = null,
    val oaidSwitchList: List<SettingCpBean>? = PrivacyControlManager.getInstance().getRecommendCpList(),
    val cityCode: String = LocationHelper.cityCode,
    val supportInfo: RecSupportInfo = RecSupportInfo(),
    val nonce: String? = null,
    val expParam: ExpParam? = null,
)
