// Stand-in for the device maker's app market download-install SDK AppInfo (com.hihonor.dlinstall), which no registry serves: the market description of an app.
package com.hihonor.dlinstall.clone;

public class AppInfo {
    public String pkgName;
    public String appName;
    public String iconUrl;
    public String appSize;
    public int versionCode;
    public String versionName;
    public String companyName;
}
