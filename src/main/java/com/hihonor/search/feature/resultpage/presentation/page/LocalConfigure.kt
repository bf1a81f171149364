package com.hihonor.search.feature.resultpage.presentation.page

/** Page-local settings of the result page. */
object LocalConfigure {

    /** When set, a touch on the result list leaves the tip in place (NewResultFragment). */
    @JvmField
    var tipCache = false
}
