/*
 * Adapts an InfoStream and an optional ChannelCategory to DpDataParams. Missing body fields become
 * empty strings or 0 rather than null.
 */
package com.hihonor.feed.route

import com.hihonor.feed.data.bean.ChannelCategory
import com.hihonor.feed.data.bean.InfoStream

data class DpDataParamsImpl(
    val infoStream: InfoStream,
    val category: ChannelCategory?
) : DpDataParams {

    override fun channel(): String =
        infoStream.bodyJson?.channel.orEmpty()

    override fun channelSource(): Int =
        infoStream.bodyJson?.channelSource ?: 0

    override fun extInfo(): String =
        infoStream.bodyJson?.extInfo.orEmpty()

    override fun honorInfoId(): String =
        infoStream.bodyJson?.honorInfoId.orEmpty()

    override fun infoClass(): String =
        infoStream.infoClass.orEmpty()

    /**
     * Returns 1 only when strategyId is "video_mix" and strategyValue is "1". A null category or
     * any other pair gives 0, so the result is never null.
     */
    override fun isMixVideo(): Int? =
        if (category?.strategyId == "video_mix" && category.strategyValue == "1")
            1
        else
            0
}
