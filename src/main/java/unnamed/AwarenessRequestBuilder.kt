package unnamed

import android.content.Context
import android.os.Bundle
import com.hihonor.awareness.client.serviceInterface.AwarenessRequest
import com.hihonor.awareness.client.serviceInterface.AwarenessSnapshot

/**
 * Builder of the requests the awareness client ([AwarenessClient]) dispatches to the device's awareness service,
 * a part of that device SDK that the tree's copy of it lacks; used by its callers (FeedPredicate: a fence
 * request with its type and extras; SearchCallbackHub: a snapshot query). The awareness service is a device
 * service and is not rebuilt. A request carries the type and extras its caller sets and the caller's package.
 * The type under which the service takes a snapshot query, and the extras keys of the snapshot and its reply
 * callback, are the SDK's own and no file of the tree gives them: none is made up, so a snapshot request goes out
 * without a type and no reply comes back to [snapshotCallback].
 *
 * [kind] is the number the decompiled callers pass to the shrunk class this builder stood in (20); it selects
 * nothing here.
 */
class AwarenessRequestBuilder(val kind: Int = 20) {
    var requestType: String? = null
    val extras: Bundle = Bundle()
    var snapshot: AwarenessSnapshot? = null
    var snapshotCallback: SnapshotCallback? = null

    fun buildAwarenessRequest(context: Context): AwarenessRequest {
        val request = AwarenessRequest()
        request.key = requestType
        request.parameters = extras
        request.packageName = context.packageName
        return request
    }

    companion object {
        @JvmStatic
        fun forSnapshot(snapshot: AwarenessSnapshot, callback: SnapshotCallback): AwarenessRequestBuilder {
            val builder = AwarenessRequestBuilder()
            builder.snapshot = snapshot
            builder.snapshotCallback = callback
            return builder
        }
    }
}
