/*
 * Forwards all five arguments unchanged to dispatchOpen on this manager.
 */
package unnamed

import android.app.Activity

suspend fun SearchAppInstallManager.LaunchActivity(
    channel: String,
    map: Map<String, Any?>,
    activity: Activity,
    flow: String,
    alertText: String
) {
    dispatchOpen(channel, map, activity, flow, alertText)
}
