// Stand-in for the device maker's app market download-install SDK DIWaitingState (com.hihonor.dlinstall), which no registry serves: a task waiting to run (state 0) or for Wi-Fi.
package com.hihonor.dlinstall.state;

public class DIWaitingState extends DIState {
    public DIWaitingState(String pkgName) {
        super(pkgName);
    }
}
