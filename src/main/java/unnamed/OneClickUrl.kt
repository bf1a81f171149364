package unnamed

/**
 * The local AI card's one-click settings entry: the settings page URL found for the answer's
 * "setting_one_click_access" action (SettingsUploadManager.queryOneClickUrl). The card offers it on
 * its one-click button and fades the follow-up area in once ([isAnimated] after that).
 */
data class OneClickUrl(
    @JvmField val url: String,
    @JvmField var isAnimated: Boolean = false
)
