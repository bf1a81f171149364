// Stand-in for the card engine SDK's installed card app record (org.brivirel.card), which no registry serves. The card engine itself (a separate host app that the SDK client in the tree reaches by reflection) is not present here, so nothing calls into these from the engine side.
package org.brivirel.card.api;

public class AppInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public int versionCode;
    public int status;

    public AppInfo() {
    }

    /** The record as a parcel carries it (ParcelCreatorByType's last kind): three strings, then two ints. */
    public AppInfo(String packageName, String appName, String versionName, int versionCode, int status) {
        this.packageName = packageName;
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.status = status;
    }
}
