/*
 * Builds an InfosJson from an InfoStream, moving its bodyJson into the body field.
 */
@file:JvmName("InfoStreamKt")

package com.hihonor.feed.data.bean

import com.hihonor.feed.net.model.InfosJson

fun InfoStream.toInfosJson() =
    InfosJson(
        infoClass = infoClass,
        launchId = launchId,
        uniformModel = uniformModel,
        body = bodyJson
    )
