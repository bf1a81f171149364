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
    try {
        val topActivity = ActivityStack.getTopActivity()
        val result = APP.awaitActivityCheck(topActivity)
        return result
    } finally {
        // In a finally block, so an exception or cancellation during the check still resets isHotel.
        if (application != null) {
            application.app.isHotel = false
        }
    }
}
