// Stand-in for the device maker's app market download-install SDK DIDownloadSuccessState (com.hihonor.dlinstall), which no registry serves: a finished download.
package com.hihonor.dlinstall.state;

public class DIDownloadSuccessState extends DIState {
    public DIDownloadSuccessState(String pkgName) {
        super(pkgName);
    }
}
