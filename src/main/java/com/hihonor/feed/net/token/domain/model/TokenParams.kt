package com.hihonor.feed.net.token.domain.model

import com.hihonor.feed.net.token.domain.IAccessToken
import okhttp3.Request

/**
 * Token 参数
 */
data class TokenParams(
    val tokenMap: Map<IAccessToken, String>,
    val tokenExpiredResult: MutableMap<IAccessToken, Boolean>,
    var request: Request
)
