/*
 * Mutable search engine entry that Moshi maps from JSON and that Android can pass between
 * components through a Parcel. The secondary constructor and writeToParcel must handle the seven
 * fields in the same order: code, id, isDefault, name, url, combineTabUrl, webTabUrl.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
    generateAdapter = true
)
@SuppressLint("ParcelCreator")
data class SearchEngine(
    /**
     * 搜索引擎编码
     */
    var code:String?=null,
    /**
     * 搜索引擎Id
     */
    var id:Int?=null,
    // 默认搜索引擎
    var isDefault: Int? = null,
    /**
     * 搜索引擎名称
     */
    var name:String?=null,
    /**
     * 搜索引擎Url
     */
    var url:String?=null,
    //组合Tab搜索链接
    var combineTabUrl: String?=null,
    /**
     * 搜索栏搜索链接
     */
    var webTabUrl: String?=null,
) : Parcelable {
    /**
     * Reads fields back in writeToParcel's order; swapping two string reads here would assign
     * values to the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeValue(id)
        parcel.writeValue(isDefault)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(combineTabUrl)
        parcel.writeString(webTabUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<SearchEngine> {
        override fun createFromParcel(parcel: Parcel): SearchEngine {
            return SearchEngine(parcel)
        }

        override fun newArray(size: Int): Array<SearchEngine?> {
            return arrayOfNulls(size)
        }
    }

}
