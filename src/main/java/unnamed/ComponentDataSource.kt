package unnamed

/**
 * The page a banner floor sits on, as the banner click and exposure reports read it (BannerTracker):
 * the home page (MainPageConfigManager), the match page (MatchPageController) and the result page
 * (ResultPageController) each answer with their own ids and banner config.
 */
interface ComponentDataSource {
    fun getPageId(): String

    fun getTpId(): String

    /** Second tp_id of the exposure report. */
    fun getSubTpId(): String

    fun getCompId(): String

    fun getUxStyle(): String

    fun getCompPlace(): String

    /** Sent as web_req_id only when not null. */
    fun getWebReqId(): String?
}
