/*
 * Card messages: ShowAppRecoCard names the app, package, position, click type and module code,
 * while UnfoldCard is a data-free singleton.
 */
package com.hihonor.search.feature.mainpage.presentation.page.result

import androidx.annotation.Keep

@Keep
sealed class AppRecoMsg {

    @Keep
    data class ShowAppRecoCard(
        val position: Int,
        val appName: String,
        val pkgName: String,
        val clickType: String,
        val moduleCode: String,
        val supportAutoDownLoad: Boolean = false
    ) : AppRecoMsg()

    @Keep
    object UnfoldCard : AppRecoMsg()
}
