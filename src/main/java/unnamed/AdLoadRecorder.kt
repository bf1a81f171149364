package unnamed

/** When the last batch of Google ads finished loading (SystemClock.elapsedRealtime). */
object AdLoadRecorder {
    @JvmField
    var lastLoadTime = 0L
}
