package unnamed

/**
 * A tag list could not load because the app market is not installed and the install switch is off:
 * its apps could not be installed from the list.
 */
class MissingAppMarketError : Throwable("app market missing")
