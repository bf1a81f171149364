/*
 * Maps a stored InfoStreamEntity to the in-memory InfoStream model and to the network InfosJson
 * model; the JvmName sets the Java facade class to InfoStreamEntityKt.
 */
@file:JvmName("InfoStreamEntityKt")

package com.hihonor.feed.data.database.model

import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.InfosJson

/**
 * categoryId, uniqueId and id are not passed on to the result.
 */
fun InfoStreamEntity.toInfoStream(): InfoStream {
    return InfoStream(
        this.bodyJson,
        infoClass,
        launchId = launchId
    ).apply {
        // Copies the entity's selection flag onto the new InfoStream after it is built.
        isSelected = this@toInfoStream.isSelected
    }
}

fun InfoStreamEntity.toInfosJson(): InfosJson {
    return InfosJson(
        this.infoClass,
        this.launchId,
        this.bodyJson
    )
}
