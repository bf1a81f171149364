// Stand-in for the device maker's silent-install SDK AppStatusCallback (com.hihonor.updater.installsdk), which no registry serves: the callback that gets the queried app statuses. The installer is a system service and is not rebuilt; the project's files only name the type.
package com.hihonor.updater.installsdk.api;

public interface AppStatusCallback {
}
