// Stand-in for the device maker's silent-install SDK AppStatusInfo (com.hihonor.updater.installsdk), which no registry serves: one app's install status as the installer reports it.
package com.hihonor.updater.installsdk.api;

public class AppStatusInfo {
    private final String packageName;
    private final int status;

    public AppStatusInfo(String packageName, int status) {
        this.packageName = packageName;
        this.status = status;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getStatus() {
        return status;
    }
}
