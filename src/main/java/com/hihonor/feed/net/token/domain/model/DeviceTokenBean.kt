package com.hihonor.feed.net.token.domain.model

/**
 * 设备 Token 领域层模型
 */
data class DeviceTokenBean(val deviceToken: String?, val signKey: String? = "", val level: String? = "")
