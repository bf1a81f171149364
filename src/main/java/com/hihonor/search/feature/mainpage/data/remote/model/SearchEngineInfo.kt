/*
 * Pairs a search engine code with its link; Moshi builds it from JSON, and a Parcel carries it as
 * two strings.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
@SuppressLint("ParcelCreator")
data class SearchEngineInfo(
    /**
     * 搜索引擎编码
     */
    val searchEngineCode: String?,
    /**
     * 搜索引擎链接
     */
    val searchEngineLink: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the code and then the link; createFromParcel reads them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(searchEngineCode)
            writeString(searchEngineLink)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android's Parcelable machinery
         * finds the Creator instance.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchEngineInfo> = Creator()
    }

    class Creator : Parcelable.Creator<SearchEngineInfo> {
        override fun createFromParcel(parcel: Parcel): SearchEngineInfo {
            return SearchEngineInfo(
                searchEngineCode = parcel.readString(),
                searchEngineLink = parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<SearchEngineInfo?> {
            return arrayOfNulls(size)
        }
    }
}
