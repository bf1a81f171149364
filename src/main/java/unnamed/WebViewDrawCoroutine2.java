/*
 * Suspend lambda that draws the web view onto the canvas in one step. create copies the captured
 * view and canvas into a fresh instance for each start, and invoke builds that instance and runs
 * it at once.
 */
package unnamed;

import android.graphics.Canvas;

import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * WebView 绘制协程：在协程中把 WebView 内容绘制到指定 Canvas。
 */
public final class WebViewDrawCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NestedChildWebView webView;
    public final Canvas canvas;

    public WebViewDrawCoroutine2(NestedChildWebView webView, Canvas canvas, Continuation continuation) {
        super(2, continuation);
        this.webView = webView;
        this.canvas = canvas;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in from the resumed step is rethrown before any drawing happens.
        ResultKt.throwOnFailure(obj);
        // The body never suspends, so the drawing happens on whichever thread runs the coroutine.
        webView.draw(canvas);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WebViewDrawCoroutine2(webView, canvas, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope and otherwise ignored; Unit is passed as
        // the initial result.
        return ((WebViewDrawCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
