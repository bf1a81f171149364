package unnamed

/**
 * The config switch of the top app card's icon style (used by GeneralTopAppCardHolder): read
 * from the app config store as its other card switches are ("1" on, the default).
 */
object IconCardSwitch {
    @JvmStatic
    fun isEnabled(): Boolean = AppConfig.store.getValue("1", "key_sw_icon_card") == "1"
}
