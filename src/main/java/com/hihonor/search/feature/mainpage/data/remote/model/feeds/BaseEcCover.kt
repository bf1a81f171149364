/*
 * Contract for an e-commerce cover: a nullable type code, an image or video cover, and a link
 * list.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo

interface BaseEcCover {
    val coverType: Int?
    val imgCover: ImgCoverEC?
    val videoCover: VideoCoverEc?
    val linkList: List<LinkInfo>?
}
