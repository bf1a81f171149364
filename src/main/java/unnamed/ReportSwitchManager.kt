package unnamed

/**
 * The switch that gates the app and game cards' order-click report (event 40004, the card reporter):
 * the report is sent only while a switch is set and enabled. Used by its callers; the config
 * that sets it is not in the tree, so until then the report is not sent.
 */
class ReportSwitchManager private constructor() {

    class Switch(val isEnabled: Boolean)

    @Volatile
    private var switch: Switch? = null

    fun getSwitch(): Switch? = switch

    companion object {
        @JvmStatic
        val instance = ReportSwitchManager()
    }
}
