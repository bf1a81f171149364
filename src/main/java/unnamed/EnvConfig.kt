package unnamed

/**
 * The conditions a feed action needs before it runs; EnvChecker.isSatisfied asks one of them.
 */
object EnvConfig {
    /**
     * Opening or installing an app from a feed card (BaseFeedItemHolder): the user has agreed to
     * the service's privacy terms.
     */
    val launchApp: () -> Boolean = { MainPageConfigManager.isServiceAgreed() }
}
