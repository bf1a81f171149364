package com.hihonor.search.feature.privacyprotocol.data.network.model

/**
 * The data of the CP list answer (AmsUseCase.queryCpList): the CPs by name and code, which
 * PrivacySignWithoutLoginManager.refreshOAIDList merges with the stored switches.
 */
data class OAIDCpListData(
    val list: List<OAIDCpBean>? = null
)
