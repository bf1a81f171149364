package com.hihonor.obs.cos.data.model

import unnamed.DownloadError
import unnamed.TransferState

/**
 * 传输结果封装模型
 *
 * 用于封装文件传输的结果，包含传输状态、进度、文件大小、异常信息和文件路径。
 *
 * @property status 传输状态。
 * @property progress 传输进度。
 * @property fileSize 文件大小。
 * @property exception 传输过程中的异常信息，可为null。
 * @property filePath 文件路径，可为null。
 */
data class TransferResult(
    val status: TransferState,
    val progress: Float,
    val fileSize: Long,
    val exception: DownloadError? = null,
    val filePath: String? = null
)
