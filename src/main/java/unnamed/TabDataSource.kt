package unnamed

/**
 * Where the result page's tab list comes from (TabListLoader builds the list from its [config]);
 * ResultViewModel holds one.
 */
class TabDataSource(@JvmField val config: TabConfig)
