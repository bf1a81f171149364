// Stand-in for the device maker's silent-install SDK DownloadInstallListener (com.hihonor.updater.installsdk), which no registry serves: the listener of install progress. The installer is a system service and is not rebuilt; the project's files only name the type.
package com.hihonor.updater.installsdk.api;

public interface DownloadInstallListener {
}
