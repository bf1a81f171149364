/*
 * Holds one click report as five string fields: timestamp, floor id, floor card position, item
 * position within that card, and app package name. The constructor sets all fields, and setters
 * can replace each one later. toString joins them as labelled pairs for log output.
 */
package com.hihonor.brain.searchkit.util;

/**
 * 点击上报数据
 */
public class ClickMessage {
    /**
     * Every field is a plain string; the class does no parsing, formatting or validation of any
     * value.
     */
    private String timeStamp;
    private String floorId;
    // 一级楼层卡片位置
    private String floorPosition;
    // 一级楼层卡片item位置
    private String itemPosition;
    private String appPackageName;

    public ClickMessage(String timeStamp, String floorId, String floorPosition, String itemPosition,
                        String appPackageName) {
        this.timeStamp = timeStamp;
        this.floorId = floorId;
        this.floorPosition = floorPosition;
        this.itemPosition = itemPosition;
        this.appPackageName = appPackageName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorPosition() {
        return floorPosition;
    }

    public String getItemPosition() {
        return itemPosition;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setFloorPosition(String floorPosition) {
        this.floorPosition = floorPosition;
    }

    public void setItemPosition(String itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so a null floorId appears as 'floorId: null'.
        return "timeStamp: " + timeStamp + ", floorId: " + floorId + ", floorPosition: "
                + floorPosition + ", itemPosition: " + itemPosition + ", appPackageName: " + appPackageName;
    }
}
