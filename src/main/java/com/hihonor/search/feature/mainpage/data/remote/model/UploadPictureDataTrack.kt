/*
 * Holds one picture upload's URL, status, error message, index and picture count.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

data class UploadPictureDataTrack(
    val url: String,
    val uploadStatus: String,
    val errorMsg: String,
    val index: Int,
    val pictureCount: Int
)
