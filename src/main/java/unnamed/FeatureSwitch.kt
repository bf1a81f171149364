package unnamed

/**
 * Whether the search box may show dark words beyond the user's own switch: not in child user mode
 * (the same user-mode check that DarkWordViewModel makes before it loads dark words).
 */
object FeatureSwitch {
    @JvmStatic
    fun isEnabled(): Boolean = !HostHolder.instance.isChildUserMode()
}
