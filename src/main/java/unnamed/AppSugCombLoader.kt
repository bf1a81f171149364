/*
 * When the third argument is exactly true, forwards every argument to AdController if
 * AreaControl.isDr1() holds and to GoogleAdController otherwise; any other value returns
 * emptyList().
 */
package unnamed

import com.hihonor.search.utils.LogUtils

internal suspend inline fun AppSugCombLoader(vararg params: Any?) =
    if (params[2] == true) {
        if (AreaControl.isDr1()) {
            LogUtils.i("AppSugCombCtl", "isAreaDr1")
            AdController.runWithCopy(*params)
        } else {
            GoogleAdController.runWithCopy(*params)
        }
    } else {
        emptyList()
    }
