/*
 * The sealed root of all app install states; every state names its package.
 */
package com.hihonor.search.appinstaller

sealed interface AppState {
    val pkgName: String
}
