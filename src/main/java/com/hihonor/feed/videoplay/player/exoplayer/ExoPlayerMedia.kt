/*
 * Wraps an ExoPlayer behind the HnPlayer interface. Most calls forward straight to the player,
 * while getters convert media3 values such as MediaItem, PlaybackException, Size and VideoSize
 * into HnMediaItem, HnPlayerError and HnSize. Player callbacks reach the app through the nested
 * PlayerListener, which turns each one into an HnPlayer event code that handleListener fans out to
 * every HnPlayer.Listener in the listeners set. Frame-render callbacks take a second route: they
 * are posted onto the main looper and then dispatched the same way. release() clears the surface,
 * the frame callback, the player and the listener set, in that order.
 */
package com.hihonor.feed.videoplay.player.exoplayer

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import com.hihonor.feed.videoplay.player.core.HnMediaItem
import com.hihonor.feed.videoplay.player.core.HnPlayer
import com.hihonor.feed.videoplay.player.core.HnPlayerError
import com.hihonor.feed.videoplay.player.core.HnSize
import com.hihonor.feed.videoplay.player.exoplayer.preload.ExoLoader
import com.hihonor.feed.videoplay.utils.VideoLog
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import androidx.media3.common.BasePlayer
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.Size
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.video.VideoFrameMetadataListener

/**
 * Implements VideoFrameMetadataListener itself, so the wrapper can be handed to the player
 * directly as its frame callback.
 */
class ExoPlayerMedia(player: ExoPlayer) : HnPlayer, VideoFrameMetadataListener {
    private val player: ExoPlayer
    /**
     * CopyOnWriteArraySet ignores duplicate adds and lets handleListener iterate a snapshot, so
     * adding or removing a listener during dispatch does not disturb the loop in progress.
     */
    private val listeners: CopyOnWriteArraySet<HnPlayer.Listener>

    init {
        listeners = CopyOnWriteArraySet()
        this.player = player

        // 创建一个 PlayerListener 实例并将其添加到 player.listenerSet 中
        val playerListener: PlayerListener = PlayerListener({ i -> this.handleListener(i) })
        // The lambda routes every translated player callback into handleListener, so player events
        // and frame events reach the same HnPlayer listeners.
        this.player.addListener(playerListener)

        // Registers this wrapper as the video renderer's frame callback. release() and the frame
        // callback later clear it again.
        this.player.setVideoFrameMetadataListener(this)
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        player.clearVideoSurfaceView(surfaceView)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        player.clearVideoTextureView(textureView)
    }

    override fun getBufferedPosition(): Long {
        return player.bufferedPosition
    }

