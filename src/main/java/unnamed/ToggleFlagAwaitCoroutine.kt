package unnamed

suspend fun toggleFlagAwaitCoroutine(application: BaseApplication?): Boolean {
    // isHotel stays true only while the activity check is awaited; isNotch is reset only before
    // APP is initialized.
    if (application != null) {
        val isInitialized = APP.isInitialized()
        val app = application.app
        if (!isInitialized) {
            app.isNotch = false
        }
        app.isHotel = true
    }
    val topActivity = ActivityStack.getTopActivity()
    val result = APP.awaitActivityCheck(topActivity)
    // Not in a finally block, so an exception from the check leaves isHotel set.
    if (application != null) {
        application.app.isHotel = false
    }
    return result
}
