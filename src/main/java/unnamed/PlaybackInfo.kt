package unnamed

import java.util.LinkedList

/**
 * What the answer page's text-to-speech had left to play when its view went away: the sentences
 * still queued, the audio being played and the next one, and the byte offset reached; the page
 * hands it back to the speaker when the view is rebuilt. Empty when nothing was playing.
 */
class PlaybackInfo(
    val textQueue: LinkedList<String> = LinkedList(),
    val currentAudioData: ByteArray? = null,
    val nextAudioData: ByteArray? = null,
    val currentByteOffset: Int = 0,
)
