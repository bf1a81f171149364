/*
 * A Parcelable that carries three nullable strings, written in the order cidString, wiString,
 * page.
 */
package com.hihonor.search.feature.mainpage.presentation.page.home

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelableFactory

internal data class DeepLinkParam(
    val cidString: String?,
    val wiString: String?,
    @JvmField val page: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, and the CREATOR must read the values back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cidString)
        dest.writeString(wiString)
        dest.writeString(page)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up when it rebuilds the
         * object; the cast is unchecked.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<DeepLinkParam> = ParcelableFactory(23) as Parcelable.Creator<DeepLinkParam>
    }
}
