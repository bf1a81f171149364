// Stand-in for the device maker's silent-install SDK DIInfo (com.hihonor.updater.installsdk), which no registry serves: the download-install parameters of one app; callers only hand it on.
package com.hihonor.updater.installsdk.api;

public class DIInfo {
}
