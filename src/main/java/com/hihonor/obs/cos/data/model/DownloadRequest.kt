/*
 * Carries a download request: six required values, then five optional ones that default to null,
 * except dldAfterNearbyAgree, which defaults to false.
 */
package com.hihonor.obs.cos.data.model

data class DownloadRequest(
    val userId: String,
    val peerUDID: String,
    val deviceType: String,
    val deviceName: String,
    val filePath: String,
    val fileSize: Long,
    val taskId: String? = null,
    val thumbnailUrl: String? = null,
    val dldAfterNearbyAgree: Boolean? = false,
    val reqId: String? = null,
    val webReqId: String? = null
)
