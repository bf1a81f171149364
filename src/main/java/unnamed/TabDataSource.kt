package unnamed

/**
 * Where the result page's tab list comes from (TabListLoader builds the list from its [config]);
 * ResultViewModel holds one. Written from that caller.
 */
class TabDataSource(@JvmField val config: TabConfig)
