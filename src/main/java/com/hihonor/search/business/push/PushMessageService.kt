/*
 * Receives push messages from the Honor push SDK, parses each data string into a JSON map and
 * routes it by its fields. Config messages (msgType 1) go to Dispatcher with their taskId and
 * params list. Messages whose extraInfo.type is "NPS" go to NpsPushChannel with the original
 * message. Listed display push types are launched as a PushMessageHandler coroutine. The branches
 * are tried in that order and only the first match runs. Parse and routing errors are caught and
 * logged, and a new token is only checked for emptiness.
 */
package com.hihonor.search.business.push

import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.Types
import kotlinx.coroutines.launch
import unnamed.AppCoroutineScope
import unnamed.Dispatcher
import unnamed.MoshiHolder
import unnamed.NpsPushChannel
import unnamed.PushMessageHandler

class PushMessageService : HonorMessageService() {
    companion object {
        private const val TAG = "PushMessageService"

        /**
         * pushType values accepted by the last routing branch. They are compared with the string
         * form of the JSON value, so a missing pushType becomes "null" and never matches.
         */
        @JvmField
        val supportedPushTypes = arrayOf(
            "msg",
            "bigPicMsg",
            "rightSmallPicMsg",
            "msgWithColorTitle",
            "msgWithSubTitle"
        )
    }
    override fun onMessageReceived(msg: HonorPushDataMsg?) {
        super.onMessageReceived(msg)
        val data = msg?.data
        if (data != null) {
            LogUtils.i(TAG, "onMessageReceived=%s", data)
            runCatching {
                // orEmpty turns a null parse result into an empty map, so every lookup below
                // yields null instead of throwing.
                val jo = MoshiHolder.fromJson<Map<String, Any?>>(
                    data,
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        Any::class.java
                    )
                ).orEmpty()

                // Any?.toString() gives "null" for a missing key, and "null" matches none of the
                // branch strings.
                val msgType = jo["msgType"].toString()
                // The raw value is compared with "NPS" by equality, so only a string value
                // matches.
                val npsType =
                    (jo["extraInfo"] as? Map<*, *>)?.let { it["type"] }
                val msgPushType = jo["pushType"].toString()
                LogUtils.i(TAG, "msgType=$msgType, npsType=$npsType, msgPushType=$msgPushType")
                // "1.0" is accepted because Moshi parses JSON numbers in an untyped map as Double,
                // so a numeric 1 prints as "1.0". A string "1" prints as "1".
                if (msgType == "1" || msgType == "1.0") {
                    // params must be a JSON array. A missing key or any other shape is logged and
                    // dropped.
                    val params = jo["params"] as? List<*>
                    if (params == null) {
                        LogUtils.i(TAG, "empty config data")
                    } else {
                        // taskId may be null. A numeric id arrives as text such as "12.0".
                        Dispatcher.dispatch(jo["taskId"]?.toString(), params)
                    }
                } else if (npsType == "NPS") {
                    NpsPushChannel.handleNpsMessage(msg)
                } else if (msgPushType in supportedPushTypes) {
                    // The coroutine runs after this call returns, so exceptions thrown inside it
                    // are not caught by the runCatching here.
                    AppCoroutineScope.launch(block = PushMessageHandler(data))
                }
            }.onFailure {
                LogUtils.e(TAG, "handle message", it)
            }
        } else {
            LogUtils.i(TAG, "onMessageReceived empty data")
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        // An empty or null token is only logged. Nothing is stored or sent here.
        if (token.isNullOrEmpty()) {
            LogUtils.e(TAG, "onNewToken failed, is empty!")
        }
    }
}
