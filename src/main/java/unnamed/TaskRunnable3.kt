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

/** Runs one of several posted tasks; [kind] selects which one and how the stored values are read. */
class TaskRunnable3 : Runnable {
    /**
     * Selects the branch in run(); each constructor fixes which slot holds which value, so slots
     * must be read in the same positions they were written.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val flag: Boolean

    /**
     * Kind 6 falls through to the else branch, the update-status query; fifth stays null, so no
     * update callback is passed on.
     */
    constructor(updateRequest: UpdateRequest, context: Context, appSearchHelper: AppSearchHelper, fragmentActivity: FragmentActivity) {
        this.kind = 6
        this.first = updateRequest
        this.second = context
        this.flag = false
        this.third = appSearchHelper
        // The activity sits in fourth, which the update branch reads as the Context used to start
        // or queue the update.
        this.fourth = fragmentActivity
        this.fifth = null
    }

    /**
     * Kind 0 forwards all stored arguments to the loader in the order its call expects, which
     * differs from the slot order here.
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

    /**
     * Kind 5 fills fourth with a nullable color; null makes run() fall back to a fixed color
     * resource.
     */
    constructor(matchHighLightView: MatchHighLightView, color: Int?, keyword: String, safeText: String, b: Boolean, intactText: String) {
        this.kind = 5
        this.first = matchHighLightView
        this.fourth = color
        this.second = keyword
        this.third = safeText
        this.flag = b
        this.fifth = intactText
    }

