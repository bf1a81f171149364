package unnamed

import android.os.Build

/**
 * Switches read by many parts of the app.
 * - [enabled]: H02 reports also carry a sub_tp_id (GameItemTracker H32; GoogleAdManager and
 *   ClickDispatcher H29).
 * - [snapshotEnabled]: the top app cards show the first card's snapshot images; off until set, like
 *   the result pages' "sw_snapshot" switch.
 * - [isEnabled]: the platform has the predictive back callbacks (API 33 and up) that the back
 *   dispatcher updates; the settings' AI entry and the local match list read it too.
 * - [isAiEnabled]: the user's AI search switch, read once and kept until [refresh].
 */
object FeatureFlags {
    @JvmField
    var enabled = true

    @JvmField
    var snapshotEnabled = false

    @JvmStatic
    val isEnabled: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    private var aiEnabled: Boolean? = null

    @JvmStatic
    fun isAiEnabled(): Boolean =
        aiEnabled ?: (YoYoAiSwitchManager.queryYoYoAiSwitchStatus() == true).also { aiEnabled = it }

    /** Drops the values read so far; the next read asks again (after the user's consent changes). */
    @JvmStatic
    fun refresh() {
        aiEnabled = null
    }
}
