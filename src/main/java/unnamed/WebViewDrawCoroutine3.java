/*
 * Coroutine body that draws a NestedChildWebView onto a given Canvas. create builds a new instance
 * with the same view and canvas and a new continuation, and invoke builds one and runs it at once.
 * The body never suspends and returns Unit once the view has drawn.
 */
package unnamed;

import android.graphics.Canvas;

import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewDrawCoroutine3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Canvas $canvas;
    public final NestedChildWebView $this_drawWebViewToBitmap;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WebViewDrawCoroutine3(this.$this_drawWebViewToBitmap, this.$canvas, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewDrawCoroutine3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown before any drawing.
        ResultKt.throwOnFailure(obj);
        // The view draws its current content into whatever the canvas is backed by, on the thread
        // that runs this body.
        this.$this_drawWebViewToBitmap.draw(this.$canvas);
        return Unit.INSTANCE;
    }

    public WebViewDrawCoroutine3(NestedChildWebView nestedChildWebView, Canvas canvas, Continuation continuation) {
        // Arity 2 matches Function2, which is called with a scope and a continuation.
        super(2, continuation);
        this.$this_drawWebViewToBitmap = nestedChildWebView;
        this.$canvas = canvas;
    }
}
