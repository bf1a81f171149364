package unnamed;

import java.util.Collection;

/** A collection that stands for its key view, which ToggleReadOnlySet compares against instead. */
public interface KeyViewSource {
    Collection getKeyView();
}
