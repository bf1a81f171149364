/*
 * Wraps a map from string keys to NodeTraversal entries. bind installs two TreeWalkers that share
 * this table and the sink, flagged 1 and 0, on the store before calling apply; findEntry returns
 * null for an absent key.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import java.util.Map;

public final class EntryTable extends TextBindingAdapter {
    public final Map entries;

    public EntryTable(Map entries) {
        this.entries = entries;
    }

    @Override
    public final void bind(Sink sink, AppContextStore store) {
        store.setPrimaryHandler(new TreeWalker(this, sink, 1));
        store.setSecondaryHandler(new TreeWalker(this, sink, 0));
        store.apply();
    }

    public final NodeTraversal findEntry(String key) {
        return (NodeTraversal) this.entries.get(key);
    }

}
