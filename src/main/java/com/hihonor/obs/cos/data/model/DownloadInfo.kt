package com.hihonor.obs.cos.data.model

/**
 * Data class: equals, hashCode, copy and toString use only the constructor parameters. The
 * numbered json, str and int slots are optional extras that default to null.
 */
data class DownloadInfo(
    var id: Long = 0,
    val userId: String, // 用户id
    var taskId: String, // 直连任务taskId
    val fileName: String? = null, // 文件名
    val fileType: String? = null, // 文件类型
    var thumbnailUrl: String? = null, // 缩略图
    var cosPath: String? = null, // 云端路径
    var cosTempValue: String? = null, // 序列化后临时文件
    var secretKey: String? = null, // 临时秘钥
    var filePath: String, // 本地文件路径
    var localFilePath: String? = null, // 本地文件路径（目录选择）
    var fileMd5: String? = null, // 文件MD5
    val createTime: Long, // 创建时间
    val updateTime: Long, // 更新时间
    val fileSize: Long = 0, // 文件大小
    var downState: Int = -1, // 下载状态
    val deviceId: String, // 直连设备标识deviceId
    val deviceType: String, // 直连设备类型
    val deviceName: String, // 直连设备名称
    val reqId: String? = null, // 唯一请求Id
    val webReqId: String? = null, // 网页传输请求Id
    val json1: String? = null, // json前置参数1
    val json2: String? = null, // json前置参数2
    val json3: String? = null, // json前置参数3
    val json4: String? = null, // json前置参数4
    val json5: String? = null, // json前置参数5
    val str1: String? = null, // 前置参数1
    val str2: String? = null, // 前置参数2
    val str3: String? = null, // 前置参数3
    val str4: String? = null, // 前置参数4
    val str5: String? = null, // 前置参数5
    val int1: Int? = null, // int前置参数1
    val int2: Int? = null, // int前置参数2
    val int3: Int? = null, // int前置参数3
    val int4: Int? = null, // int前置参数4
    val int5: Int? = null, // int前置参数5
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore this flag, and a copy starts again
     * at false. Nullable, so readers must treat null separately from false.
     */
    var dldAfterNearbyAgree: Boolean? = false
}
