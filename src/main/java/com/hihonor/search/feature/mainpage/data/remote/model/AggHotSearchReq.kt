/*
 * Groups experiment parameters, terminal info, oaid switch settings and two hot-search lists for
 * Moshi JSON. hotSearchList defaults to an empty list; all other fields default to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.annotation.SuppressLint
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass

@SuppressLint("SensitiveWordsDetector")
@JsonClass(generateAdapter = true)
public data class AggHotSearchReq(
    val expParam: ExpParam? = null,
    val hotSearchList: List<String>? = arrayListOf(),
    val tInfo: TerminalInfo? = null,
    val oaidSwitchList: List<SettingCpBean>? = null,
    val topHotSearchList: List<AggTopHotItem>? = null,
)
