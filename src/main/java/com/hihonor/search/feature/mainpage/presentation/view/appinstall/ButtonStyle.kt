package com.hihonor.search.feature.mainpage.presentation.view.appinstall

import com.hihonor.search.appinstaller.AppState

/**
 * What a tap on an AppInstallButton in [state] does, as AppInstallButton.createStateStyle picks it.
 * The click handlers read its code: "10" starts a download (install, or continue one that is
 * paused or waits for Wi-Fi; reported as op type "34"), "22" starts an update ("35"); every other
 * style opens the item the plain way ("9").
 */
sealed class ButtonStyle(val state: AppState?) {
    open fun styleCode(): String = "9"

    /** The style's code, as the hot-search holders read it. */
    fun getBanner(): String? = styleCode()
}

/** Preorder mode: reserve the app. */
class PreorderStyle : ButtonStyle(null)

/** The app is installed (or the button is in open-only mode): open it. */
class OpenStyle(state: AppState) : ButtonStyle(state)

/** A paused download, or one that waits for Wi-Fi: continue it. */
class ContinueStyle(state: AppState) : ButtonStyle(state) {
    override fun styleCode(): String = "10"
}

/** An older version is installed: update it. */
class UpdateStyle(state: AppState) : ButtonStyle(state) {
    override fun styleCode(): String = "22"
}

/** Not installed: download and install it. */
class InstallStyle(state: AppState) : ButtonStyle(state) {
    override fun styleCode(): String = "10"
}

/** A download is under way: the tap shows its progress. */
class ProgressStyle(state: AppState) : ButtonStyle(state)

/** Any other state (installing, failed): the plain item click. */
class DefaultStyle(state: AppState) : ButtonStyle(state)
