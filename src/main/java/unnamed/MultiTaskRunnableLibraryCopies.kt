// MultiTaskRunnableLibraryCopies.kt: kinds of MultiTaskRunnable (same package), unchanged, kept
// out of the build (build-excludes.txt). The tree creates kinds 1 (TopCardViewHolder2), 4 (TabStrategy),
// 5 (RecommendAppStrategy), 6 (TopAppCardStrategy), 12 (SafeWebViewClient), 14 (AuthByPki),
// 16 (UpdateAndMonitorTask) and 19 (ImageLoader2); kind 10 stays too. No file creates kinds 0, 2 (and its
// two-argument constructor), 3, 7, 8, 9, 11, 13, 17 (the app-market update check), 18, 20, 21 or the
// default toast; their owners (ResultTagNormalAppPresenter, YoyoCardBinding, Tracker2, UpdateSdkImpl ...)
// start them nowhere in the tree.
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import android.animation.ValueAnimator
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PermissionShowActivity
import com.hihonor.search.feature.resultpage.domain.model.ResultModel
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.RecommendAppStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.TopAppCardStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.YOYOAgentCardStrategy
import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.BroadcastUtils
import com.hihonor.voiceaccess.auth.pki.AuthByPki
import com.dorbebex.updater.upsdk.BuildConfig

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Runs one of several unrelated jobs chosen by taskId. target and payload are untyped, and each
 * branch casts them to the types it needs, so a caller must pair a taskId with matching target and
 * payload types or run() throws ClassCastException. Any taskId without its own branch falls to the
 * else branch, which treats target as a Context and payload as toast text.
 */
