// Stand-in for the device maker's app market download-install SDK DIInstallingState (com.hihonor.dlinstall), which no registry serves: an install in progress.
package com.hihonor.dlinstall.state;

public class DIInstallingState extends DIState {
    public DIInstallingState(String pkgName) {
        super(pkgName);
    }
}
