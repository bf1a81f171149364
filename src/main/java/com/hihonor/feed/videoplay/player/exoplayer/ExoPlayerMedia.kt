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
import androidx.media3.common.util.Assertions
import androidx.media3.common.BasePlayer
import androidx.media3.common.text.CueGroup
import unnamed.ExoPlayerInstance
import unnamed.ImmutableArrayList
import unnamed.Logger
import androidx.media3.exoplayer.source.MediaSource
import unnamed.PlaybackError
import unnamed.PlaybackException
import unnamed.PlaybackParameters
import unnamed.PlayerApi
import unnamed.PlayerEventsWrapper
import unnamed.PlayerHost
import unnamed.PlayerListener2
import androidx.media3.exoplayer.PlayerMessage
import unnamed.PlayerState
import unnamed.SurSize
import unnamed.TracksInfo
import androidx.media3.common.VideoSize
import unnamed.onFrameRenderedCallback

class ExoPlayerMedia(player: ExoPlayerInstance) : HnPlayer, onFrameRenderedCallback {
    private val player: ExoPlayerInstance
    /**
     * Duplicate adds are ignored. Iteration in handleListener runs over a snapshot, so a listener
     * may add or remove listeners while being notified.
     */
    private val listeners: CopyOnWriteArraySet<HnPlayer.Listener>

    init {
        listeners = CopyOnWriteArraySet()
        this.player = player

        // 创建一个 PlayerListener 实例并将其添加到 player.listenerSet 中
        val playerListener: PlayerListener = PlayerListener({ i -> this.handleListener(i) })
        val host: PlayerHost = this.player as PlayerHost
        host.listenerSet.add(playerListener)

        // Registers this wrapper as the video renderer's frame callback. It sets surfaceOwner and
        // sends a message of type 7 with this as payload. release() and the frame callback later
        // send the same type with a null payload to detach it.
        host.verifyApplicationThread()
        host.surfaceOwner = this
        val message: PlayerMessage =
            host.createMessage(host.videoRendererIndex)
        // The message is checked as unsent before each setter, because a message that has already
        // been sent must not be altered.
        Assertions.checkState(!message.isSent)
        message.messageType = 7
        Assertions.checkState(!message.isSent)
        message.payload = this
        message.send()
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        val holder: SurfaceHolder? = surfaceView?.holder
        host.verifyApplicationThread()
        // Clears only when this view's holder is the one attached. A null or different view leaves
        // the current output alone.
        if (holder != null && holder === host.surfaceHolder) {
            host.clearVideoSurface()
        }
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        // Clears only when this exact view is attached; any other view is ignored.
        if (textureView != null && textureView === host.textureView) {
            host.clearVideoSurface()
        }
    }

    override fun getBufferedPosition(): Long {
        return (player as PlayerHost).bufferedPosition
    }

    override fun getCurrentMediaItem(): HnMediaItem {
        val mediaItem: MediaItem? =
            (player as BasePlayer).getCurrentMediaItem()
        val uri: Uri? = mediaItem?.localConfiguration?.uri
        val item: MediaItem? =
            (player as BasePlayer).getCurrentMediaItem()
        val mediaId: String? = item?.mediaId
        // A missing item, URI or media ID yields empty strings rather than nulls.
        return HnMediaItem.Builder().setVideoUrl(uri?.toString() ?: "")
            .setMediaId(mediaId ?: "").build()
    }

    override fun getCurrentPosition(): Long {
        return (player as PlayerHost).currentPosition
    }

    override fun getDuration(): Long {
        return (player as PlayerHost).duration
    }

    override fun getPlayWhenReady(): Boolean {
        return (player as PlayerHost).playWhenReady
    }

    override fun getPlaybackSpeed(): Float {
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        return host.playbackInfo.playbackParameters.speed
    }

    override fun getPlaybackState(): Int {
        return (player as PlayerHost).playbackState
    }

    /**
     * Returns null when the player holds no error. Codes missing from the table are labelled
     * "custom error code" from 1000000 upward and "invalid error code" below that. The first
     * HnPlayerError argument is always 0.
     */
    override fun getPlayerError(): HnPlayerError? {
        var hnPlayerError: HnPlayerError? = null
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        val error: PlaybackError? = host.playbackInfo.playbackError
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
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        val surSize: SurSize = host.surfaceSize
        return HnSize(surSize.width, surSize.height)
    }

    /**
     * Always 0 for this wrapper.
     */
    override fun getVideoEngineType(): Int {
        return 0
    }

    override fun getVideoSize(): HnSize {
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        val videoSize: VideoSize = host.videoSize
        return HnSize(
            videoSize.width, videoSize.height,
            videoSize.unappliedRotationDegrees
        )
    }

    override fun getVolume(): Float {
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        return host.volume
    }

    override fun isCommandAvailable(commend: Int): Boolean {
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        // commend indexes the flags array directly.
        return host.availableCommands.flags.array.get(commend)
    }

