/*
 * Id-and-name pair that can be serialised to a JSONObject.
 */
package com.hihonor.feed.data.bean

import org.json.JSONException
import org.json.JSONObject

/**
 * 不喜欢弹窗原因和举报弹窗原因数据
 */
data class FeedBack(
    val id: String?,
    val name: String?
) {
    /**
     * 封装成jsonObject
     */
    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        // A null id or name leaves its key out, since put with null removes it.
        return JSONObject().apply {
            put("id", id)
            put("name", name)
        }
    }
}
