package unnamed

/** The page name reported for a page code such as "H13" (see CoroutineLauncher.getPageName). */
fun String?.toPageName(): String = CoroutineLauncher.getPageName(this)

/** The page name reported for this page code, the same as toPageName(). */
val String?.tpName: String
    get() = CoroutineLauncher.getPageName(this)
