/*
 * Wraps an optional list of CpInfo items and moves it through an Android Parcel. The list is
 * written as a presence flag, a count and then each item through CpInfo's own writeToParcel.
 * CREATOR reads it back in that same sequence using CpInfo.CREATOR, so those two CpInfo members
 * must also mirror each other.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.search.feature.mainpage.data.remote.model.CpInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CpInfoList(
    val cpInfoList: List<CpInfo>? = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        run {
            // Two items produce 1, 2 and then both items' fields; an empty list produces 1, 0; a
            // null list produces only 0.
            cpInfoList?.also {
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (value in it) {
                    value.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CpInfoList> =
            object : Parcelable.Creator<CpInfoList> {
                override fun createFromParcel(`in`: Parcel): CpInfoList {
                    val cpInfoList: List<CpInfo>? =
                        if (`in`.readInt() != 0) {
                            // The count read here decides how many CpInfo records are consumed, so
                            // it must be the size that was written before the items.
                            val cpInfoListCapacity = `in`.readInt()
                            val `data` = arrayListOf<CpInfo>()
                            for (idx in 0 until cpInfoListCapacity) {
                                val cpInfoListItem: CpInfo = CpInfo.CREATOR.createFromParcel(`in`)
                                data.add(cpInfoListItem)
                            }
                            data
                        } else {
                            null
                        }
                    return CpInfoList(
                        cpInfoList = cpInfoList
                    )
                }

                override fun newArray(size: Int): Array<CpInfoList?> = arrayOfNulls(size)
            }
    }
}
