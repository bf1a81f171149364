// Stand-in for the device maker's app market download-install SDK DIState (com.hihonor.dlinstall), which no registry serves: the download-install state of an app.
package com.hihonor.dlinstall.state;

public class DIState {
    public final String pkgName;
    public int taskType;
    public long currSize;
    public long totalSize;
    public int state;

    public DIState(String pkgName) {
        this.pkgName = pkgName;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + pkgName + ", " + currSize + "/" + totalSize + "}";
    }
}
