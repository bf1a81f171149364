package unnamed

/**
 * The two app installers that the pages choose between: callers take SECONDARY on a pad or tablet and
 * PRIMARY otherwise (AppInstallerFactory keeps one installer for each).
 */
enum class InstallerType {
    PRIMARY,
    SECONDARY,
}
