package unnamed

/**
 * Which edition of the AI search features this build carries. The local AI card (LocalAiViewHolder)
 * asks it to choose between the lite layout (answer toggle, no authorization prompt) and the full one.
 */
object AiFeatureUtils {
    /** This build ships the full AI search; the lite edition is a separate build. */
    @JvmStatic
    fun isLiteVersion(): Boolean = false
}
