package unnamed

/**
 * What a link jump reports with it: the page that opens the link (tpId / tpName, channel), the
 * card's download flag and package, the click type, the algorithm ids and the content provider's
 * id and access code. Used by its callers (ContentCardView, BaseContentCardView,
 * FeedCardClickHandler); CoroutineDispatchUtils.openLinks takes it.
 */
data class LinkJumpInfo(
    val tpId: String? = null,
    val tpName: String? = null,
    val channelId: String? = null,
    val supportDownload: Boolean? = null,
    val pkgName: String? = null,
    val clickType: String? = null,
    val algoId: String? = null,
    val algoTraceId: String? = null,
    val cpId: String? = null,
    val accessCode: String? = null,
)
