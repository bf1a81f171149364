/*
 * Base for e-commerce cards. Subclasses supply the cover, title, brand, price and labels, and the
 * two helpers turn the label list into display data.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds


abstract class BaseECommerceCard {
    abstract val cover: BaseEcCover?
    abstract val title: String?
    abstract val cpBrand: AdsCpBrand?
    abstract val price: Price?
    abstract val labelList: List<LabelList>?

    fun labelData(): List<Pair<*, *>> {
        // Drops labels missing a name or a color, and returns an empty list when labelList is
        // null. Example: [("new","#f00"), ("","#0f0")] yields one pair.
        return labelList?.filterNot {
            it.name.isNullOrBlank() || it.color.isNullOrBlank()
        }?.map { Pair(it.name, it.color) } ?: mutableListOf()
    }

    fun tagsIsEmpty(): Boolean {
        // Uses the same filter as labelData, so it is true exactly when labelData() would be
        // empty, including when labelList is null.
        return labelList?.filterNot {
            it.name.isNullOrBlank() || it.color.isNullOrBlank()
        }.isNullOrEmpty()
    }
}
