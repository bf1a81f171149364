package unnamed

import android.net.Uri
import com.hihonor.feed.route.DpDataParams

/**
 * The feed detail jump that HiFeedClientHelper builds from a "honorsearch://.../router/huoshan"
 * deeplink: the channel, ext info and info id it has read and checked, the rest read from the same
 * link under the names the detail intent carries them by (infoClass, channelSource, isMixVideo).
 * Used by its caller and HiFeedClient.createJumpIntent.
 */
class FeedJumpRequest(
    private val channel: String,
    private val extInfo: String,
    uri: Uri,
    private val honorInfoId: String,
) : DpDataParams {
    private val infoClass: String = query(uri, "infoClass").orEmpty()
    private val channelSource: Int = query(uri, "channelSource")?.toIntOrNull() ?: 0
    private val isMixVideo: Int = query(uri, "isMixVideo")?.toIntOrNull() ?: 0

    override fun channel(): String = channel
    override fun channelSource(): Int = channelSource
    override fun extInfo(): String = extInfo
    override fun honorInfoId(): String = honorInfoId
    override fun infoClass(): String = infoClass
    override fun isMixVideo(): Int = isMixVideo

    private companion object {
        /** An unreadable parameter counts as missing, as in the caller. */
        fun query(uri: Uri, name: String): String? = runCatching { uri.getQueryParameter(name) }.getOrNull()
    }
}
