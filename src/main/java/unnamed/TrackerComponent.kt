package unnamed

/**
 * Tells the tracker which channel set applies: true once the privacy agreement is signed (the
 * regular channels), false before it (only the agreement channel). Read through
 * HnSearchApplication.getComponent().
 */
class TrackerComponent : () -> Boolean {
    override fun invoke(): Boolean = PrivacyControlManager.isPrivacySigned()
}
