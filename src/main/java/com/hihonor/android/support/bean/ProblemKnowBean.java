/*
 * Carries one knowledge article entry: id, title, link, update date, pinning flag, rating
 * counters, view count and description. Every value, numeric-looking ones included, is kept as a
 * String with no parsing or validation, so callers convert them themselves. It is serializable so
 * a whole entry can be passed or stored at once, and toString lists all ten fields.
 */
package com.hihonor.android.support.bean;

import java.io.Serializable;

public class ProblemKnowBean implements Serializable {
    private String knowledgeId;

    private String knowledgeTitle;

    private String url;

    /**
     * Stored as received text; no date format is enforced or parsed here.
     */
    private String lastUpdateDate;

    /**
     * A String rather than a boolean, so any comparison must match the exact text the source
     * supplies.
     */
    private String isTop;

    // 评分
    private String score;

    /**
     * Like scorenumn below, this counter is a string; arithmetic on it needs explicit parsing, and
     * a null from an unset field must be handled first.
     */
    private String scorenumy;

    private String scorenumn;

    // 阅读量
    private String viewnum;

    // 描述
    private String description;

    public String getDescription() {
        return description;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeTitle() {
        return knowledgeTitle;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getScore() {
        return score;
    }

    public String getScorenumn() {
        return scorenumn;
    }

    public String getScorenumy() {
        return scorenumy;
    }

    public String getUrl() {
        return url;
    }

    public String getViewnum() {
        return viewnum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeTitle(String knowledgeTitle) {
        this.knowledgeTitle = knowledgeTitle;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScorenumn(String scorenumn) {
        this.scorenumn = scorenumn;
    }

    public void setScorenumy(String scorenumy) {
        this.scorenumy = scorenumy;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewnum(String viewnum) {
        this.viewnum = viewnum;
    }

    /**
     * Fields appear in declaration order, each quoted, so an unset field shows as 'null', e.g.
     * viewnum='null'.
     */
    @Override
    public String toString() {
        return "ProblemKnowBean{"
            + "knowledgeId='"
            + knowledgeId
            + '\''
            + ", knowledgeTitle='"
            + knowledgeTitle
            + '\''
            + ", url='"
            + url
            + '\''
            + ", lastUpdateDate='"
            + lastUpdateDate
            + '\''
            + ", isTop='"
            + isTop
            + '\''
            + ", score='"
            + score
            + '\''
            + ", scorenumy='"
            + scorenumy
            + '\''
            + ", scorenumn='"
            + scorenumn
            + '\''
            + ", viewnum='"
            + viewnum
            + '\''
            + ", description='"
            + description
            + '\''
            + '}';
    }
}
