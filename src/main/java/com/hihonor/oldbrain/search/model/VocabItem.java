/*
 * One dictionary entry that pairs a recall word with a synonym. ConfigDict compares queries with
 * the synonym, ignoring case, and returns the recall word on a match.
 */
package com.hihonor.oldbrain.search.model;

// 配置字典-字典项
public class VocabItem {
    private String synonym;

    private String recallWord;

    /**
     * The parameters come in the order recall word, then synonym, which is the reverse of the
     * field order.
     */
    public VocabItem(String recallWord, String synonym) {
        this.recallWord = recallWord;
        this.synonym = synonym;
    }

    public String getRecallWord() {
        return recallWord;
    }

    public String getSynonym() {
        return synonym;
    }

    public void setRecallWord(String recallWord) {
        this.recallWord = recallWord;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    @Override
    public String toString() {
        // Joins the two values with one space, for example "install setup"; a null field prints as
        // "null".
        return recallWord + " " + synonym;
    }
}
