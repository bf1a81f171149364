/*
 * Single shared AppState object whose pkgName getter returns a constant empty string.
 */
package com.hihonor.search.appinstaller

object None : AppState {
    override val pkgName: String
        get() = ""
}
