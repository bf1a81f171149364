/*
 * Carries a download support flag and four strings across Android Parcel boundaries. writeToParcel
 * and the nested Creator must keep the same field order. The CREATOR companion field exposes that
 * Creator under the static name Android looks up.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class UniversalDownload(
    val supportDownload: Boolean,
    val pkgName: String,
    val moduleName: String,
    val cpId: String,
    val accessCode: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as an int, 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        dest.writeInt(if (supportDownload) 1 else 0)
        dest.writeString(pkgName)
        dest.writeString(moduleName)
        dest.writeString(cpId)
        dest.writeString(accessCode)
    }

    class Creator : Parcelable.Creator<UniversalDownload> {
        override fun createFromParcel(parcel: Parcel) = UniversalDownload(
            supportDownload = parcel.readInt()!=0,
            pkgName = parcel.readString()!!,
            moduleName = parcel.readString()!!,
            cpId = parcel.readString()!!,
            accessCode = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<UniversalDownload>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UniversalDownload> = Creator()
    }
}
