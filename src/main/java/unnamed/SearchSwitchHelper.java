package unnamed;

/**
 * The helper that owns the device index service's search-switch tasks (SetSearchSwitchTask,
 * SearchSwitchTask: each keeps its helper, connects the SearchServiceProxy if needed, then sets the
 * package's switch). Nothing in the tree creates those tasks, and no member of the helper is called.
 */
public final class SearchSwitchHelper {
}
