package com.hihonor.search.feature.resultpage.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.search.feature.common.data.TrackSearchWord
import kotlinx.parcelize.parcelableCreator

class Query(
    @JvmField val value: String,
    @JvmField val reqNo: Long,
    @JvmField val defTabId: Long?,
    @JvmField val bReqTrack: BReqTrack,
    @JvmField val queryFrom: TrackSearchWord?,
    @JvmField val isResearch: Boolean
) : Parcelable {

    /**
     * The flag fields are not written to the parcel and take no part in equals or hashCode, so
     * they reset to false after unparceling.
     */
    @JvmField
    var isChangeTab: Boolean = false
    @JvmField
    var hasJumpTab: Boolean = false
    @JvmField
    var hasRequestModel: Boolean = false
    @JvmField
    var hasRequestModelLocal: Boolean = false
    @JvmField
    var intentTabJumped: Boolean = false
    @JvmField
    var modelExecuted: Boolean = false
    @JvmField
    var isExecuted: Boolean = false

    /** Set once the web result has reported this query's load (WebpageStrategy2), so a reload does not report it again. */
    var isTracked: Boolean = false

    /**
     * Placeholder query: empty text, reqNo -1 and no tab or source; only the tracking object is
     * supplied.
     */
    constructor(bReqTrack: BReqTrack) :
        this(value = "", reqNo = -1L, defTabId = null, bReqTrack = bReqTrack, queryFrom = null, isResearch = false)

    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Query) return false

        if (value != other.value) return false
        if (reqNo != other.reqNo) return false
        if (defTabId != other.defTabId) return false
        if (bReqTrack != other.bReqTrack) return false
        if (queryFrom != other.queryFrom) return false
        if (isResearch != other.isResearch) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = value.hashCode()
        result = 31 * result + reqNo.hashCode()
        result = 31 * result + (defTabId?.hashCode() ?: 0)
        result = 31 * result + bReqTrack.hashCode()
        result = 31 * result + (queryFrom?.hashCode() ?: 0)
        result = 31 * result + isResearch.hashCode()
        return result
    }

    /**
     * Logs only the length of the query text, never the text itself.
     */
    override fun toString() =
        "Query{value=${value.length}, reqNo=${reqNo}, defTabId=${defTabId}," +
            " queryFrom=${queryFrom?.queryFrom}, isResearch=${isResearch}}"

    /**
     * Field order here must match createFromParcel exactly; nullable fields are preceded by an int
     * marker, 0 for null and 1 for present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeLong(reqNo)
        if (defTabId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(defTabId)
        }
        bReqTrack.writeToParcel(dest, flags)
        if (queryFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            queryFrom.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isResearch) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Query> {
        override fun createFromParcel(p: Parcel) = Query(
            value = p.readString().orEmpty(),
            reqNo = p.readLong(),
            defTabId = if (p.readInt() != 0) p.readLong() else null,
            bReqTrack = BReqTrack.CREATOR.createFromParcel(p),
            queryFrom = if (p.readInt() != 0) parcelableCreator<TrackSearchWord>().createFromParcel(p) else null,
            isResearch = p.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Query?>(size)
    }

    /**
     * The search word's tracking record under the name the AI and content-combine callers read;
     * it is queryFrom itself.
     */
    val trackWord: TrackSearchWord?
        get() = queryFrom

    /**
     * Whether this query came from the AI entry page: its links (from=ai_entry_page) are submitted
     * with query source 12 (SearchPresenter), which the search word's tracking record keeps.
     */
    val isAiEntry: Boolean
        get() = queryFrom?.queryFrom == 12

    /**
     * When this query was made (epoch millis). Like the flags it is not parceled, so an unparceled
     * query takes the time it was read back.
     */
    @JvmField
    val searchTime: Long = System.currentTimeMillis()

    /**
     * The web request this query belongs to. Its id is bReqTrack's request id, which the result
     * pages fill with the tracker's web request id.
     */
    val webInfo: WebInfo
        get() = WebInfo(bReqTrack.bRequestId)

    class WebInfo(@JvmField val reqId: String)
}
