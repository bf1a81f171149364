package com.hihonor.feed.ui.channel

import com.hihonor.feed.net.model.InfoStreamListRequest
import com.hihonor.feed.net.model.MetaDataRequest
import com.hihonor.feed.data.bean.ChannelCategory
import com.hihonor.feed.data.bean.InfoStream

/**
 * 频道管理 TopTab 仓库的接口
 *
 */
internal interface IChannelCategoryRepository {

    /**
     * 远程获取tab数据
     * @param isForce Boolean 是否强制
     * @param request MetaDataRequest 获取tab数据请求参数
     * @return ResultValue
     */
    suspend fun remoteChannelCategory(
        isForce: Boolean,
        request: MetaDataRequest
    ): Result<List<ChannelCategory>>

    /**
     * 远程获取category数据
     * @param request InfoStreamListRequest
     * @return ResultValue
     */
    suspend fun remoteCategoryData(request: InfoStreamListRequest): Result<List<InfoStream>>
}
