/*
 * Keeps like and share state in step across two feed objects held in a shared singleton. Other
 * code assigns infoStream and infoJson. onLike and onShare then write the new values into each one
 * whose id equals the given InfoIdJson, so either, both or neither may change. A null id returns
 * at once, and a null field is skipped.
 */
package com.hihonor.feed.ui.mixvideo.manager

import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.servicecore.utils.Logger

object SyncUserAction {

    const val TAG = "SyncUserAction"

    /** 点赞同步InfoStream对象 */
    var infoStream: InfoStream? = null

    /** 点赞同步InfosJson对象 */
    var infoJson: InfosJson? = null

    /** 点赞同步 */
    fun onLike(infoIdJson: InfoIdJson?, isLike: Boolean, likeNumber: String?) {
        if (infoIdJson == null) return
        Logger.d(TAG, "infoStream %s", infoStream)
        Logger.d(TAG, "infoJson %s", infoJson)
        Logger.d(TAG, "infoIdJson %s", infoIdJson)
        Logger.d(TAG, "isLike %s", isLike)
        Logger.d(TAG, "likeNumber %s", likeNumber)

        infoStream?.run {
            // Compared with equals against the stream's infoId(); on a mismatch the object is left
            // as it was.
            if (infoIdJson == infoId()) {
                // Any null link in the bodyJson chain skips the write silently, yet the success
                // line is still logged.
                bodyJson?.content?.attr?.isLike = isLike
                bodyJson?.content?.attr?.diggCount = likeNumber
                Logger.d(TAG, "onLike update infoStream success")
            } else {
                Logger.d(TAG, "onLike update infoStream infoIdJson not equals")
            }
        }

        infoJson?.run {
            // The InfosJson side compares against body.infoId instead; a null body never matches,
            // because the id is known to be non-null here.
            if (infoIdJson == body?.infoId) {

                body?.content?.attr?.isLike = isLike
                body?.content?.attr?.diggCount = likeNumber
                Logger.d(TAG, "onLike update infoJson success")
            } else {
                Logger.d(TAG, "onLike update infoJson infoIdJson not equals")
            }
        }
    }

    /** 分享记录同步 */
    fun onShare(infoIdJson: InfoIdJson?, shareCount: String?) {
        if (infoIdJson == null) return
        Logger.d(TAG, "infoStream %s", infoStream)
        Logger.d(TAG, "infoJson %s", infoJson)
        Logger.d(TAG, "infoIdJson %s", infoIdJson)
        Logger.d(TAG, "shareNumber %s", shareCount)

        infoStream?.let {
            // Only shareCount changes here; the like state and digg count are left untouched.
            if (infoIdJson == it.infoId()) {
                it.bodyJson?.content?.attr?.shareCount = shareCount
                Logger.d(TAG, "onShare update infoStream success")
            } else {
                Logger.d(TAG, "onShare update infoStream infoIdJson not equals")
            }
        }

        infoJson?.let {
            if (infoIdJson == it.body?.infoId) {
                it.body?.content?.attr?.shareCount = shareCount
                Logger.d(TAG, "onShare update infoJson success")
            } else {
                Logger.d(TAG, "onShare update infoJson infoIdJson not equals")
            }
        }
    }

}
