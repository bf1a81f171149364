package com.hihonor.search.appinstaller

/** The event-bus topic of the final result of an install (AppInstaller listens to it). */
const val FINAL_INSTALL_RESULT = "final_install_result"

/**
 * The final result of one package's install, as posted on FINAL_INSTALL_RESULT.
 */
data class FinalInstallResult(
    val pkgName: String,
    val success: Boolean,
)
