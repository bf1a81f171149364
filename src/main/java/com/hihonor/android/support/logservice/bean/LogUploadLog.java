package com.hihonor.android.support.logservice.bean;

/**
 * One entry of the log-upload history (LogUpHistAdapter, SwipeRecyclerViewAdapter show its serial and upload
 * time and delete it by serial).
 */
public class LogUploadLog {
    private Long serial;
    private String uploadTime;

    public LogUploadLog() {
    }

    public LogUploadLog(Long serial, String uploadTime) {
        this.serial = serial;
        this.uploadTime = uploadTime;
    }

    public Long getSerial() {
        return serial;
    }

    public void setSerial(Long serial) {
        this.serial = serial;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
