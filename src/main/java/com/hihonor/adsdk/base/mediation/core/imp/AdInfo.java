/*
 * Holds the fields describing one ad in a plain mutable object with no logic of its own. Each of
 * its eighteen fields has exactly one getter and one setter, and neither side validates, copies or
 * converts the value. Unset strings read as null, unset numbers as 0, and the status code reads as
 * -1 until it is set. Nothing is synchronized, so an instance shared across threads needs outside
 * coordination.
 */
package com.hihonor.adsdk.base.mediation.core.imp;

public class AdInfo {
    /**
     * 策略类型
     */
    private int type;

    /**
     * Identifier text, null until setAdId is called; no format or uniqueness is checked here.
     */
    private String adId;

    /**
     * 广告状态码，默认 -1
     */
    private int code = -1;

    /**
     * 广告图片
     */
    private String imageUrl;

    /**
     * 视频地址
     */
    private String videoUrl;

    /**
     * 下载App包名
     */
    private String packageName;

    /**
     * 价格
     */
    private double price;

    /**
     * 签名
     */
    private String signature;

    /**
     * 宽度
     */
    private int width;

    /**
     * 高度
     */
    private int height;

    /**
     * 视频时长
     */
    private int duration;

    /**
     * 落地页
     */
    private String url;
    /**
     * 广告标题
     */
    private String title;


    /**
     * 广告描述
     */
    private String description;

    /**
     * 广告位
     */
    private int position;

    /**
     * Stored and returned exactly as given; null until setDeepLink is called.
     */
    private String deepLink;

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * Opaque value kept alongside the ad data; null until setToken is called.
     */
    private String token;


    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDescription() {
        return description;
    }

    public String getAdId() {
        return adId;
    }

    public int getType() {
        return type;
    }

    /**
     * Accepts any double, including negative values or NaN, with no range check.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Replaces the -1 default; passing -1 explicitly leaves the object indistinguishable from one
     * whose code was never set.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns -1 until setCode has been called, so callers can test for -1 to mean "no status
     * recorded".
     */
    public int getCode() {
        return code;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns 0 until setTimestamp is called; this class does not fix a time unit or clock source.
     */
    public long getTimestamp() {
        return timestamp;
    }
}
