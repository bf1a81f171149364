/*
 * Holds the details of a file to upload, serialized as one object: strings describing the device,
 * system and app, the file's name and size, and how the file is split into patches. The patch
 * count, patch size and unique relation id describe the whole split, and each part gets a
 * PatchUploadInfo entry with its digests, size and upload method, URL and headers. @Keep tells
 * code shrinking to leave the class and its members in place. The outer class uses plain setters,
 * while PatchUploadInfo's setters return the instance so one entry can be built in a single
 * chained expression.
 */
package com.hihonor.android.support.logservice.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class CreateFileRequest implements Serializable {
    private String deviceModel;

    private String model;

    private String magicVersion;

    private String romVersion;

    private String systemVersion;

    private String appVersion;

    private String operationType;

    /**
     * A boxed Long, so it stays null until set, unlike patchSize, which defaults to 0; unboxing an
     * unset getFileSize() result into a long throws NullPointerException.
     */
    private Long fileSize;

    private String fileName;

    /**
     * Defaults to 0 until setPatchNum is called.
     */
    private int patchNum;

    private String uniqueRelationId;

    private long patchSize;

    /**
     * The setter stores the caller's list reference and the getter returns that same object, so
     * changes made through either side show up in this request.
     */
    private List<PatchUploadInfo> patchUploadInfoList;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public String getMagicVersion() {
        return magicVersion;
    }

    public String getModel() {
        return model;
    }

    public String getOperationType() {
        return operationType;
    }

    public int getPatchNum() {
        return patchNum;
    }

    public long getPatchSize() {
        return patchSize;
    }

    public List<PatchUploadInfo> getPatchUploadInfoList() {
        return patchUploadInfoList;
    }

    public String getRomVersion() {
        return romVersion;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getUniqueRelationId() {
        return uniqueRelationId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setMagicVersion(String magicVersion) {
        this.magicVersion = magicVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setPatchNum(int patchNum) {
        this.patchNum = patchNum;
    }

    public void setPatchSize(long patchSize) {
        this.patchSize = patchSize;
    }

    public void setPatchUploadInfoList(List<PatchUploadInfo> patchUploadInfoList) {
        this.patchUploadInfoList = patchUploadInfoList;
    }

    public void setRomVersion(String romVersion) {
        this.romVersion = romVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setUniqueRelationId(String uniqueRelationId) {
        this.uniqueRelationId = uniqueRelationId;
    }

    /**
     * One entry per split part; its getters and setters use the names without the m prefix.
     */
    @Keep
    public static class PatchUploadInfo implements Serializable {
        /**
         * transient, so Java serialization skips it; after deserialization getFilePath returns
         * null even if a path was set.
         */
        private transient String mFilePath;

        private String mFileMd5;

        private String mFileSha256;

        /**
         * A primitive, so it reads 0 until setFileSize is called, unlike the outer class's
         * nullable fileSize.
         */
        private long mFileSize;

        private String mUploadMethod;

        private String mUploadUrl;

        private String mUploadHeaders;

        public String getFileMd5() {
            return mFileMd5;
        }

        public String getFilePath() {
            return mFilePath;
        }

        public String getFileSha256() {
            return mFileSha256;
        }

        public long getFileSize() {
            return mFileSize;
        }

        public String getUploadHeaders() {
            return mUploadHeaders;
        }

        public String getUploadMethod() {
            return mUploadMethod;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        /**
         * Each setter returns this, for example new
         * PatchUploadInfo().setFilePath(p).setFileSize(n).setFileMd5(m).
         */
        public PatchUploadInfo setFileMd5(String mFileMd5) {
            this.mFileMd5 = mFileMd5;
            return this;
        }

        public PatchUploadInfo setFilePath(String mFilePath) {
            this.mFilePath = mFilePath;
            return this;
        }

        public PatchUploadInfo setFileSha256(String mFileSha256) {
            this.mFileSha256 = mFileSha256;
            return this;
        }

        public PatchUploadInfo setFileSize(long mFileSize) {
            this.mFileSize = mFileSize;
            return this;
        }

        public PatchUploadInfo setUploadHeaders(String mUploadHeaders) {
            this.mUploadHeaders = mUploadHeaders;
            return this;
        }

        public PatchUploadInfo setUploadMethod(String mUploadMethod) {
            this.mUploadMethod = mUploadMethod;
            return this;
        }

        public PatchUploadInfo setUploadUrl(String mUploadUrl) {
            this.mUploadUrl = mUploadUrl;
            return this;
        }

        @Override
        public String toString() {
            // Prints all seven fields, including the transient path, with string fields wrapped in
            // single quotes; StringBuilder appends a null field as the text null.
            return new StringBuilder("PatchUploadInfo{")
                    .append("mFilePath='")
                    .append(mFilePath)
                    .append('\'')
                    .append(", mFileMd5='")
                    .append(mFileMd5)
                    .append('\'')
                    .append(", mFileSha256='")
                    .append(mFileSha256)
                    .append('\'')
                    .append(", mFileSize=")
                    .append(mFileSize)
                    .append(", mUploadMethod='")
                    .append(mUploadMethod)
                    .append('\'')
                    .append(", mUploadUrl='")
                    .append(mUploadUrl)
                    .append('\'')
                    .append(", mUploadHeaders='")
                    .append(mUploadHeaders)
                    .append('\'')
                    .append('}')
                    .toString();
        }
    }
}
