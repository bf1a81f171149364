/*
 * Converts a feed InfoStream into an AdContextListItem by copying the same id, attribute and
 * dislike fields. For class "202" it reads them from a nested body, and otherwise from the
 * stream's own body.
 */
@file:JvmName("AdContextListItemKt")

package com.hihonor.feed.advertisement

import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.toFeedBack

import org.json.JSONObject

fun InfoStream.toAdContextListItem(): AdContextListItem {
    // The class is compared as a string, so any other value, including null, takes the else
    // branch.
    val info202 = infoClass == "202"
    if (info202) {
        val bodyJson202 = this.bodyJson
        // class 202 items carry their data in the first nested info
        val body202 = bodyJson202?.infos?.getOrNull(0)?.body
        // If infos is null or empty, body202 is null and every field except articleClass comes out
        // null. The groupId comes from the infoId JSON text, so {"groupId":"g1"} gives g1, while
        // malformed text or a missing key gives null.
        return AdContextListItem(
            uniqueId = body202?.uniqueId,
            groupId = body202?.infoId?.json?.let { runCatching { JSONObject(it).getString("groupId") }.getOrNull() },
            tag = body202?.content?.attr?.tag,
            source = body202?.content?.attr?.source,
            label = body202?.content?.attr?.label,
            tip = body202?.content?.attr?.tip,
            filterWordsClick = null,
            articleClass = this.infoClass,
            filterWords = body202?.disLikeReasons?.map { it.toFeedBack() },
        )
    } else {
        return AdContextListItem(
            uniqueId = bodyJson?.uniqueId,
            groupId = bodyJson?.infoId?.json?.let { runCatching { JSONObject(it).getString("groupId") }.getOrNull() },
            tag = bodyJson?.content?.attr?.tag,
            source = bodyJson?.content?.attr?.source,
            label = bodyJson?.content?.attr?.label,
            tip = bodyJson?.content?.attr?.tip,
            filterWordsClick = null,
            articleClass = this.infoClass,
            filterWords = bodyJson?.disLikeReasons?.map { it.toFeedBack() },
        )
    }
}
