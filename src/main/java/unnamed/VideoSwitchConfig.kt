package unnamed

/**
 * The feed's video switch setting: the auto-play mode that VideoPlaybackPresenter reads before it
 * schedules an auto-play job. Nothing in the app sets another mode yet, so the default (0) holds.
 */
class VideoSwitchConfig {
    class Settings {
        @Volatile
        var mode: Int = 0

        fun readMode(): Int = mode
    }

    companion object {
        @JvmField
        val settings = Settings()
    }
}
