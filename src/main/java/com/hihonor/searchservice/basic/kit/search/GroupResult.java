package com.hihonor.searchservice.basic.kit.search;

import com.hihonor.smartsearch.dev.response.HitDoc;

import java.util.List;

/**
 * One group of a global search result: the hits of one group key (a domain), with its best score
 * and counts.
 */
public class GroupResult {
    private final String groupKey;
    private final float maxScore;
    private final long docCount;
    private final int hitCount;
    private final List<HitDoc> hits;

    public GroupResult(String groupKey, float maxScore, long docCount, int hitCount, List<HitDoc> hits) {
        this.groupKey = groupKey;
        this.maxScore = maxScore;
        this.docCount = docCount;
        this.hitCount = hitCount;
        this.hits = hits;
    }

    /** The group key: the domain (package) whose hits this group holds; its callers read it as domain(). */
    public String domain() {
        return groupKey;
    }

    public float maxScore() {
        return maxScore;
    }

    public long docCount() {
        return docCount;
    }

    public int hitCount() {
        return hitCount;
    }

    public List<HitDoc> hits() {
        return hits;
    }
}
