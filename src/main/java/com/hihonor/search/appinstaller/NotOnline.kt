/*
 * AppState that holds only a package name and compares by value.
 */
package com.hihonor.search.appinstaller

data class NotOnline(
    override val pkgName: String
) : AppState
