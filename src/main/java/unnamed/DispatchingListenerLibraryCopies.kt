// DispatchingListenerLibraryCopies.kt: members of DispatchingListener (same package), unchanged,
// kept out of the build (build-excludes.txt). Each is a decompiled body of a library's own class (the
// ad SDK's obfuscated dialogs, player and tracking classes; the analytics SDK's internal tasks; OkHttp
// SSE's EventSources.createFactory, which the okhttp-sse dependency serves; the uikit bottom sheet's
// keyboard handler) that no file of the tree calls: no caller constructs DispatchingListener with
// their kinds, and the ad / analytics classes they hand on to are not in the tree (ads and analytics
// are not rebuilt). ResultConsumer in the header was the EventSource.Factory of enqueueEventStream
// (DispatchingListener has no onResult).
package unnamed

import android.util.Pair
import android.content.res.Configuration
import com.hihonor.adsdk.base.dialog.CustomRelativeLayout
import com.hihonor.adsdk.base.dialog.DateFlowTipActivity
import com.hihonor.adsdk.base.dp.entity.AdTrack
import com.hihonor.adsdk.base.player.HnWebPlayerView
import com.hihonor.adsdk.base.widget.web.WebVideoActivity
import com.hihonor.hianalytics.threads.Function1
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet
import com.hihonor.uikit.hwbottomsheet.widget.KeyBoardListenerHelper
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall

// ---- supertypes (class header, lines 52-57, 61)
) : CustomRelativeLayout.a,
    com.hihonor.adsdk.base.f.a.b,
    com.hihonor.adsdk.base.bean.c,
    ResultConsumer,
    DateFlowTipActivity.b,
    HnWebPlayerView.a,
    Function1,
    KeyBoardListenerHelper.OnKeyBoardChangeListener,

// ---- hnadsa() (ad SDK download dialog callback)
    override fun hnadsa() {
        com.hihonor.adsdk.base.widget.download.d.d.a(target as com.hihonor.adsdk.base.widget.download.d.d)
    }

// ---- hnadsa(track, flag) (ad SDK tracking callback)
    override fun hnadsa(
        track: Any?,
        flag: Boolean,
    ) {
        com.hihonor.adsdk.base.g.k.a.a(
            target as com.hihonor.adsdk.base.g.k.a,
            track as AdTrack,
            flag,
        )
    }

// ---- hnadsa(success, code, subCode, message) (ad SDK result callback)
    override fun hnadsa(
        success: Boolean,
        code: Int,
        subCode: Int,
        message: String,
    ) {
        com.hihonor.adsdk.base.f.a.a(
            target as com.hihonor.adsdk.base.f.a,
            success,
            code,
            subCode,
            message,
        )
    }

// ---- apply() (analytics SDK task bodies, kinds 11-13 and Pair)
    /**
     * Kinds 11 to 13 pick specific analytics tasks; every other kind expects a Pair target.
     */
    override fun apply(): Any? =
        when (kind) {
            11 -> com.hihonor.hianalytics.hnha.c3.a(target as com.hihonor.hianalytics.hnha.c3)
            12 -> com.hihonor.hianalytics.hnha.d0.k(target as com.hihonor.hianalytics.hnha.d0)
            13 -> com.hihonor.hianalytics.hnha.s0.h(target as com.hihonor.hianalytics.threads.a)
            else -> com.hihonor.hianalytics.hnha.v2.L(target as Pair<*, *>)
        }

// ---- enqueueEventStream (okhttp-sse EventSources.createFactory's factory body)
    fun enqueueEventStream(
        request: Request,
        store: AppContextStore,
    ): SseCallbackHandler {
        val client = target as OkHttpClient
        // Accept is only added when the caller set none, so an explicit Accept header is kept.
        val req = if (request.header("Accept") == null) request.newBuilder().addHeader("Accept", "text/event-stream").build() else request
        val handler = SseCallbackHandler(req, store)
        val builder = client.newBuilder()
        val call =
            (if (builder !is OkHttpClient.Builder) builder.build() else NBSOkHttp3Instrumentation.builderInit(builder))
                .newCall(handler.request)
        // The call is stored on the handler before enqueue, so the handler can reach it as soon as
        // callbacks start.
        handler.call = call as RealCall
        call.enqueue(handler)
        return handler
    }

// ---- disConnect (ad SDK web video page)
    override fun disConnect() {
        (target as WebVideoActivity).finish()
    }

// ---- onConfigurationChanged (ad SDK install-notify dialog)
    override fun onConfigurationChanged(newConfig: Configuration) {
        com.hihonor.adsdk.base.dialog.installnotify.b.a(
            target as com.hihonor.adsdk.base.dialog.installnotify.b,
            newConfig,
        )
    }

// ---- onKeyBoardChange (uikit bottom sheet's keyboard handler)
    override fun onKeyBoardChange(
        visible: Boolean,
        height: Int,
    ) {
        HwBottomSheet.a(height, target as HwBottomSheet, visible)
    }