    /**
     * The general constructor takes the kind directly, for kinds 1 to 4, which report a load
     * error.
     */
    constructor(o: Any?, o2: Any?, o3: Any?, o4: Any?, ex: IOException?, b: Boolean, n: Int) {
        this.kind = n
        this.first = o
        this.second = o2
        this.third = o3
        this.fourth = o4
        this.fifth = ex
        this.flag = b
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                (this.first as yx0).a(this.second as String?, this.fourth as AdRequestContext?, this.flag, this.third as String?, this.fifth as ByteArray?)
            }
            1 -> {
                // Kinds 1 and 3 carry a pair whose first element is the window index and second
                // the period key.
                val jsonKey = this.first as JsonKey
                val pair = this.second as Pair<*, *>
                val loadEvent = this.third as LoadEventData
                val loadData = this.fourth as LoadDataInfo
                val ex = this.fifth as IOException?
                val listener = (jsonKey.owner as SourceHolderList).eventListener as LoadEventListener
                (listener as Dispatcher2).onLoadError(pair.first as Int, pair.second as PeriodKey, loadEvent, loadData, ex, this.flag)
            }
            2 -> {
                // Kinds 2 and 4 take the window index and period id from the dispatcher itself
                // instead of a pair.
                val dispatcher = this.first as SourceEventDispatcher
                val listener = this.second as PeriodLoadListener
                val loadEvent = this.third as LoadEventData
                val loadData = this.fourth as LoadDataInfo
                val ex = this.fifth as IOException?
                val flag = this.flag
                listener.onLoadError(dispatcher.windowIndex, dispatcher.periodId as PeriodKey, loadEvent, loadData, ex, flag)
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
            4 -> {
                val dispatcher = this.first as SourceEventDispatcher
                val callback = this.second as PeriodLoadCallback
                val bd2 = this.third as LoadEventRecord
                val loadData = this.fourth as LoadDataInfo
                val ex4 = this.fifth as IOException?
                val flag2 = this.flag
                callback.onLoadError(dispatcher.windowIndex, dispatcher.periodId as KeyedValue2, bd2, loadData, ex4, flag2)
            }
            5 -> {
                val matchHighLightView = this.first as MatchHighLightView
                val n = this.fourth as Int?
                val s = this.second as String
                val s2 = this.third as String
                val n2: Int
                // Available width is the parent's inner width minus this view's padding and start
                // and end margins; with no ViewGroup parent the width is 0.
                if (matchHighLightView.parent is ViewGroup) {
                    val viewGroup = matchHighLightView.parent as ViewGroup
                    // For example, a 1080 px parent with 24 px padding per side and a view with 16
                    // px padding per side leaves 1080 − 48 − 32 = 1000 px before margins.
                    val available = viewGroup.width - viewGroup.paddingStart - viewGroup.paddingEnd - matchHighLightView.paddingStart - matchHighLightView.paddingEnd
                    val layoutParams = matchHighLightView.layoutParams
                    val n3 = available - if (layoutParams is ViewGroup.MarginLayoutParams) {
                        ScreenHelper.marginStartOf(layoutParams)
                    } else {
                        0
                    }
                    val layoutParams2 = matchHighLightView.layoutParams
                    n2 = n3 - if (layoutParams2 is ViewGroup.MarginLayoutParams) {
                        ScreenHelper.marginEndOf(layoutParams2)
                    } else {
                        0
                    }
                } else {
                    n2 = 0
                }
                val buildHighlightSpan = if (n != null) {
                    matchHighLightView.buildHighlightSpan(n, s, s2)
                } else {
                    matchHighLightView.buildHighlightSpan(R.color.magic_color_quaternary_dark, s, s2)
                }
                // The highlighted text is cut to the available width with an end ellipsis, then
                // wrapped for text direction according to flag.
                val text = MatchHighLightView.wrapBidi(MatchHighLightView.truncateText(buildHighlightSpan, matchHighLightView.paint, n2, TextUtils.TruncateAt.END), this.flag)
                Objects.toString(text)
                matchHighLightView.setText(text, TextView.BufferType.SPANNABLE)
            }
            else -> {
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
                    // The provider is acquired unstable, so a crash of the provider process
                    // surfaces as an exception here instead of killing this process.
                    val parse = Uri.parse(context.getString(R.string.sys_updater_provider_uri_string))
                    client = context.contentResolver.acquireUnstableContentProviderClient(parse)
                    if (client != null) {
                        val bundle = Bundle()
                        bundle.putString("packageName", context.packageName)
                        bundle.putString("sdkVersion", BuildConfig.versionCode.toString())
                        call = client.call("queryAppUpdateStatus", "", bundle)
                    }
                } catch (t: Throwable) {
                    // Any failure, including a missing provider, is only logged; the request then
                    // goes to the regular update task below.
                    AppLog.sdkLogE("UpdateSDKImpl", "queryAppUpdateStatus error $t")
                } finally {
                    // Runs on every path so the provider client is released even when the call
                    // throws.
                    closeQuietly(client)
                }
                if (call != null) {
                    AppLog.i("UpdateSDKImpl", "queryAppUpdateStatus result=" + call.getInt("resultCode", -1))
                    val boolean1 = call.getBoolean("SDK_INITIATED_UPDATE", false)
                    val int2 = call.getInt("APP_UPDATE_STATUS", -1)
                    val long1 = call.getLong("APP_UPDATE_VERSION", -1L)
                    // For status 2012 the download type from the request is kept; any other status
                    // takes the provider's value, falling back to the request's.
                    if (int2 != 2012) {
                        int1 = call.getInt("APP_UPDATE_DOWNLOAD_TYPE", int1)
                    }
                    val boolean2 = call.getBoolean("supportMobileNet", false)
                    AppLog.i("UpdateSDKImpl", "sdkInitiatedUpdate=" + boolean1 + " state=" + int2 + " updateVersion=" + long1 + " downloadType=" + int1 + " supportMobileNet=" + boolean2)
                    // The running update is resumed only if it was started by the SDK, its status
                    // counts as started, and its version matches the requested target.
                    if (boolean1 && sdkStartedStatus(int2) && long1.toString() == updateRequest.targetVersion) {
                        showUpdateMessage(context, context.getString(R.string.update_message_updating), isForce, appSearchHelper)
                        reportUpdateCode(3014)
                        startUpdate(context2, false, updateRequest, boolean2, appSearchHelper, updateCallback)
                        return
                    }
                } else {
                    AppLog.w("UpdateSDKImpl", "bundle is null")
                }
                // Reached when the query failed, returned nothing, or did not match, so the update
                // is queued as a new task.
                TaskExecutor.execute(UpdateTask(context2, updateRequest, isForce, int1, appSearchHelper, updateCallback))
            }
        }
    }
}
