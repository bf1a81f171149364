/*
 * Shared view type ids for adapter rows and the grid span lookup.
 */
@file:JvmName("UserInterestTagsAdapterKt")

package com.hihonor.feed.ui.interest.widget

const val TAGS_ITEM_TYPE_TITLE_VIEW = 10000

const val TAGS_ITEM_TYPE_NORMAL_VIEW = 10001

const val TAGS_ITEM_TYPE_HEADER_VIEW = 10002
