package unnamed

/**
 * The staged-rollout switches of the AI answer cards: the mind-map card splits out its structured
 * mind-map button only where the device's mind-map service can open it.
 */
object GrayScaleManager {
    @JvmStatic
    val shouldSplitStructuredMindmap: Boolean
        get() = MindMapServiceLocator.getInstance().enableMindmap()
}
