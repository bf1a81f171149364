/*
 * Generic suggestion record with eight numbered text slots, intent fields, icon data and display
 * attributes, all kept as strings except hitType. The launcher and settings subclasses override
 * setText1, setIntentData and setTextPath to derive extra fields. Callers should therefore go
 * through those setters rather than assume a plain assignment. No setter here checks, trims or
 * converts its input, so null and empty values are stored as given.
 */
package com.hihonor.oldbrain.search.model;

public class SuggestionData extends com.hihonor.oldbrain.search.model.Suggestion {
    private String id;

    private String text1;

    private String text2;

    private String text3;

    private String text4;

    private String text5;

    private String text6;

    private String text7;

    private String text8;

    private String intentAction;

    /**
     * LauncherSuggestionData expects this to be a URL-encoded intent URI when it extracts the
     * package name.
     */
    private String intentData;

    private String intentDataId;

    private String intentExtraData;

    /**
     * The explicit null is the same as the default, so getIconData returns null until it is set.
     */
    private String iconData = null;

    private String icon1;

    private String icon2;

    private String textPath;

    /**
     * The score is kept as text, and nothing here parses it as a number.
     */
    private String ratingScore;

    private String format;

    private String contentType;

    /**
     * A string rather than a boolean, so any text is accepted and the caller decides how to read
     * it.
     */
    private String isContainNumber;

    /**
     * Stored as text with no format enforced here.
     */
    private String eventStartTime;

    private String appStatus;

    /**
     * Width and height are strings; no numeric parsing or range check happens in this class.
     */
    private String iconWidth;

    private String iconHeight;

    private String text2Url;

    private String query;

    /**
     * The only numeric field, and it defaults to 0.
     */
    private int hitType = 0;

    private String shortcutId;

    public String getAppStatus() {
        return appStatus;
    }

    public String getContentType() {
        return contentType;
    }

    public String getEventStartTime() {
        return eventStartTime;
    }

    public String getFormat() {
        return format;
    }

    public int getHitType() {
        return hitType;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getIconData() {
        return iconData;
    }

    public String getIconHeight() {
        return iconHeight;
    }

    public String getIconWidth() {
        return iconWidth;
    }

    public String getId() {
        return id;
    }

    public String getIntentAction() {
        return intentAction;
    }

    public String getIntentData() {
        return intentData;
    }

    public String getIntentDataId() {
        return intentDataId;
    }

    public String getIntentExtraData() {
        return intentExtraData;
    }

    public String getIsContainNumber() {
        return isContainNumber;
    }

    public String getQuery() {
        return query;
    }

    public String getRatingScore() {
        return ratingScore;
    }

    public String getShortcutId() {
        return shortcutId;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText2Url() {
        return text2Url;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }

    public String getText5() {
        return text5;
    }

    public String getText6() {
        return text6;
    }

    public String getText7() {
        return text7;
    }

    public String getText8() {
        return text8;
    }

    public String getTextPath() {
        return textPath;
    }

    public void setAppStatus(String status) {
        this.appStatus = status;
    }

    public void setContentType(String type) {
        this.contentType = type;
    }

    public void setEventStartTime(String startTime) {
        this.eventStartTime = startTime;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHitType(int hitType) {
        this.hitType = hitType;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public void setIconData(String icon3) {
        this.iconData = icon3;
    }

    public void setIconHeight(String str) {
        this.iconHeight = str;
    }

    public void setIconWidth(String str) {
        this.iconWidth = str;
    }

    public void setId(String id1) {
        this.id = id1;
    }

    public void setIntentAction(String action) {
        this.intentAction = action;
    }

    /**
     * LauncherSuggestionData calls this through super before it parses the same value, so the raw
     * data is kept even when parsing fails.
     */
    public void setIntentData(String data) {
        this.intentData = data;
    }

    public void setIntentDataId(String intentDataId1) {
        this.intentDataId = intentDataId1;
    }

    public void setIntentExtraData(String extra) {
        this.intentExtraData = extra;
    }

    public void setIsContainNumber(String isContainNumber) {
        this.isContainNumber = isContainNumber;
    }

    public void setQuery(String query1) {
        this.query = query1;
    }

    public void setRatingScore(String score) {
        this.ratingScore = score;
    }

    public void setShortcutId(String shortcutId) {
        this.shortcutId = shortcutId;
    }

    /**
     * LauncherSuggestionData and SettingsSuggestionData both override this, first storing the
     * value here and then deriving their own name field.
     */
    public void setText1(String textContent1) {
        this.text1 = textContent1;
    }

    public void setText2(String textContent2) {
        this.text2 = textContent2;
    }

    public void setText2Url(String url) {
        this.text2Url = url;
    }

    public void setText3(String textContent3) {
        this.text3 = textContent3;
    }

    public void setText4(String textContent4) {
        this.text4 = textContent4;
    }

    public void setText5(String textContent5) {
        this.text5 = textContent5;
    }

    public void setText6(String textContent6) {
        this.text6 = textContent6;
    }

    public void setText7(String textContent7) {
        this.text7 = textContent7;
    }

    public void setText8(String textContent8) {
        this.text8 = textContent8;
    }

    /**
     * SettingsSuggestionData overrides this and mirrors any non-null path into its pathName.
     */
    public void setTextPath(String str) {
        this.textPath = str;
    }
}
