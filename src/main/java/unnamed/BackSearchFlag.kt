package unnamed

/** A one-shot flag: when set, the home page's next restart skips its back-search call once. */
object BackSearchFlag {
    @JvmField
    var skipOnce = false
}
