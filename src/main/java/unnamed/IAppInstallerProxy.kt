package unnamed

/**
 * The install side of an AppInstaller (which delegates to it): runs the queued installs when a page
 * resumes, follows whether a page is active, takes the final install result and stops the pending work.
 */
interface IAppInstallerProxy {
    /** Whether installs can be handed on now. */
    fun isReady(): Boolean

    /** Runs the installs that were queued while no page was active. */
    suspend fun installIdleApps()

    /** Runs the installs that wait for a page to come back. */
    suspend fun installApp()

    fun setPageActive(active: Boolean)

    fun onInstall(pkgName: String)

    fun onInstallFailed(msg: String)

    /** Marks the page gone; [force] also cancels the work that is running. */
    fun stop(force: Boolean)
}
