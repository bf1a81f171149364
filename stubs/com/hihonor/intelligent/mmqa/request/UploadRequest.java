// Stand-in for the voice kit SDK's file upload request (com.hihonor.intelligent.mmqa.request), which no registry
// serves: the fields MmqaAbilityImpl checks; the file (a content uri) is the file part of the upload, not of the JSON.
package com.hihonor.intelligent.mmqa.request;

import android.net.Uri;

public class UploadRequest {
    private String businessTag;
    private transient Uri uri;
    private String deviceType;
    private String deviceId;
    private String resType;

    public String getBusinessTag() {
        return businessTag;
    }

    public void setBusinessTag(String businessTag) {
        this.businessTag = businessTag;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }
}
