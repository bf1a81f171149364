/*
 * Declares the package-level string constant RELATED_CATEGORY_ID.
 */
package com.hihonor.feed.net.model

const val RELATED_CATEGORY_ID = "related_category"
