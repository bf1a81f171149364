/*
 * Holds the key for cloud-passed tracking data, which is the same string as IntentKey.AI_TAG.
 */
package com.hihonor.feed.const_

object Payload {
    // 云侧透传的埋点字段
    const val AI_TAG = "ai_tag"
}
