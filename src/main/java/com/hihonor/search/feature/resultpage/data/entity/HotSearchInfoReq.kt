/*
 * Request body with two optional lists, hot search codes and SettingCpBean entries, both null by
 * default; @JsonClass lets Moshi find HotSearchInfoReqJsonAdapter for it.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotSearchInfoReq(
    val acthotSearchCodeList: List<String>? = null,
    val oaidSwitchList: List<SettingCpBean>? = null,
) {
    override fun toString(): String =
        "HotSearchInfoReq(acthotSearchCodeList=$acthotSearchCodeList, " +
            "oaidSwitchList=$oaidSwitchList)"
}
