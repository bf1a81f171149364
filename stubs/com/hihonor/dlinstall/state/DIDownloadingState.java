// Stand-in for the device maker's app market download-install SDK DIDownloadingState (com.hihonor.dlinstall), which no registry serves: a running download.
package com.hihonor.dlinstall.state;

public class DIDownloadingState extends DIState {
    public DIDownloadingState(String pkgName) {
        super(pkgName);
    }
}
