/*
 * Adapts one feed item to the BaseBody accessors, reading mostly from the parsed body JSON, with
 * optional ad data and a uniform model carried alongside. For info classes "20000" and "105", the
 * title, cpId, request id, unique id, cover URL and author come from the uniform model, and each
 * such branch logs the value it picks through Logger.d. moreVideoData, isLoadMoreVideoData,
 * isOpenTahitiOrPad and launchId are var, so callers can change them after construction. Item
 * identity rests on infoId(), which decides both equality and hashing when present.
 */
package com.hihonor.feed.data.bean

import com.hihonor.feed.net.model.AuthorJson
import com.hihonor.feed.net.model.BodyJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.UniformModel
import com.hihonor.servicecore.utils.Logger

data class InfoStream(
    val bodyJson: BodyJson?,
    val infoClass: String?,
    val adData: MediaAdData? = null,
    var moreVideoData: List<InfosJson>? = null,
    var isLoadMoreVideoData: Boolean? = false,
    var isOpenTahitiOrPad: Boolean? = null,
    var launchId: String? = null,
    val uniformModel: UniformModel? = null
) : BaseBody {
    /**
     * Declared in the class body rather than the constructor, so the generated copy() and
     * componentN functions leave it out, and every copy starts again at true.
     */
    override var isSelected: Boolean = true
    override fun infos() = bodyJson?.infos

    override fun infoId() = bodyJson?.infoId

    override fun videoId(): String? = bodyJson?.content?.videoId

    override fun categoryId() = bodyJson?.categoryId

    override fun categoryDrawId() = bodyJson?.categoryDrawId

    // Info classes "20000" and "105" take their data from the uniform model instead of the body
    override fun title(): String? =
        if (infoClass == "20000" || infoClass == "105") {
            Logger.d(TAG, "Olympic(Ad) title: ${uniformModel?.staticCardInfo?.materialContent?.title}")
            uniformModel?.staticCardInfo?.materialContent?.title
        } else {
            Logger.d(TAG, "infoFlow title: ${bodyJson?.title}")
            bodyJson?.title
        }

    override fun cpId() =
        if (infoClass == "20000" || infoClass == "105") {
            Logger.d(TAG, "Olympic(Ad) cpId: ${uniformModel?.baseInfo?.cpId}")
            uniformModel?.baseInfo?.cpId
        } else {
            Logger.d(TAG, "infoFlow cpId: ${bodyJson?.cpId}")
            bodyJson?.cpId
        }

    override fun getCpRequestId() =
        if (infoClass == "20000" || infoClass == "105") {
            Logger.d(TAG, "Olympic(Ad) requestId: ${uniformModel?.launchInfo?.reportInfo?.requestId}")
            uniformModel?.launchInfo?.reportInfo?.requestId
        } else {
            Logger.d(TAG, "infoFlow requestId: ${bodyJson?.cpRequestId}")
            bodyJson?.cpRequestId
        }

    override fun uniqueId(): String? =
        if (infoClass == "20000" || infoClass == "105") {
            Logger.d(TAG, "Olympic(Ad) uniqueId: ${uniformModel?.baseInfo?.uniqueId}")
            uniformModel?.baseInfo?.uniqueId
        } else {
            Logger.d(TAG, "infoFlow uniqueId: ${bodyJson?.uniqueId}")
            bodyJson?.uniqueId
        }

    override fun shareUrl() = bodyJson?.shareUrl

    override fun publishTime() = bodyJson?.publishTime

    /**
     * Info class "101" reports the article read count; every other class, including null, reports
     * the video watch count.
     */
    override fun readCount() =
        if (infoClass == "101") bodyJson?.content?.attr?.readCount
        else bodyJson?.content?.attr?.videoWatchCount

    override fun logInfo() = bodyJson?.logInfo

    override fun dislikeReasons() = bodyJson?.disLikeReasons

    /**
     * Returns null unless the cover list is non-empty and index is below its size. An entry with a
     * non-empty url gives its own height; otherwise the first backup image's height is used.
     * Example: with two entries and index 1 whose url is "", the result is
     * backupCoverImages[0].height; index 2 gives null.
     */
    override fun coverImageHeight(index: Int): Int? =
        if (((bodyJson?.content?.coverImage?.coverImageList?.isNotEmpty() == true) && index < (bodyJson.content.coverImage.coverImageList.size))) {
            if ((bodyJson.content.coverImage.coverImageList.getOrNull(index)?.url
                    ?: "").isNotEmpty()
            ) {
                bodyJson.content.coverImage.coverImageList.getOrNull(index)?.height
            } else {
                bodyJson.content.coverImage.coverImageList.getOrNull(index)?.backupCoverImages?.getOrNull(
                    0
                )?.height
            }
        } else {
            null
        }

    /**
     * Width counterpart of coverImageHeight, with the same bounds check and the same backup
     * fallback when the entry's url is null or empty.
     */
    override fun coverImageWidth(index: Int): Int? =
        if (((bodyJson?.content?.coverImage?.coverImageList?.isNotEmpty() == true) && index < (bodyJson.content.coverImage.coverImageList.size))) {
            if ((bodyJson.content.coverImage.coverImageList.getOrNull(index)?.url
                    ?: "").isNotEmpty()
            ) {
                bodyJson.content.coverImage.coverImageList.getOrNull(index)?.width
            } else {
                bodyJson.content.coverImage.coverImageList.getOrNull(index)?.backupCoverImages?.getOrNull(
                    0
                )?.width
            }
        } else {
            null
        }

    /**
     * Falls back to the BaseBody default when the body has no cover mode.
     */
    override fun coverMode() = bodyJson?.content?.coverImage?.coverMode ?: super.coverMode()

    override fun coverImageUrl(index: Int): String? =
        if (infoClass == "20000" || infoClass == "105") {
            Logger.d(TAG, "Olympic(Ad) imgUrl: ${uniformModel?.staticCardInfo?.materialContent?.imgUrl}")
            uniformModel?.staticCardInfo?.materialContent?.imgUrl
        } else {
            Logger.d(TAG, "infoFlow imgUrl: ${bodyJson?.content?.coverImage?.coverImageList}")
            // Same selection as the dimension getters: the entry's own url when non-empty, else
            // the first backup image's url. This keeps the URL and the size taken from the same
            // image.
            if (((bodyJson?.content?.coverImage?.coverImageList?.isNotEmpty() == true) && index < (bodyJson.content.coverImage.coverImageList.size))) {
                if ((bodyJson.content.coverImage.coverImageList[index].url
                        ?: "").isNotEmpty()
                ) {
                    bodyJson.content.coverImage.coverImageList[index].url
                } else {
                    bodyJson.content.coverImage.coverImageList[index].backupCoverImages?.getOrNull(
                        0
                    )?.url
                }
            } else {
                null
            }
        }
    /**
     * Reads ad images by position. An empty or missing image list, or an index at or past its
     * size, gives null; for example, two images and index 2 return null.
     */
    fun coverAdImageUrl(index: Int): String? = if ((adData?.data?.images?.isNotEmpty() == true) && index < (adData.data?.images?.size ?: 0)) {
        adData.data?.images?.get(index)
    } else {
        null
    }

    override fun author() =
        if (infoClass == "20000" || infoClass == "105") {
            Logger.d(TAG, "Olympic(Ad) subTitle: ${uniformModel?.staticCardInfo?.materialContent?.subTitle}")
            // Builds a new AuthorJson from the material subtitle, with null as its second
            // argument, so callers get an author object even for uniform-model items.
            AuthorJson(uniformModel?.staticCardInfo?.materialContent?.subTitle, null)
        } else {
            Logger.d(TAG, "infoFlow subTitle: ${bodyJson?.author}")
            bodyJson?.author
        }

    override fun content() = bodyJson?.content

    override fun contentUrl() = bodyJson?.content?.contentUrl

    override fun getRepoInfo(): String? = bodyJson?.repoInfo

    /**
     * Unlike the other uniform-model switches, only info class "20000" reads the launch id from
     * the uniform model; "105" and all other classes return the launchId field.
     */
    override fun launchId() = if (infoClass == "20000") uniformModel?.baseInfo?.launchId else launchId

    override fun videoDuration(): String? = bodyJson?.content?.videoDuration

    /**
     * Returns the hash of infoId() when there is one, matching equals. Otherwise it folds each
     * property with the usual 31 multiplier, with null counting as 0.
     */
    override fun hashCode(): Int {
        infoId()?.let { return it.hashCode() }
        var result = bodyJson?.hashCode() ?: 0
        result = 31 * result + (infoClass?.hashCode() ?: 0)
        result = 31 * result + (adData?.hashCode() ?: 0)
        result = 31 * result + (moreVideoData?.hashCode() ?: 0)
        result = 31 * result + (isLoadMoreVideoData?.hashCode() ?: 0)
        result = 31 * result + (isOpenTahitiOrPad?.hashCode() ?: 0)
        result = 31 * result + (launchId?.hashCode() ?: 0)
        result = 31 * result + (uniformModel?.hashCode() ?: 0)
        return result
    }

    /**
     * Equality uses only infoId() when this side has one and the other is an InfoStream, so two
     * items with the same infoId are equal even if other fields differ. hashCode uses infoId() in
     * that case, so equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (infoId() != null && other is InfoStream) infoId() == other.infoId() else super.equals(
            other
        )
    }

    /**
     * Lists only the constructor properties, so isSelected does not show in the output.
     */
    override fun toString(): String {
        return "InfoStream(bodyJson=$bodyJson, infoClass=$infoClass, adData=$adData, moreVideoData=$moreVideoData, isLoadMoreVideoData=$isLoadMoreVideoData, isOpenTahitiOrPad=$isOpenTahitiOrPad, launchId=$launchId, uniformModel=$uniformModel)"
    }

    companion object {
        private const val TAG = "InfoStream"
    }
}
