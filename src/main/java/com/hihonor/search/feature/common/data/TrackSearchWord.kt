package com.hihonor.search.feature.common.data

import android.os.Parcelable
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelable through the generated Parcelize code; pageIndex, clickArea, onLineType, llmCode and
 * ext1 to ext3 can be changed after construction.
 */
@Parcelize
data class TrackSearchWord(
    val queryFrom: Int,
    var pageIndex: Int,
    var clickArea: String,
    val queryType: String,
    val msg: String,
    val searchDarkWord: SearchDarkWord?,
    val btnName: String = "",
    var onLineType: String = "0",
    var llmCode : String = "",
    var ext1 : String? = null,
    var ext2 : String? = null,
    var ext3 : String? = null
) : Parcelable {

    /**
     * The click's sub page, its web request id and the web-AI marker (the click's own key, cleared once
     * SearchTrackUtil.trackSearchWordEvent has read it), which SearchTrackUtil reads; not parcelled. No file of
     * the tree sets them: null gives the caller's sub-tp id, the tracker's web request id and no web-AI click.
     */
    @IgnoredOnParcel
    @JvmField
    var fromSubPage: String? = null

    @IgnoredOnParcel
    @JvmField
    var webReqId: String? = null

    @IgnoredOnParcel
    @JvmField
    var from: String? = null

    /**
     * The short default-mask form the Java callers use: the first seven values, then llmCode and
     * ext1, then the mask (bit 6 btnName, bit 8 llmCode, bit 9 ext1 set: that one keeps its default);
     * onLineType, ext2 and ext3 always keep theirs.
     */
    constructor(
        queryFrom: Int, pageIndex: Int, clickArea: String, queryType: String, msg: String,
        searchDarkWord: SearchDarkWord?, btnName: String?, llmCode: String?, ext1: String?, mask: Int,
    ) : this(
        queryFrom, pageIndex, clickArea, queryType, msg, searchDarkWord,
        if (mask and 64 != 0) "" else btnName!!,
        "0",
        if (mask and 256 != 0) "" else llmCode!!,
        if (mask and 512 != 0) null else ext1,
    )

    /**
     * Logs only the length of msg, never its text; searchDarkWord, onLineType, llmCode and the ext
     * fields are left out.
     */
    override fun toString(): String {
        val locPageIndex = pageIndex
        val locClickArea = clickArea
        val msgLen = msg.length
        return "TrackSearchWord{" +
                "queryFrom=$queryFrom, " +
                "pageIndex=$locPageIndex, " +
                "clickArea=$locClickArea, " +
                "queryType=$queryType, " +
                "msg.length=${msgLen}, " +
                "btnName=$btnName" +
                "}"
    }
}
