package unnamed

/**
 * Display switches of the local and AI result lists, read from AppConfig each time a result list is
 * fetched (GeneralTabViewModel.fetchData, LocalTabViewModel, OldPagePresenter).
 */
object AiLog {
    // the high-end UX switch (AppConfig key_switch_high_end_ux_opt) is "1"
    @JvmField
    var uxImproveSwitch: Boolean = false

    // the app-icon-size switch (AppConfig key_sw_app_icon_size) is "1"
    @JvmField
    var appIconSizeSwitch: Boolean = false
}
