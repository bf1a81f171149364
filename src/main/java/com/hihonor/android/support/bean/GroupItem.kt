/*
 * A selectable, expandable tree node that can be sent through a Parcel, where child items nest as
 * lists of the same type. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so the two must change together.
 */
package com.hihonor.android.support.bean

import android.os.Parcel
import android.os.Parcelable

data class GroupItem(
    var id:String?,
    var title: String?,
    var parentTitle:String? = "",
    var childItems: List<GroupItem>?=null,
    var isExpanded:Boolean = false,
    var isSelect:Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(CREATOR),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(parentTitle)
        parcel.writeTypedList(childItems)
        parcel.writeByte(if (isExpanded) 1 else 0)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupItem> {
        override fun createFromParcel(parcel: Parcel): GroupItem {
            return GroupItem(parcel)
        }

        override fun newArray(size: Int): Array<GroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
