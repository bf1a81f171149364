package com.hihonor.searchservice.kit.callback;

import com.hihonor.searchservice.basic.kit.listener.IIndexChangeListener;
import com.hihonor.searchservice.listener.IIndexChangeCallback;

import java.util.Objects;

/**
 * The search service's index change callback for one listener. Two callbacks of the same listener
 * are equal, so unregistering with a new callback removes the registered one.
 */
public class IndexChangeCallback implements IIndexChangeCallback {
    private final IIndexChangeListener listener;

    public IndexChangeCallback(IIndexChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onIndexChanged(String indexName) {
        listener.onIndexChanged(indexName);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndexChangeCallback && ((IndexChangeCallback) other).listener == listener;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(listener);
    }
}
