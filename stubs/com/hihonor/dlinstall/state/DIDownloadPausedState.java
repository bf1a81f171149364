// Stand-in for the device maker's app market download-install SDK DIDownloadPausedState (com.hihonor.dlinstall), which no registry serves: a paused download.
package com.hihonor.dlinstall.state;

public class DIDownloadPausedState extends DIState {
    public DIDownloadPausedState(String pkgName) {
        super(pkgName);
    }
}
