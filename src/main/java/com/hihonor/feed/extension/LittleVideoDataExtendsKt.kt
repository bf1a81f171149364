/*
 * Rebuilds an InfoStream from a LittleVideoData using the body and launchId held in infoJson. Both
 * are null when infoJson is null.
 */
package com.hihonor.feed.extension

import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.LittleVideoData

/**
 * 根据 LittleVideoData 转换为 InfoStream
 */
fun LittleVideoData.toInfoStream(): InfoStream {
    return InfoStream(
        infoJson?.body,
        infoClass,
        adData,
        launchId = infoJson?.launchId,
    )
}
