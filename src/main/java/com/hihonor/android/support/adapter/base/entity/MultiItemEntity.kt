/*
 * Gives each list item an integer type for choosing its view.
 */
package com.hihonor.android.support.adapter.base.entity

interface MultiItemEntity {
    val itemType : Int
}
