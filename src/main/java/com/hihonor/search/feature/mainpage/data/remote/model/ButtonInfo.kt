/*
 * Holds one button entry read from a JSON response. Every field is nullable and defaults to null,
 * so keys missing from the input simply leave it empty. isSmartService derives a flag from
 * operateType.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Moshi finds this class's adapter by name, which ButtonInfoJsonAdapter supplies.
 */
@JsonClass(generateAdapter = true)
data class ButtonInfo(
    val buttonDesc: String? = null,
    val title: String? = null,
    val titleLinkList: List<TitleLinkList>? = null,
    val operateType: Int? = null,
    val brief: String? = null,
    val serviceId: String? = null,
    val cardId: String? = null,
    val cardType: Int? = null,
    val buttonLinkList: List<ButtonLinkList>? = null,
    val selected: Int? = null,
    val cardMinVersion: String? = null,
    val cardShowPkgName: String? = null,
    val cardShowClassName: String? = null,
    val serviceKey: String? = null,
    val cardMinAndroidApiLevel: String? = null,
) {
    /**
     * True only when operateType is exactly 1; a null or any other value gives false.
     */
    val isSmartService: Boolean
        get() {
            return operateType == SMART_SERVICE_OPERATE_TYPE
        }

    companion object {
        private const val SMART_SERVICE_OPERATE_TYPE = 1
    }
}