    /**
     * Builds a fresh HnMediaItem from the current item's URI and mediaId. With no current item or
     * no local configuration, both fields become empty strings rather than null.
     */
    override fun getCurrentMediaItem(): HnMediaItem {
        val mediaItem: MediaItem? =
            (player as BasePlayer).getCurrentMediaItem()
        val uri: Uri? = mediaItem?.localConfiguration?.uri
        val item: MediaItem? =
            (player as BasePlayer).getCurrentMediaItem()
        val mediaId: String? = item?.mediaId
        return HnMediaItem.Builder().setVideoUrl(uri?.toString() ?: "")
            .setMediaId(mediaId ?: "").build()
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getDuration(): Long {
        return player.duration
    }

    override fun getPlayWhenReady(): Boolean {
        return player.playWhenReady
    }

    override fun getPlaybackSpeed(): Float {
        return player.playbackParameters.speed
    }

    override fun getPlaybackState(): Int {
        return player.playbackState
    }

    /**
     * Returns null while the player has no error. Otherwise the numeric code is mapped to its
     * constant name, unknown codes from 1000000 up are labelled custom and any other unknown code
     * invalid. The exception's message, cause and timestamp are carried over. Example: 2001 yields
     * ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, while 1000001 yields custom error code.
     */
    override fun getPlayerError(): HnPlayerError? {
        var hnPlayerError: HnPlayerError? = null
        val error: PlaybackException? = player.playerError
        if (error != null) {
            val errorCode: Int = error.errorCode

            val errorMsg: String
            when (errorCode) {
                1000 -> errorMsg = "ERROR_CODE_UNSPECIFIED"

                1001 -> errorMsg = "ERROR_CODE_REMOTE_ERROR"

                1002 -> errorMsg = "ERROR_CODE_BEHIND_LIVE_WINDOW"

                1003 -> errorMsg = "ERROR_CODE_TIMEOUT"

                1004 -> errorMsg = "ERROR_CODE_FAILED_RUNTIME_CHECK"

                2000 -> errorMsg = "ERROR_CODE_IO_UNSPECIFIED"

                2001 -> errorMsg =
                    "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"

                2002 -> errorMsg =
                    "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"

                2003 -> errorMsg =
                    "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"

                2004 -> errorMsg = "ERROR_CODE_IO_BAD_HTTP_STATUS"

                2005 -> errorMsg = "ERROR_CODE_IO_FILE_NOT_FOUND"

                2006 -> errorMsg = "ERROR_CODE_IO_NO_PERMISSION"

                2007 -> errorMsg =
                    "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"

                2008 -> errorMsg =
                    "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"

                3001 -> errorMsg =
                    "ERROR_CODE_PARSING_CONTAINER_MALFORMED"

                3002 -> errorMsg =
                    "ERROR_CODE_PARSING_MANIFEST_MALFORMED"

                3003 -> errorMsg =
                    "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"

                3004 -> errorMsg =
                    "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"

                4001 -> errorMsg = "ERROR_CODE_DECODER_INIT_FAILED"

                4002 -> errorMsg = "ERROR_CODE_DECODER_QUERY_FAILED"

                4003 -> errorMsg = "ERROR_CODE_DECODING_FAILED"

                4004 -> errorMsg =
                    "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"

                4005 -> errorMsg =
                    "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"

                5001 -> errorMsg =
                    "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"

                5002 -> errorMsg =
                    "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"

                6000 -> errorMsg = "ERROR_CODE_DRM_UNSPECIFIED"

                6001 -> errorMsg = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"

                6002 -> errorMsg =
                    "ERROR_CODE_DRM_PROVISIONING_FAILED"

                6003 -> errorMsg = "ERROR_CODE_DRM_CONTENT_ERROR"

                6004 -> errorMsg =
                    "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"

                6005 -> errorMsg =
                    "ERROR_CODE_DRM_DISALLOWED_OPERATION"

                6006 -> errorMsg = "ERROR_CODE_DRM_SYSTEM_ERROR"

                6007 -> errorMsg = "ERROR_CODE_DRM_DEVICE_REVOKED"

                6008 -> errorMsg = "ERROR_CODE_DRM_LICENSE_EXPIRED"

                else -> errorMsg =
                    if ((errorCode >= 1000000)) "custom error code" else "invalid error code"
            }
            hnPlayerError = HnPlayerError(
                0, errorCode, errorMsg, error.message, error.cause, error.timestampMs
            )
        }
        return hnPlayerError
    }

    override fun getSurfaceSize(): HnSize {
        val surSize: Size = player.surfaceSize
        return HnSize(surSize.width, surSize.height)
    }

    override fun getVideoEngineType(): Int {
        return 0
    }

    /**
     * Carries the unapplied rotation along with width and height, so callers see any rotation the
     * player left for the view to apply.
     */
    override fun getVideoSize(): HnSize {
        val videoSize: VideoSize = player.videoSize
        return HnSize(
            videoSize.width, videoSize.height,
            videoSize.unappliedRotationDegrees
        )
    }

    override fun getVolume(): Float {
        return player.volume
    }

    override fun isCommandAvailable(commend: Int): Boolean {
        return player.isCommandAvailable(commend)
    }

    /**
     * Queries the player only when command 16 is available; otherwise it reports false without
     * asking.
     */
    override fun isCurrentMediaItemLive(): Boolean {
        if (isCommandAvailable(16)
        ) {
            return (player as BasePlayer).isCurrentMediaItemLive
        }
        return false
    }

    override fun isMute(): Boolean {
        val isMute: Boolean
        // With command 23 available the stream volume manager's mute flag also counts. Any volume
        // at or below zero counts as muted.
        if (isCommandAvailable(23)) {
            isMute = player.isDeviceMuted || player.volume <= 0f
        } else {
            isMute = player.volume <= 0f
        }
        return isMute
    }

    override fun isPlaying(): Boolean {
        // True only when the state is READY, playWhenReady is set and nothing suppresses playback; any
        // other combination reports not playing.
        if (player.playbackState == Player.STATE_READY && player.playWhenReady) {
            if (player.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
                return true
            }
        }
        return false
    }

    override fun isPlayingEnd(): Boolean {
        // Compares the raw media3 state returned by getPlaybackState() with HnPlayer.STATE_ENDED,
        // so the check depends on both using the same numbering.
        return getPlaybackState() == HnPlayer.STATE_ENDED
    }

    override fun pause() {
        // Pausing only clears playWhenReady, so the playback state is untouched and play() resumes
        // without preparing again.
        player.playWhenReady = false
    }

    override fun play() {
        // From STATE_IDLE the player is prepared first, so callers need not call prepare()
        // before play() from that state.
        if (player.playbackState == Player.STATE_IDLE) {
            player.prepare()
        }
        player.playWhenReady = true
    }

    override fun prepare() {
        player.prepare()
    }

    /**
     * The listener set is emptied last. Frame runnables already posted to HANDLER still call
     * handleListener, but they find the set empty, so listeners registered so far hear nothing
     * more.
     */
    override fun release() {
        player.setVideoSurface(null)
        // Detaches only while this wrapper still owns the frame callback. A later wrapper around
        // the same player keeps its registration.
        player.clearVideoFrameMetadataListener(this)
        player.release()
        listeners.clear()
    }

    override fun removeListener(listener: HnPlayer.Listener) {
        listeners.remove(listener)
        // Listeners that also implement Player.Listener are removed from the player's own listener
        // set as well; others are only dropped from this wrapper.
        val playerListener: Player.Listener = listener as? Player.Listener ?: return
        player.removeListener(playerListener)
    }

    /**
     * Stays on the current playlist item and moves only the position, given in milliseconds as
     * media3's seekTo expects.
     */
    override fun seekTo(position: Long) {
        (player as BasePlayer).seekTo(player.currentMediaItemIndex, position)
    }

    override fun seekTo(mediaItemIndex: Int, position: Long) {
        (player as BasePlayer).seekTo(mediaItemIndex, position)
    }

    override fun setLooping(loop: Boolean) {
        // REPEAT_MODE_ALL repeats the whole playlist. With one source this loops that item; with
        // several, playback cycles through all of them rather than repeating the current one.
        player.setRepeatMode(if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF)
    }

    /**
     * Replaces the player's whole playlist with one source that ExoLoader resolves from videoUrl;
     * other HnMediaItem fields are not used. Playback still needs prepare() or play() afterwards.
     */
    override fun setMediaSource(source: HnMediaItem) {
        val mediaSource = ExoLoader.getInstance(serviceCoreGlobalContext).getMediaSource(source.videoUrl)
        player.setMediaSources(
            Collections.singletonList(
                mediaSource
            )
        )
    }

    /**
     * The playlist keeps the input order, and an empty list leaves the player with no media.
     */
    override fun setMediaSources(sources: List<HnMediaItem>) {
        val result: MutableList<MediaSource> = ArrayList<MediaSource>()
        for (source in sources) {
            val mediaSource: MediaSource = ExoLoader.getInstance(serviceCoreGlobalContext)
                .getMediaSource(source.videoUrl)
            result.add(mediaSource)
        }
        player.setMediaSources(result)
    }

    /**
     * Unmuting always restores volume 1, not the level used before muting.
     */
    override fun setMute(mute: Boolean) {
        player.setVolume(if (mute) 0f else 1f)
    }

    /**
     * Only the speed comes from the caller. Pitch is copied from the current parameters, so a
     * speed change keeps it: with pitch 1.0 and speed 1.5 the result is PlaybackParameters(1.5,
     * 1.0).
     */
    override fun setPlaybackSpeed(playbackSpeed: Float) {
        val current: PlaybackParameters = player.playbackParameters
        val parameters = PlaybackParameters(playbackSpeed, current.pitch)
        // Equal parameters make this a no-op in the player.
        player.playbackParameters = parameters
    }

    override fun setVideoSurface(surface: Surface?) {
        player.setVideoSurface(surface)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        // A null view clears the output; otherwise the view's holder becomes the output and its
        // size is reported once the holder supplies a valid surface.
        player.setVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        // A null view clears the output; an existing SurfaceTextureListener of the view is
        // replaced, and the surface size comes from the view's current width and height.
        player.setVideoTextureView(textureView)
    }

    override fun setVolume(volume: Float) {
        player.setVolume(volume)
    }

    override fun stop() {
        player.stop()
    }

    /**
     * Each rendered frame posts its own runnable to HANDLER, so these events reach listeners
     * asynchronously, in the order they were posted.
     */
    override fun onVideoFrameAboutToBeRendered(
        presentationTime: Long,
        releaseTime: Long,
        format: Format,
        mediaFormat: MediaFormat?
    ) {
        // The frame callback can arrive off the main thread. Posting to the main looper lets
        // the player be called where it expects it.
        HANDLER.post {
            // past this presentation time the frame callback is detached again
            if (presentationTime > 1000L) {
                player.clearVideoFrameMetadataListener(this)
            }
            // Runs for every posted frame, including the one that detaches the callback, so
            // listeners get one EVENT_FRAME_TOBE_RENDERED per frame until the callback is cleared.
            handleListener(HnPlayer.EVENT_FRAME_TOBE_RENDERED)
        }
    }

    /**
     * Wraps the single event code in a new HnPlayer.Events for each listener and calls the
     * listeners one after another on the calling thread. Player callbacks arrive on the player's
     * application thread, and frame events arrive on the main looper.
     */
    private fun handleListener(eventType: Int) {
        for (listener: HnPlayer.Listener in listeners) {
            listener.onEvents(
                this,
                HnPlayer.Events(eventType)
            )
        }
    }

    /**
     * Adding the same listener twice has no effect because the set keeps one copy. Nothing is
     * registered on the player here, even when the listener is also a Player.Listener.
     */
    override fun addListener(listener: HnPlayer.Listener) {
        listeners.add(listener)
    }

    // forwards player callbacks as HnPlayer event codes
    class PlayerListener(val block: (Int) -> Unit) : Player.Listener {
        /**
         * Only logs the batched event flags joined by commas. The individual callbacks below are
         * what pass events on to block.
         */
        override fun onEvents(player: Player, events: Player.Events) {
            val sb: StringBuilder = StringBuilder()
            for (i in 0..<events.size()) {
                if (i == 0) {
                    sb.append(events.get(i).toString())
                } else {
                    sb.append(",").append(events.get(i))
                }
            }
            VideoLog.d("ExoPlayer onEvents: $sb")
        }

        /**
         * Each callback drops its argument and forwards only an event code, so listeners must read
         * the new value back from the wrapper.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            block(HnPlayer.EVENT_PLAYBACK_STATE_CHANGED)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            block(HnPlayer.EVENT_PLAYING_CHANGED)
        }

        override fun onPlayerError(error: PlaybackException) {
            block(HnPlayer.EVENT_PLAYER_ERROR)
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            block(HnPlayer.EVENT_LOADING_CHANGED)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            block(HnPlayer.EVENT_PLAY_WHEN_READY_CHANGED)
        }

        override fun onTracksChanged(tracks: Tracks) {
            block(HnPlayer.EVENT_TRACKS_CHANGED)
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            block(HnPlayer.EVENT_PLAYBACK_PARAMETERS_CHANGED)
        }

        override fun onRenderedFirstFrame() {
            block(HnPlayer.EVENT_RENDERED_FIRST_FRAME)
        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {
            block(HnPlayer.EVENT_SURFACE_SIZE_CHANGED)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            block(HnPlayer.EVENT_VIDEO_SIZE_CHANGED)
        }
    }

    companion object {
        const val TAG = "ExoPlayerMedia"
        /**
         * Shared by all wrappers, so frame events from every instance run one at a time on the
         * main thread.
         */
        private val HANDLER = Handler(Looper.getMainLooper())
    }
}
