package unnamed

/**
 * Stand-in for the vendor names that the code hides from a reader (BrandNames.vendor and
 * osName in MagicCompactHw, the lazy keys 19 to 21 of LazyKeys). They are not decoded and not
 * written here: each is empty, so the vendor classes, settings and packages named from them are not
 * found, as on any other maker's device.
 */
object BrandNames {
    @JvmStatic
    val vendor: String = ""

    @JvmStatic
    val osName: String = ""

    /** The hidden name of LazyKeys' factory kind [kind] (19, 20 or 21). */
    @JvmStatic
    fun lazyKey(kind: Int): Lazy<String> = lazyOf("")
}