    override fun isCurrentMediaItemLive(): Boolean {
        // Returns false without asking the player when command 16 is unavailable.
        if (isCommandAvailable(16)
        ) {
            return (player as BasePlayer).isCurrentMediaItemLive
        }
        return false
    }

    override fun isMute(): Boolean {
        val isMute: Boolean
        val host: PlayerHost = player as PlayerHost
        // With command 23 available the stream volume manager decides. Otherwise any volume at or
        // below zero counts as muted.
        if (isCommandAvailable(23)) {
            host.verifyApplicationThread()
            isMute = host.streamVolumeManager.muted
        } else {
            host.verifyApplicationThread()
            isMute = host.volume <= 0f
        }
        return isMute
    }

    override fun isPlaying(): Boolean {
        val host: PlayerHost = player as PlayerHost
        // True only when the state is 3, playWhenReady is set and the suppression reason is 0; any
        // other combination reports not playing.
        if (host.playbackState == 3 && host.playWhenReady) {
            host.verifyApplicationThread()
            if (host.playbackInfo.playbackSuppressionReason == 0) {
                return true
            }
        }
        return false
    }

    override fun isPlayingEnd(): Boolean {
        return getPlaybackState() == 4
    }

    override fun pause() {
        (player as PlayerHost).playWhenReady = false
    }

    override fun play() {
        // From playback state 1 the player is prepared first, so callers need not call prepare()
        // before play() from that state.
        if ((player as PlayerHost).playbackState == 1) {
            (player as PlayerHost).prepare()
        }
        (player as PlayerHost).playWhenReady = true
    }

    override fun prepare() {
        (player as PlayerHost).prepare()
    }

    override fun release() {
        (player as PlayerHost).setVideoSurface(null)
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        // Detaches only while this wrapper still owns the surface callback. A later wrapper around
        // the same player keeps its registration.
        if (host.surfaceOwner === this) {
            val message: PlayerMessage = host.createMessage(host.videoRendererIndex)
            Assertions.checkState(!message.isSent)
            message.messageType = 7
            Assertions.checkState(!message.isSent)
            message.payload = null
            message.send()
        }
        (player as PlayerHost).release()
        // Cleared last; after this handleListener notifies nobody.
        listeners.clear()
    }

    override fun removeListener(listener: HnPlayer.Listener) {
        listeners.remove(listener)
        // Listeners that also implement PlayerListener2 are removed from the player's own listener
        // set as well; others are only dropped from this wrapper.
        val playerListener: PlayerListener2 = listener as? PlayerListener2 ?: return
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        host.listenerSet.remove(playerListener)
    }

    override fun seekTo(position: Long) {
        (player as BasePlayer).seekTo((player as PlayerHost).currentMediaItemIndex, position)
    }

    override fun seekTo(mediaItemIndex: Int, position: Long) {
        (player as BasePlayer).seekTo(mediaItemIndex, position)
    }

    override fun setLooping(loop: Boolean) {
        (player as PlayerHost).setRepeatMode(if (loop) 2 else 0)
    }

    override fun setMediaSource(source: HnMediaItem) {
        // Replaces the whole playlist with this single source.
        val mediaSource = ExoLoader.getInstance(serviceCoreGlobalContext).getMediaSource(source.videoUrl)
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        host.setMediaSources(
            Collections.singletonList(
                mediaSource
            )
        )
    }

    /**
     * Order is preserved, and an empty list yields an empty playlist.
     */
    override fun setMediaSources(sources: MutableList<HnMediaItem>) {
        val result: MutableList<MediaSource> = ArrayList<MediaSource>()
        for (source in sources) {
            val mediaSource: MediaSource = ExoLoader.getInstance(serviceCoreGlobalContext)
                .getMediaSource(source.videoUrl)
            result.add(mediaSource)
        }
        (player as PlayerHost).setMediaSources(result)
    }

    override fun setMute(mute: Boolean) {
        (player as PlayerHost).setVolume(if (mute) 0f else 1f)
    }

    override fun setPlaybackSpeed(playbackSpeed: Float) {
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        val current: PlaybackParameters = host.playbackInfo.playbackParameters
        // Only the speed changes; the current pitch is carried over.
        val parameters = PlaybackParameters(playbackSpeed, current.pitch)
        host.verifyApplicationThread()
        // Equal parameters make this a no-op. Otherwise pendingOperationAcks is raised once for
        // the single message posted to the internal handler, before updatePlaybackInfo publishes
        // the new state.
        if (host.playbackInfo.playbackParameters != parameters) {
            val newState: PlayerState = host.playbackInfo.copyWithPlaybackParameters(parameters)
            host.pendingOperationAcks++
            host.internalPlayer.handler.obtainMessage(4, parameters).sendToTarget()
            host.updatePlaybackInfo(newState, 0, 1, false, false, 5, -9223372036854775807L, -1)
        }
    }

