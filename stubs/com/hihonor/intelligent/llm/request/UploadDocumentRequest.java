// Stand-in for the voice kit SDK's document upload request (com.hihonor.intelligent.llm.request), which no registry
// serves: the fields LlmAbilityImpl checks; the document itself is the file part of the upload, not of the JSON.
package com.hihonor.intelligent.llm.request;

import java.io.File;
import java.util.List;

public class UploadDocumentRequest extends LlmBaseRequest {
    private transient File document;
    private String deviceType;
    private String deviceId;
    private String contextId;
    private List<String> aliveContextList;
    private String resType;

    public File getDocument() {
        return document;
    }

    public void setDocument(File document) {
        this.document = document;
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

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public List<String> getAliveContextList() {
        return aliveContextList;
    }

    public void setAliveContextList(List<String> aliveContextList) {
        this.aliveContextList = aliveContextList;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }
}
