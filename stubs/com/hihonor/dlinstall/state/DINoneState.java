// Stand-in for the device maker's app market download-install SDK DINoneState (com.hihonor.dlinstall), which no registry serves: no task for the app.
package com.hihonor.dlinstall.state;

public class DINoneState extends DIState {
    public DINoneState(String pkgName) {
        super(pkgName);
    }
}