class MultiTaskRunnableLibraryCopies(
    val taskId: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    /**
     * Fixes taskId to 2, with the session key as payload and the animator as target, the types
     * branch 2 casts to.
     */
    constructor(payload: String, target: HomeGestureAnimator) : this(2, target, payload)

    override fun run() {
        when (taskId) {
            // Splits the row width between the app name and the system-app tag, then applies
            // keyword highlighting.
            0 -> {
                val p = target as ResultTagNormalAppPresenter
                val keyword = payload as String
                val viewBinding = p.binding as AppTagItemBinding
                val labelW = viewBinding.appTextLayout.width
                // A zero width leaves nothing to split, so the system-app tag is hidden and no
                // text is measured.
                if (labelW == 0) {
                    viewBinding.systemAppLabel.visibility = View.GONE
                } else {
                    // The Paint is set to the body2 size and medium font family so that
                    // measureText below matches the name label's text style.
                    val paint = Paint()
                    val ctx = p.activity
                    paint.textSize = ctx.resources.getDimension(R.dimen.magic_text_size_body2)
                    paint.typeface =
                        Typeface.create(
                            ctx.resources.getString(R.string.magic_text_font_family_medium),
                            Typeface.NORMAL,
                        )
                    // Measures the keyword followed by a period in that style. The paint is then
                    // switched to the 10 sp size to measure the tag text.
                    val appNameW = paint.measureText("$keyword.").toInt()
                    paint.textSize = ctx.resources.getDimension(R.dimen.ui_10_sp)
                    val systemAppW = paint.measureText(ctx.resources.getString(R.string.system_app)).toInt()
                    // Integer division reserves a third of the row. For example, labelW 300 gives
                    // maxAppTextW 100, so a name can keep its own width up to 200.
                    val maxAppTextW = labelW / 3
                    val appNameLabel = viewBinding.appName
                    when {
                        // The second test implies the first, because maxAppTextW is never negative
                        // when the width is not. With labelW 300, appNameW 150 takes this branch
                        // and keeps 150, unless the tag text is wider than 300, in which case the
                        // label is capped at 100. appNameW 250 goes to the else branch and gets
                        // 200.
                        appNameW <= labelW && appNameW <= labelW - maxAppTextW -> {
                            if (systemAppW > labelW) {
                                ViewUtils.intactSpannable(maxAppTextW, appNameLabel)
                            } else {
                                ViewUtils.intactSpannable(appNameW, appNameLabel)
                            }
                        }
                        else -> {
                            // Names that do not fit in two thirds of the row are clipped to
                            // exactly that width.
                            ViewUtils.intactSpannable(labelW - maxAppTextW, appNameLabel)
                        }
                    }
                    // Highlighting runs only when the presenter holds a highlight keyword. Without
                    // one, the label keeps its plain text.
                    p.highlightKeyword?.let { hl ->
                        viewBinding.appName.setKeyword(hl, keyword)
                    }
                }
            }
            // The gesture starts only when the key differs from GestureDispatcher.lastEndSession,
            // so a runnable whose key names the session that just ended does nothing.
            2 -> {
                val key = payload as String
                val editor = target as HomeGestureAnimator
                if (GestureDispatcher.lastEndSession != key) {
                    editor.onGestureStart()
                }
            }
            // Announces the permission title for accessibility through the content view, reading
            // the string from the activity's resources.
            3 -> {
                val contentV = target as View
                val act = payload as PermissionShowActivity
                contentV.announceForAccessibility(act.getString(R.string.preset_permission_title))
            }
            // Scrolls the card list back to its first item, but only while the strategy's fragment
            // is alive, so the views of a dead fragment are left untouched.
            7 -> {
                val strategy = target as YOYOAgentCardStrategy
                val holder = payload as BindingViewHolder2<*>
                if (FragmentStateUtils.isFragmentAlive(strategy.fragment)) {
                    val b = holder.binding as YoyoCardBinding
                    b.recyclerView.scrollToPosition(0)
                }
            }
            // Marks the show-up info as shown with animation, then starts the magic button's
            // shimmer when that info exists and its animated flag is false.
            8 -> {
                val holder = target as LocalAiViewHolder
                val contentRoot = payload as GeneralTabLocalAisoBinding
                // showUpAnimated is set before q is read back. The check below uses animated, a
                // different field, so setting this flag does not stop the shimmer.
                holder.viewModel.tracker.showUpInfo.dagInfo.value?.showUpAnimated = true
                val q = holder.viewModel.tracker.showUpInfo.dagInfo.value
                if (q != null && !q.animated) {
                    // The same callback object is passed as both callback arguments of the
                    // animator listener.
                    val onShimmerEvent = ViewHolderCallback(holder, 4)
                    val magicBtn = contentRoot.btnMagicAction
                    magicBtn.let { btn ->
                        btn.contentBounds?.let { bounds ->
                            val width = bounds.width()
                            // start the shimmer only once and reuse its animator
                            if (!btn.isShimmering) {
                                // isShimmering is set before the start, so a later run while it is
                                // set skips starting again. The animator is built once and kept on
                                // the button for reuse.
                                btn.isShimmering = true
                                if (btn.shimmerAnimator == null) {
                                    // The value animates from 0 to the content width over 2000 ms
                                    // with linear timing. With a width of 120, update values sweep
                                    // from 0 to 120.
                                    val animator = ValueAnimator.ofFloat(0.0f, width.toFloat())
                                    animator.duration = 2000L
                                    animator.repeatMode = ValueAnimator.REVERSE
                                    animator.interpolator = LinearInterpolator()
                                    // The update listener pushes each animated value to the
                                    // button.
                                    animator.addUpdateListener(ViewUpdateListener(btn, 10))
                                    animator.addListener(ShimmerAnimatorListener(btn, onShimmerEvent, onShimmerEvent))
                                    btn.shimmerAnimator = animator
                                }
                                btn.shimmerAnimator?.start()
                            }
                        }
                    }
                }
                // exposureHelper is nullable. onScroll runs whether or not the shimmer started.
                val ef = holder.exposureHelper
                ef?.onScroll()
            }
            // Replaces the live container with a snapshot image. If toBitmap throws, runCatching
            // yields null and the failure is recorded in the shared BooleanRef held by whoever
            // created this runnable.
            9 -> {
                val cancel = target as Ref.BooleanRef
                val contentRoot = payload as GeneralTabLocalAisoBinding
                val b: Bitmap? =
                    runCatching {
                        // ARGB_4444 stores each pixel in 2 bytes, half the memory of ARGB_8888.
                        contentRoot.llContainer.toBitmap(Bitmap.Config.ARGB_4444)
                    }.getOrNull()
                if (b == null) {
                    cancel.element = true
                } else {
                    // The image is shown and the container becomes INVISIBLE rather than GONE, so
                    // the container keeps its layout space while the snapshot covers it.
                    contentRoot.ivContent.run {
                        visibility = View.VISIBLE
                        contentRoot.llContainer.visibility = View.INVISIBLE
                        setImageBitmap(b)
                    }
                }
            }
            // Reporting needs two gates, checked in order. canReport, when set, must return true,
            // and a null canReport counts as allowed. A network must also be available. Only then
            // do all four trackers report, in the order shown.
            11 -> {
                val tk = target as Tracker2
                val cause = payload as String
                val allow = tk.canReport?.invoke() ?: true
                if (!allow) {
                    LogUtils.w("TrackMgr", "report can't do")
                } else if (!NetworkStateManager.isNetworkAvailable(false)) {
                    LogUtils.w("TrackMgr", "report No network")
                } else {
                    LogUtils.i("TrackMgr", "report from: $cause")
                    tk.trackerBase.report()
                    tk.distinctClickExtraTracker.report()
                    tk.resultItemTracker.report()
                    tk.showUpTracker.report()
                }
            }
            // Sends the target intent through BroadcastUtils.sendBroadcastWithPermission, with the
            // payload string as its second argument.
            13 -> {
                val pkg = payload as String
                val broadcast = target as Intent
                BroadcastUtils.sendBroadcastWithPermission(broadcast, pkg)
            }
            // Update check, in this order: the app market must be installed (otherwise the
            // callback gets state 10) and a network must be present (otherwise state 4). Next, if
            // the market declares update_sdk of at least 1, its content provider is asked first.
            // When that gives no final answer, the server is queried and the version codes are
            // compared. ucb is nullable, so every result is skipped when no callback is given.
            17 -> {
                val answer = target as Context
                val ucb = payload as UpdateCallback?
                val appContext = answer.applicationContext
                val checkMarket = ContextApi.isAppMarketInstalled(appContext)
                if (!checkMarket) {
                    AppLog.w("UpdateSDKImpl", "app market is not installed")
                    ucb?.onResult(UpdateState(10))
                } else {
                    // A network type of 0 is treated as no network.
                    val netType = AwarenessInstallChecker.checkNetwork(appContext)
                    if (netType == 0) {
                        AppLog.w("UpdateSDKImpl", "network is not available")
                        ucb?.onResult(UpdateState(4))
                    } else {
                        // Reads the integer metadata key update_sdk of the market package. A
                        // missing package or missing metadata throws inside runCatching and yields
                        // 0, which skips the provider query.
                        val updateSdk: Int =
                            kotlin.runCatching {
                                appContext.packageManager
                                    .getApplicationInfo(
                                        "com.hihonor.appmarket",
                                        PackageManager.GET_META_DATA,
                                    ).metaData
                                    .getInt("update_sdk", 0)
                            }.onFailure {
                                AppLog.d("CommonUtils", "getIntData error", it)
                            }.getOrDefault(0)
                        val fetchBeforeLocal = updateSdk >= 1
                        if (fetchBeforeLocal) {
                            AppLog.i("UpdateSDKImpl", "queryUpdateFromAppMarket")
                            // client is declared outside runCatching so that also{} can close it
                            // whether the call succeeded or threw.
                            var client: ContentProviderClient? = null
                            val bundle =
                                kotlin.runCatching {
                                    val uri =
                                        Uri.parse(
                                            appContext.getString(R.string.app_market_provider_uri_string),
                                        )
                                    // If no client can be acquired, let returns null and bundle
                                    // stays null. Control then logs at 341 and continues to the
                                    // server query.
                                    client = appContext.contentResolver.acquireUnstableContentProviderClient(uri)
                                    client?.let {
                                        val b = Bundle()
                                        b.putString("packageName", appContext.packageName)
                                        // The provider receives this package's name, the SDK's
                                        // version code as a string and the type "inner".
                                        b.putString("sdkVersion", BuildConfig.versionCode.toString())
                                        b.putString("sdkType", "inner")
                                        it.call("queryAppUpdateInfo", "", b)
                                    }
                                }.onFailure {
                                    AppLog.sdkLogE("UpdateSDKImpl", "queryUpdateFromAppMarket error  $it")
                                }.also {
                                    ContextApi.closeClient(client)
                                }.getOrNull()
                            // resultCode 0 parses resultData and notifies the caller. 6 goes on to
                            // the server query. Any other code clears pendingRequest and returns
                            // that code and message. A bundle without resultCode reads as -1 and
                            // lands in the else branch.
                            if (bundle != null) {
                                val resultCode = bundle.getInt("resultCode", -1)
                                val resultMessage = bundle.getString("resultMessage")
                                val data = bundle.getString("resultData")
                                AppLog.i("UpdateSDKImpl", "result code=$resultCode message=$resultMessage")
                                when (resultCode) {
                                    0 -> {
                                        val request = UpdateRequest()
                                        // Parse errors are logged, not rethrown. notifyUpdate
                                        // still receives the request with whatever fields were
                                        // filled before the failure, so malformed data leaves
                                        // every later field unset.
                                        try {
                                            val json = JSONObject(data)
                                            request.appName = JsonUtils.getString(json, "appName")
                                            request.pkgName = JsonUtils.getString(json, "pkgName")
                                            request.versionCode = JsonUtils.getString(json, "versionCode")
                                            request.versionName = JsonUtils.getString(json, "versionName")
                                            request.iconAddr = JsonUtils.getString(json, "iconAddr")
                                            request.desc = JsonUtils.getString(json, "desc")
                                            request.apkSize = JsonUtils.getLong(json, "apkSize", 0L)
                                            request.forced = JsonUtils.getString(json, "forced")
                                            request.pkgChannel = JsonUtils.getString(json, "pkgChannel")
                                            request.subChannel = JsonUtils.getString(json, "subChannel")
                                            // These flags mark the request as a fresh answer from
                                            // the market rather than a cached one.
                                            request.fromCache = false
                                            request.fromAppMarket = true
                                            // A patchInfo object sets updateType to 1 and attaches
                                            // a patch carrying its size. Without one, updateType
                                            // keeps its initial value.
                                            val patchJson = JsonUtils.getJSONObject(json, "patchInfo")
                                            if (patchJson != null) {
                                                val patch = PatchInfo()
                                                request.patchInfo = patch
                                                request.updateType = 1
                                                patch.patchSize = JsonUtils.getLong(patchJson, "patchSize", 0L)
                                            }
                                        } catch (e: Throwable) {
                                            AppLog.sdkLogE("UpdateSDKImpl", "parseAppInfo error $e")
                                        }
                                        // The return exits run(), so the server query below is
                                        // skipped.
                                        UpdateSdkImpl.notifyUpdate(request, ucb)
                                        return
                                    }
                                    6,
                                    -> { /* continue to later logic */ }
                                    else -> {
                                        // Clearing pendingRequest before reporting means no
                                        // earlier request survives a market error.
                                        UpdateSdkImpl.pendingRequest = null
                                        ucb?.onResult(UpdateState(resultCode, resultMessage))
                                        return
                                    }
                                }
                            } else {
                                AppLog.w("UpdateSDKImpl", "query update from app market, bundle is null")
                            }
                        }

                        // The local version comes from the installed info of the context's own
                        // package and is parsed with the same parseVersionCode used for the
                        // server's code, so the two compare as numbers.
                        val localVer =
                            UpdateSdkImpl.getVersionName(
                                UpdateSdkImpl.getInstalledInfo(answer, answer.packageName),
                            )
                        val localVersion = UpdateSdkImpl.parseVersionCode(localVer)
                        AppLog.i("UpdateSDKImpl", "request app info form app market, $localVersion")

                        val packageName = appContext.packageName
                        AppLog.i("AppMarketDetailRequest", "request app info $packageName")
                        // The labelled run block yields either the parsed response or a
                        // ResponseHolder(13, 0) whose store is "-1" and whose extra holds the
                        // reason. A thrown exception, a null body and an empty body all end in
                        // such a holder, so anyVal is never null.
                        val anyVal =
                            run request@{
                                try {
                                    val requestJson = AppMarketDetailRequest.buildRequestBody(appContext, packageName)
                                    val type = "application/json".toMediaTypeOrNull()
                                    val httpClient = HttpClientProvider.getClient()
                                    val body = requestJson.toRequestBody(type)
                                    val builder =
                                        Request.Builder()
                                            .url(
                                                ServerConfig.getBaseUrl(appContext) +
                                                    "/distapi/updatersdkapi/v1/detail/base/query",
                                            ).post(body)
                                    // Headers are added to the builder before build(), so they go
                                    // out with the POST.
                                    RequestHeaders.addHeaders(appContext, builder)
                                    // execute() is synchronous OkHttp and blocks until the
                                    // response arrives. Android forbids that on the main thread,
                                    // so this branch has to run elsewhere.
                                    val response = httpClient.newCall(builder.build()).execute()
                                    AppLog.i("AppMarketDetailRequest", "code=${response.code}")
                                    val responseBody = response.body
                                    if (responseBody != null) {
                                        val content = responseBody.string()
                                        // An empty body string falls through to the "response data
                                        // is null" holder below.
                                        if (!TextUtils.isEmpty(content)) {
                                            return@request AppMarketDetailRequest.parseResponse(appContext, content)
                                        }
                                    } else {
                                        AppLog.i("AppMarketDetailRequest", "response body is null")
                                    }
                                } catch (e: Throwable) {
                                    AppLog.sdkLogE("AppMarketDetailRequest", "execute error $e")
                                    val failed = ResponseHolder(13, 0)
                                    failed.updateStore("-1")
                                    failed.extra = e.toString()
                                    return@request failed
                                }
                                AppLog.i("AppMarketDetailRequest", "response data is null")
                                val empty = ResponseHolder(13, 0)
                                empty.updateStore("-1")
                                empty.extra = "response data is null"
                                empty
                            }
                        // The payload is cast to a list of update requests, and only its first
                        // entry is used.
                        val appInfoData = anyVal.payload as List<UpdateRequest>?
                        val msg =
                            if (appInfoData == null) {
                                "appInfoData data is null"
                            } else if (appInfoData.isEmpty()) {
                                "appInfoData data is empty"
                            } else {
                                val verCode = appInfoData[0].versionCode
                                if (TextUtils.isEmpty(verCode)) {
                                    "appInfoData verCode is empty"
                                } else {
                                    val newVer = UpdateSdkImpl.parseVersionCode(verCode)
                                    // An update is reported only when the server's code is
                                    // strictly greater. For example, local 120 and server 120
                                    // produce the "newVerCode=120 localVersion=120" message and
                                    // result 1.
                                    if (localVersion < newVer) {
                                        UpdateSdkImpl.notifyUpdate(appInfoData[0], ucb)
                                        return
                                    } else {
                                        "newVerCode=$newVer localVersion=$localVersion"
                                    }
                                }
                            }
                        AppLog.i("UpdateSDKImpl", msg)
                        // Every outcome without an update ends the same way: pendingRequest is
                        // cleared and UpdateState(1) carries the holder's store and extra, for
                        // example "respondCode:-1, msg:response data is null".
                        UpdateSdkImpl.pendingRequest = null
                        val errMsg = "respondCode:${anyVal.store}, msg:${anyVal.extra}"
                        AppLog.i("UpdateSDKImpl", "code=1 $errMsg")
                        ucb?.onResult(UpdateState(1, errMsg))
                    }
                }
            }
            // Only logs. The cast still requires target to be an AppSearchHelper.
            18 -> {
                val helper = target as AppSearchHelper
                LogUtils.i("SettingCardAdapter", "onToastShow")
            }
            // Loads this app's own icon and, while the ImageView is still referenced, posts taskId
            // 21 to MainExecutor to show it. Any failure is logged, not thrown. The weak reference
            // lets the view be collected in the meantime.
            20 -> {
                val ctx = target as Context
                val ref = payload as WeakReference<ImageView>
                kotlin.runCatching {
                    val drawable = ctx.packageManager.getApplicationIcon(ctx.applicationInfo)
                    if (drawable != null) {
                        val iv = ref.get()
                        if (iv != null) {
                            // Posts a MultiTaskRunnable, not this class, with taskId 21 and the
                            // same reference and drawable. The view is looked up again there,
                            // because it can be collected between the two steps.
                            MainExecutor.post(MultiTaskRunnable(21, ref, drawable))
                        }
                    }
                }.onFailure {
                    AppLog.sdkLogE("DialogManager", "load icon error $it")
                }
            }
            // Sets the drawable only if the view is still reachable. Otherwise it does nothing.
            21 -> {
                val ref = target as WeakReference<ImageView>
                val d = payload as Drawable
                ref.get()?.setImageDrawable(d)
            }
            else -> {
                // default toast
                Toast.makeText(target as Context, payload as String, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
