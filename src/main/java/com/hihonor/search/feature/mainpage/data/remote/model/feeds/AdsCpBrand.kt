/*
 * Declares four nullable, read-only brand properties that an ad card model must expose, so each
 * needs a null check.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo

interface AdsCpBrand {
    val isIsv: Int?
    val cpIconUrl: String?
    val cpName: String?
    val eshopLinkedList: List<LinkInfo>?
}
