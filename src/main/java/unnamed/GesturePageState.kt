package unnamed

/**
 * The search page's registration with the launcher's gesture service (used by
 * GlobalSearchGestureService, its caller): the register transaction of GlobalSearchGestureStub marks
 * ActivityLauncher.registerState "0"; unregisterPage marks it "-1" (no page registered) again.
 */
object GesturePageState {
    @JvmStatic
    fun unregisterPage() {
        ActivityLauncher.registerState = "-1"
    }
}