    override fun setVideoSurface(surface: Surface?) {
        (player as PlayerHost).setVideoSurface(surface)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        val holder: SurfaceHolder? = surfaceView?.holder
        host.verifyApplicationThread()
        if (holder == null) {
            host.clearVideoSurface()
        } else {
            // Old holder or texture callbacks are removed first, so the previous view stops
            // reporting to componentListener.
            host.removeSurfaceCallbacks()
            host.surfaceHolderSurfaceIsVideoOutput = true
            host.surfaceHolder = holder
            holder.addCallback(host.componentListener)
            val surface: Surface? = holder.surface
            // With no valid surface yet, output is null and size 0x0 is reported until the holder
            // callback supplies one.
            if (surface != null && surface.isValid) {
                host.setVideoOutputInternal(surface)
                val surfaceFrame: Rect = holder.surfaceFrame
                host.maybeNotifySurfaceSizeChanged(surfaceFrame.width(), surfaceFrame.height())
            } else {
                host.setVideoOutputInternal(null)
                host.maybeNotifySurfaceSizeChanged(0, 0)
            }
        }
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        if (textureView == null) {
            host.clearVideoSurface()
        } else {
            host.removeSurfaceCallbacks()
            host.textureView = textureView
            // An existing listener is overwritten, not chained; only a warning is logged.
            if (textureView.surfaceTextureListener != null) {
                Logger.w("ExoPlayerImpl", "Replacing existing SurfaceTextureListener.")
            }
            textureView.surfaceTextureListener = host.componentListener
            val surfaceTexture: SurfaceTexture? =
                if (textureView.isAvailable) textureView.surfaceTexture else null
            if (surfaceTexture == null) {
                host.setVideoOutputInternal(null)
                host.maybeNotifySurfaceSizeChanged(0, 0)
            } else {
                // The new Surface is stored as ownedSurface, and its size comes from the view's
                // current width and height.
                val surface = Surface(surfaceTexture)
                host.setVideoOutputInternal(surface)
                host.ownedSurface = surface
                host.maybeNotifySurfaceSizeChanged(textureView.width, textureView.height)
            }
        }
    }

    override fun setVolume(volume: Float) {
        (player as PlayerHost).setVolume(volume)
    }

    override fun stop() {
        val host: PlayerHost = player as PlayerHost
        host.verifyApplicationThread()
        host.verifyApplicationThread()
        // Audio focus is updated before playback is stopped.
        host.audioFocusManager.updateAudioFocus(1, host.playWhenReady)
        host.stopInternal(null)
        CueGroup(ImmutableArrayList.EMPTY, host.playbackInfo.positionUs)
    }

    override fun onVideoFrameAboutToBeRendered(
        presentationTime: Long,
        releaseTime: Long,
        format: Format,
        mediaFormat: MediaFormat?
    ) {
        // The frame callback can arrive off the main thread. Posting to the main looper lets
        // verifyApplicationThread and createMessage run where the player expects them.
        HANDLER.post {
            // past this presentation time the frame callback is detached again
            if (presentationTime > 1000L) {
                val host: PlayerHost = player as PlayerHost
                host.verifyApplicationThread()
                if (host.surfaceOwner === this) {
                    val message: PlayerMessage = host.createMessage(host.videoRendererIndex)
                    Assertions.checkState(!message.isSent)
                    message.messageType = 7
                    Assertions.checkState(!message.isSent)
                    message.payload = null
                    message.send()
                }
            }
            // Event 200 is dispatched for every rendered frame, including frames before the detach
            // threshold, so listeners get per-frame traffic until then.
            handleListener(200)
        }
    }

    private fun handleListener(eventType: Int) {
        for (listener: HnPlayer.Listener in listeners) {
            listener.onEvents(
                this,
                HnPlayer.Events(eventType)
            )
        }
    }

    override fun addListener(listener: HnPlayer.Listener) {
        listeners.add(listener)
    }

    // forwards player callbacks as HnPlayer event codes
    class PlayerListener(val block: (Int) -> Unit) : PlayerListener2 {
        /**
         * Only logs the event keys, comma-joined, e.g. "4,7"; nothing is forwarded from here.
         */
        override fun onEvents(player: PlayerApi, events: PlayerEventsWrapper) {
            val sb: StringBuilder = StringBuilder()
            for (i in 0..<events.events.array.size()) {
                if (i == 0) {
                    sb.append(events.events.keyAt(i).toString())
                } else {
                    sb.append(",").append(events.events.keyAt(i))
                }
            }
            VideoLog.d("ExoPlayer onEvents: $sb")
        }

        /**
         * Each callback forwards a fixed event code and drops its arguments, so listeners must
         * read current values back from the player.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            block(4)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            block(7)
        }

        override fun onPlayerError(error: PlaybackException) {
            block(10)
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            block(3)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            block(5)
        }

        override fun onTracksChanged(tracks: TracksInfo) {
            block(2)
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            block(12)
        }

        override fun onRenderedFirstFrame() {
            block(26)
        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {
            block(24)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            block(25)
        }
    }

    companion object {
        const val TAG = "ExoPlayerMedia"
        /**
         * Shared by all instances; bound to the main looper.
         */
        private val HANDLER = Handler(Looper.getMainLooper())
    }
}
