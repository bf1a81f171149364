package com.hihonor.obs.cos.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 上传信息数据类
 *
 * 该数据类用于封装文件上传的信息，包括文件在云端的存储路径、本地文件路径以及AES密钥。
 *
 * @property cosPath 文件在云存储中的路径。
 * @property filePath 本地文件路径。
 * @property aesKey 可选的AES密钥，可为`null`。
 */
@JsonClass(generateAdapter = true)
@Keep
data class UploadInfo(
    val cosPath: String,
    val filePath: String,
    val aesKey: String?
)
