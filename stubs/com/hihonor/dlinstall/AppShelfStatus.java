// Stand-in for the device maker's app market download-install SDK AppShelfStatus (com.hihonor.dlinstall), which no registry serves: whether an app is on the market shelf.
package com.hihonor.dlinstall;

public class AppShelfStatus {
    public final String pkgName;
    public final int status;

    public AppShelfStatus(String pkgName, int status) {
        this.pkgName = pkgName;
        this.status = status;
    }
}
