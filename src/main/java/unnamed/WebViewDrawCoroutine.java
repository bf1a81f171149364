/*
 * Coroutine body that draws a NestedChildWebView onto a given Canvas. invoke makes a fresh copy
 * through create, bound to the new continuation, and runs it at once. invokeSuspend rethrows a
 * failed resume value, calls draw once and returns Unit without suspending.
 */
package unnamed;

import android.graphics.Canvas;

import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewDrawCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NestedChildWebView webView;
    public final Canvas canvas;

    public WebViewDrawCoroutine(NestedChildWebView nestedChildWebView, Canvas canvas, Continuation continuation) {
        super(2, continuation);
        this.webView = nestedChildWebView;
        this.canvas = canvas;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewDrawCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WebViewDrawCoroutine(this.webView, this.canvas, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The web view and canvas are the ones captured at construction and carried over by
        // create.
        this.webView.draw(this.canvas);
        return Unit.INSTANCE;
    }
}
