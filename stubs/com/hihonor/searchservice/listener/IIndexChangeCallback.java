// Stand-in for the AIDL index change callback of the device search service (not present here).
package com.hihonor.searchservice.listener;

public interface IIndexChangeCallback {
    void onIndexChanged(String indexName);
}
