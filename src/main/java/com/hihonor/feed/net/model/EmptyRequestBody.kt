package com.hihonor.feed.net.model

import com.squareup.moshi.JsonClass

/**
 * 空请求体，只携带 BaseRequest 中的公共字段（sdkInfo、sessionStartMode）。
 */
@JsonClass(generateAdapter = true)
class EmptyRequestBody : BaseRequest()
