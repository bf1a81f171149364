/*
 * Contract for content cards: a nullable title, Cover and CpBrand, all read-only.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

interface BaseContentCard {
    val title: String?
    val cover: Cover?
    val cpBrand: CpBrand?
}
