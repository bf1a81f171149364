// Stand-in for the device maker's framework extension AppCycleUsedInfo (com.hihonor.android.*, on the device only), which no registry serves: the power kit app-usage record (package, time, count).
package com.hihonor.android.powerkit.adapter;

public class AppCycleUsedInfo {
    public String a;
    public long b;
    public int c;
}
