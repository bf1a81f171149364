package com.hihonor.searchservice.basic.kit.listener;

/**
 * Told when the documents of an index change.
 */
public interface IIndexChangeListener {
    void onIndexChanged(String indexName);
}
