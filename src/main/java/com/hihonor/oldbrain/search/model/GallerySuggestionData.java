/*
 * A Suggestion subtype that carries gallery media fields, all as plain strings. Each getter
 * returns whatever its setter last stored, and fields that were never set stay null, since nothing
 * here assigns defaults.
 */
package com.hihonor.oldbrain.search.model;

public class GallerySuggestionData extends Suggestion {

    private String query;

    private String filePath;

    private String primaryId;

    private String miniKey;

    private String mediaType;

    private String orientation;

    /**
     * Kept as an already formatted string; nothing here parses or checks it as a date.
     */
    private String showDateTaken;

    public String getFilePath() {
        return filePath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMiniKey() {
        return miniKey;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public String getQuery() {
        return query;
    }

    public String getShowDateTaken() {
        return showDateTaken;
    }

    public void setFilePath(String str) {
        this.filePath = str;
    }

    public void setMediaType(String str) {
        this.mediaType = str;
    }

    public void setMiniKey(String str) {
        this.miniKey = str;
    }

    public void setOrientation(String str) {
        this.orientation = str;
    }

    public void setPrimaryId(String str) {
        this.primaryId = str;
    }

    public void setQuery(String str) {
        this.query = str;
    }

    public void setShowDateTaken(String str) {
        this.showDateTaken = str;
    }
}
