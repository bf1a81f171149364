package unnamed

/**
 * The result page's tab settings that TabListLoader reads: whether the extended tabs (the AI tab,
 * apps and games) are offered beside local, general and web.
 */
class TabConfig(@JvmField val extendedTabsEnabled: Boolean)
