/*
 * Builds up a protobuf FieldSet of extensions, starting from the shared default set, by merging in
 * the extensions of other extendable messages.
 */
package unnamed;

import java.util.Map;
import kotlin.reflect.jvm.internal.impl.protobuf.FieldSet;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage;

public abstract class ExtensionBuilder extends BaseFunctionTask {
    public FieldSet extensions;
    public boolean copied;

    public ExtensionBuilder() {
        this.extensions = FieldSet.DEFAULT_INSTANCE;
    }

    public final void mergeFrom(ExtendableMessage other) {
        // Copies the shared set once before the first merge into it.
        if (!this.copied) {
            this.extensions = this.extensions.clone();
            this.copied = true;
        }

        // Read after the copy, so the merge writes into this builder's own set rather than the
        // default instance.
        FieldSet target = this.extensions;
        FieldSet source = other.extensions;

        // Both the map's array entries and its overflow entries are walked, so every source entry
        // is handed to the target's mergeEntry.
        for(int i = 0; i < source.map.entries.size(); i++){
            Map.Entry entry = (Map.Entry)source.map.entries.get(i);
            target.mergeEntry(entry);
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) source.map.overflowEntries()) {
            target.mergeEntry(entry);
        }
    }
}
