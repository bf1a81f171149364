/*
 * An AppState outside the Download hierarchy that also counts as a DownloadCommand.
 */
package com.hihonor.search.appinstaller

data class Init(override val pkgName: String) : AppState, DownloadCommand
