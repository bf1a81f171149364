// Stand-in for the device maker's voice kit / voice engine remote data class AppUpdateQueryResult, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.voicekit.voiceengine.service;

public class AppUpdateQueryResult {
    public int code;
    public String packageName;
    public String versionName;
    public String downloadUrl;
    public long fileSize;
    public String description;
}
