package unnamed

/**
 * Answers whether an optional behaviour (a FeatureKey) is on. Nothing in the app switches one off,
 * so each key keeps its default state.
 */
object FeatureSwitches {
    @JvmStatic
    fun isEnabled(key: FeatureKey): Boolean = key.enabledByDefault
}
