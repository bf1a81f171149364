package unnamed

/**
 * The keys of the app's optional behaviours that FeatureSwitches answers for, each with the state it
 * has while nothing switches it. HotAppIconNormalViewHolder.handleClick
 * checks DIRECT_INSTALL before a hot-search app icon's click may start the install paths.
 */
enum class FeatureKey(val enabledByDefault: Boolean) {
    /** A hot-search app icon's click may start or queue the app's download (off: it only opens). */
    DIRECT_INSTALL(true)
}
