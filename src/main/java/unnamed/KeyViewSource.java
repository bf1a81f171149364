package unnamed;

import java.util.Collection;

/** A collection that stands for its key view, which ToggleReadOnlySet compares against instead; written from that call. */
public interface KeyViewSource {
    Collection getKeyView();
}
