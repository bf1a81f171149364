/*
 * Represents one result tab with its id, label resource, selection, position, padding and tracking
 * data, and writes itself to a Parcel. exposureStatus is its only mutable field.
 */
package com.hihonor.search.feature.resultpage.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import unnamed.ExposureAware
import unnamed.PaddingData
import unnamed.ParcelCreatorByType

data class TabModel(
    val id: Long,
    val nameResId: Int,
    val isSelected: Boolean,
    val index: Int,
    val padding: PaddingData,
    val bReqTrack: BReqTrack,
    override var exposureStatus: Boolean,
) : Parcelable, ExposureAware {
    fun getLocalizedName(context: Context): String = context.getString(nameResId)

    val tabCode: String
        get() {
            // Maps known ids to fixed code strings, for example id 3 gives "1" and id 1 gives "6";
            // any other id yields an empty string.
            return when (id) {
                0L -> "0"
                3L -> "1"
                2L -> "3"
                6L -> "7"
                4L -> "4"
                5L -> "5"
                1L -> "6"
                else -> {
                    ""
                }
            }
        }

    /**
     * Leaves out nameResId, isSelected, bReqTrack and exposureStatus, so the ResultModel payload
     * checks ignore them.
     */
    fun toDebugString(): String = "[id=$id, index=$index, padding=$padding]"

    override fun describeContents(): Int = 0

    /**
     * Order must match ParcelCreatorByType(2); booleans are stored as 1 or 0.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeLong(id)
        dest.writeInt(nameResId)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(index)
        dest.writeSerializable(padding)
        bReqTrack.writeToParcel(dest, flags)
        dest.writeInt(if (exposureStatus) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<TabModel> = ParcelCreatorByType(2) as Parcelable.Creator<TabModel>
    }
}
