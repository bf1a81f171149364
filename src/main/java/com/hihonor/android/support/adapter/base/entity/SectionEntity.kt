package com.hihonor.android.support.adapter.base.entity

interface SectionEntity :
    MultiItemEntity {
    /**
     * Returns `true` if this item represents a header. given item view type will
     * be [SectionEntity.HEADER_TYPE].
     *
     * @return `true` if this item represents a header, `false` otherwise.
     */
    val isHeader: Boolean
    /**
     * Headers map to HEADER_TYPE and all other items to NORMAL_TYPE, so an implementor supplies
     * only isHeader.
     */
    override val itemType: Int
        get() = if (isHeader) HEADER_TYPE else NORMAL_TYPE

    companion object {
        /**
         * Both constants are negative, likely so they stay clear of zero or positive item types
         * used elsewhere.
         */
        const val HEADER_TYPE: Int= -99
        const val NORMAL_TYPE: Int= -100
    }
}
