package unnamed

/**
 * A local app in the best-search apps floor: its package, the name and the label shown under its
 * icon, the intent that opens it (none: the app is opened by its package) and its icon as base64
 * data when the result carries one (otherwise the icon comes from the package).
 */
class AppResultItem(
    @JvmField val packageName: String,
    @JvmField val appName: String?,
    @JvmField val label: String?,
    @JvmField val intentUri: String?,
    @JvmField val iconData: String?,
) : AppItem
