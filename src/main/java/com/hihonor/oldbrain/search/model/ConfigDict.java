/*
 * Holds a versioned dictionary of vocabulary entries and answers which recall words a query maps
 * to. getRecallWords scans every VocabItem in the list and passes each one to
 * addRecallWordIfSynonymMatches, which adds the item's recall word to a shared result set when its
 * synonym equals the query, ignoring case.
 */
package com.hihonor.oldbrain.search.model;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 配置字典
public class ConfigDict {
    private int version;

    private Date updateTime;

    private List<VocabItem> vocab;

    public ConfigDict(int version, Date updateTime, List<VocabItem> itemList) {
        this.version = version;
        this.updateTime = updateTime;
        this.vocab = itemList;
    }

    /**
     * A null query never matches, because equalsIgnoreCase returns false for null; an item whose
     * synonym is null throws NullPointerException.
     */
    public static void addRecallWordIfSynonymMatches(
            String query, Set<String> set, VocabItem item) {
        if (item.getSynonym().equalsIgnoreCase(query)) {
            set.add(item.getRecallWord());
        }
    }

    /**
     * This is a linear scan that builds a new HashSet on each call, so duplicate recall words
     * collapse and order is lost. For example, items ("install", "setup") and ("install", "Setup")
     * with query "SETUP" give {"install"}. An empty vocab gives an empty set.
     */
    public Set<String> getRecallWords(String query) {
        Set<String> set = new HashSet<>();
        vocab.forEach(item -> addRecallWordIfSynonymMatches(query, set, item));
        return set;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public int getVersion() {
        return version;
    }

    public List<VocabItem> getVocab() {
        return vocab;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVocab(List<VocabItem> vocab) {
        this.vocab = vocab;
    }
}
