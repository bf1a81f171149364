/*
 * Declares a contract with no logic: a type, request and algorithm IDs, sequence numbers, an
 * AppInfo and a HotSearchWord, plus mutable flags such as isSelect, isIconStyle and isSecRecItem
 * that callers can change.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

interface IHotSearchInfo {

    var type: Long

    var reqId: String

    fun algoId(): String?

    fun algoTraceId(): String?

    var linkType: Int?

    var seqNo: Int?

    var oldSeqNo: Int?

    var isLast: Boolean

    var userType: Int?

    var appInfo: AppInfo

    var item: HotSearchWord

    var seeMore: SeeMore?

    var isSelect: Boolean

    var isIconStyle: Boolean

    var isSecRecItem: Boolean?

    var recPageNum: Int

    var showSecRecItem: Boolean

    var fromRecPackageName: String?

    var refLine: Boolean

    var showSwitch: Boolean?
}
