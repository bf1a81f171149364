package com.hihonor.search.appinstaller

/**
 * A state of an app that is on the device, with the installed version (Download.Fail.AlreadyInstall,
 * Install.Success).
 */
interface AlreadyInstallState {
    val version: Int
}
