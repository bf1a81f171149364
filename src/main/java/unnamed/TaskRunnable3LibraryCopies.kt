// TaskRunnable3LibraryCopies.kt: kinds of TaskRunnable3 (same package), unchanged, kept out
// of the build (build-excludes.txt). No file creates TaskRunnable3 with kind 0, 1, 3 or 6: kind 0 is
// the ad SDK's request call (ads_mobile_sdk.yx0), kinds 1 and 3 ExoPlayer's load-error dispatch on
// its internal source lists, kind 6 (the else branch) the app-updater SDK's update-status query.
// Kinds 2 and 4 (ExoPlayer's load-error dispatch on its media-source event dispatcher) stay in TaskRunnable3,
// since the built decompiled copy MediaEventDispatcher creates them.
package unnamed

import ads_mobile_sdk.yx0
import android.content.ContentProviderClient
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.dorbebex.updater.upsdk.BuildConfig
import java.io.IOException
import java.util.Objects

/**
 * A Runnable whose run picks an action by kind and reads that action's arguments from the
 * positional fields first to fifth and flag. What each slot holds depends on kind.
 */
class TaskRunnable3LibraryCopies : Runnable {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val flag: Boolean

    /**
     * Builds kind 6 with flag false and fifth null, so the else branch in run sees isForce false
     * and a null update callback. The activity stored in fourth is later read as a Context.
     */
    constructor(updateRequest: UpdateRequest, context: Context, appSearchHelper: AppSearchHelper, fragmentActivity: FragmentActivity) {
        this.kind = 6
        this.first = updateRequest
        this.second = context
        this.flag = false
        this.third = appSearchHelper
        this.fourth = fragmentActivity
        this.fifth = null
    }

    /**
     * Builds kind 0. run reads second, fourth, flag, third and then fifth, which is why s3 goes
     * into third and adContext into fourth, out of argument order.
     */
    constructor(loader: yx0, s2: String?, adContext: AdRequestContext?, b: Boolean, s3: String?, bArray: ByteArray?) {
        this.kind = 0
        this.first = loader
        this.second = s2
        this.fourth = adContext
        this.flag = b
        this.third = s3
        this.fifth = bArray
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                (this.first as yx0).a(this.second as String?, this.fourth as AdRequestContext?, this.flag, this.third as String?, this.fifth as ByteArray?)
            }
            // Kinds 1 and 3 unpack a Pair from second, passing its first part as an Int index and
            // its second as the key, with the exception and flag last.
            1 -> {
                val jsonKey = this.first as JsonKey
                val pair = this.second as Pair<*, *>
                val loadEvent = this.third as LoadEventData
                val loadData = this.fourth as LoadDataInfo
                val ex = this.fifth as IOException?
                val listener = (jsonKey.owner as SourceHolderList).eventListener as LoadEventListener
                (listener as Dispatcher2).onLoadError(pair.first as Int, pair.second as PeriodKey, loadEvent, loadData, ex, this.flag)
            }
            3 -> {
                val animationListener = this.first as AnimationListener
                val pair2 = this.second as Pair<*, *>
                val bd = this.third as LoadEventRecord
                val loadData = this.fourth as LoadDataInfo
                val ex3 = this.fifth as IOException?
                val callback = (animationListener.owner as SourceHolderList).eventListener as LoadEventCallback
                (callback as LoadEventDispatcher).onLoadError(pair2.first as Int, pair2.second as KeyedValue2, bd, loadData, ex3, this.flag)
            }
            else -> {
                // Handles every kind other than 0, 1 and 3. When the provider reports a matching
                // update started by the SDK, the update is resumed and run returns early. Any
                // other outcome, such as no client, a thrown error, a null bundle or a mismatch,
                // falls through to scheduling UpdateTask.
                val updateRequest = this.first as UpdateRequest
                val context = this.second as Context
                val isForce = this.flag
                val appSearchHelper = this.third as AppSearchHelper?
                val context2 = this.fourth as Context
                val updateCallback = this.fifth as UpdateCallback?
                var int1 = updateRequest.downloadType
                var call: Bundle? = null
                var client: ContentProviderClient? = null
                try {
                    val parse = Uri.parse(context.getString(R.string.sys_updater_provider_uri_string))
                    // This returns null when no provider matches the URI, and call then stays
                    // null.
                    client = context.contentResolver.acquireUnstableContentProviderClient(parse)
                    if (client != null) {
                        val bundle = Bundle()
                        bundle.putString("packageName", context.packageName)
                        bundle.putString("sdkVersion", BuildConfig.versionCode.toString())
                        call = client.call("queryAppUpdateStatus", "", bundle)
                    }
                } catch (t: Throwable) {
                    // Catching Throwable means any failure while querying leaves call null, so the
                    // code goes on to the "bundle is null" path.
                    AppLog.sdkLogE("UpdateSDKImpl", "queryAppUpdateStatus error $t")
                } finally {
                    // This runs on every path, including when client is null.
                    closeQuietly(client)
                }
                if (call != null) {
                    AppLog.i("UpdateSDKImpl", "queryAppUpdateStatus result=" + call.getInt("resultCode", -1))
                    val boolean1 = call.getBoolean("SDK_INITIATED_UPDATE", false)
                    val int2 = call.getInt("APP_UPDATE_STATUS", -1)
                    val long1 = call.getLong("APP_UPDATE_VERSION", -1L)
                    if (int2 != 2012) {
                        int1 = call.getInt("APP_UPDATE_DOWNLOAD_TYPE", int1)
                    }
                    val boolean2 = call.getBoolean("supportMobileNet", false)
                    AppLog.i("UpdateSDKImpl", "sdkInitiatedUpdate=" + boolean1 + " state=" + int2 + " updateVersion=" + long1 + " downloadType=" + int1 + " supportMobileNet=" + boolean2)
                    // All three conditions must hold. The version is compared as its decimal
                    // string: APP_UPDATE_VERSION 120 matches a targetVersion of "120", and a
                    // missing key gives "-1".
                    if (boolean1 && sdkStartedStatus(int2) && long1.toString() == updateRequest.targetVersion) {
                        showUpdateMessage(context, context.getString(R.string.update_message_updating), isForce, appSearchHelper)
                        reportUpdateCode(3014)
                        startUpdate(context2, false, updateRequest, boolean2, appSearchHelper, updateCallback)
                        return
                    }
                } else {
                    AppLog.w("UpdateSDKImpl", "bundle is null")
                }
                // Reached on every path that did not return early. It carries the download type,
                // which the provider may have updated.
                TaskExecutor.execute(UpdateTask(context2, updateRequest, isForce, int1, appSearchHelper, updateCallback))
            }
        }
    }
}
