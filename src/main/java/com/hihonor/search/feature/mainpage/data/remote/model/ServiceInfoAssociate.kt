/*
 * Holds the fields of one associated service card, all nullable with null defaults, so a JSON
 * object may omit any subset of them.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceInfoAssociate(
    val name: String? = null,
    val iconUrl: String? = null,
    val cornerMarkUrl: String? = null,
    val serviceId: String? = null,
    val type: String? = null,
    val cardId: String? = null,
    val cardType: Int? = null,
    val subType: String? = null,
    val cardShowPkgName: String? = null,
    val linkList: List<LinkList>? = null,
    val serviceKey: String? = null,
    val cardMinVersion: String? = null,
    val cardShowClassName: String? = null,
    val cardMinAndroidApiLevel: String? = null,
)
