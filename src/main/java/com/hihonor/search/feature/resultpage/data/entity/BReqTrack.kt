/*
 * Carries three non-null strings (bQuery, bRequestId, bQueryType) across Parcels. writeToParcel
 * writes them in a fixed order, and CREATOR reads them back in that same order, so the two must
 * change together. equals and hashCode both cover all three fields. toString prints only the
 * length of bQuery, not its text.
 */
package com.hihonor.search.feature.resultpage.data.entity

import android.os.Parcel
import android.os.Parcelable

class BReqTrack(val bQuery: String, val bRequestId: String, val bQueryType: String) : Parcelable {

    override fun toString(): String {
        // Only the query length appears here. For example, a 12-character query prints bQuery=12,
        // so the text never reaches logs.
        return "Query{" +
                "bQuery=" + bQuery.length +
                ", bRequestId=" + bRequestId +
                ", bQueryType=" + bQueryType +
                "}}"
    }

    /**
     * The write order is bQuery, bRequestId, bQueryType, which CREATOR relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bQuery)
        dest.writeString(bRequestId)
        dest.writeString(bQueryType)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is BReqTrack) {
            return false
        }
        val bQuery = obj.bQuery
        if (this.bQuery != bQuery) {
            return false
        }
        val bRequestId = obj.bRequestId
        if (this.bRequestId != bRequestId) {
            return false
        }
        val bQueryType = obj.bQueryType
        if (this.bQueryType != bQueryType) {
            return false
        }
        return true
    }

    /**
     * This is a 31-based hash over the same three fields that equals compares, so equal objects
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + bQuery.hashCode()
        result = 31 * result + bRequestId.hashCode()
        result = 31 * result + bQueryType.hashCode()
        return result
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Its own creator (the three strings in writeToParcel's order, as the shared
        // ParcelableFactory's kind 28 reads them), so Query and its many readers do not hang on
        // that factory and the ~30 classes it names.
        @JvmField
        val CREATOR: Parcelable.Creator<BReqTrack> = object : Parcelable.Creator<BReqTrack> {
            // The fields are non-null, so `!!` throws only when the parcel holds fewer than three
            // strings or a null in their place.
            override fun createFromParcel(parcel: Parcel): BReqTrack =
                BReqTrack(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<BReqTrack?> = arrayOfNulls(size)
        }
    }
}
