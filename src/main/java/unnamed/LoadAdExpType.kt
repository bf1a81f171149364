package unnamed

/** The ad load that an error log names (AppAdLogger). */
enum class LoadAdExpType { ACTIVATE }
