package unnamed

import com.hihonor.search.utils.LogUtils

internal suspend inline fun AppSugCombLoader(vararg params: Any?) =
    if (params[2] == true) {
        if (AreaControl.isDr1()) {
            LogUtils.i("AppSugCombCtl", "isAreaDr1")
            AdController.run(*params)
        } else {
            GoogleAdController.run(*params)
        }
    } else {
        emptyList()
    }
