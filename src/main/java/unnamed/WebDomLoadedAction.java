/*
 * Coroutine step run when a page reports its DOM as loaded. It records the progress on the
 * WebViewTracker. On the first such report for that tracker, it marks the tracker attached and
 * tracks a "domLoaded" event with scaled scroll metrics, elapsed time and a status snapshot.
 * Exposure is reported on every run. invoke builds a fresh instance bound to the given
 * continuation and runs its body with Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.os.SystemClock;

import com.hihonor.search.feature.mainpage.presentation.page.web.SimpleWebViewStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WebDomLoadedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int progress;
    public final String ratioArg;
    public final WebViewTracker presenter;

    public WebDomLoadedAction(WebViewTracker wbPresenter, int progress, String ratio, Continuation completion) {
        // Arity 2 matches the Function2 form taking a scope and a continuation.
        super(2, completion);
        this.presenter = wbPresenter;
        this.progress = progress;
        this.ratioArg = ratio;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WebDomLoadedAction(this.presenter, this.progress, this.ratioArg, completion);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Creates a new instance per call, so the captured values are copied into it rather than
        // shared between runs.
        WebDomLoadedAction action = (WebDomLoadedAction) create((CoroutineScope) arg0, (Continuation) arg1);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        // A failed result passed in is thrown here, before any state changes.
        ResultUtils.rethrowFailure(args);
        this.presenter.domLoaded = this.progress;
        String str = this.ratioArg;
        WebViewTracker webViewPresenter = this.presenter;
        // The attached flag is set first, so a later report skips tracking even if this one fails
        // further down.
        if (!webViewPresenter.attached) {
            webViewPresenter.attached = true;
            WebViewTracker.updateAttached(webViewPresenter);
            Float floatOrNull = null;
            if (str != null) {
                // Without a ratio the factor stays null.
                floatOrNull = NumberParser.toFloatOrNull(str);
            }
            SimpleWebViewStatus wbState = webViewPresenter.statusHolder.status.copySimple();
            webViewPresenter.trackProgress(
                    "domLoaded",
                    RatioUtils.scaleByRatio(wbState.getSsh(), floatOrNull),
                    RatioUtils.scaleByRatio(wbState.getRh(), floatOrNull),
                    wbState.getRh() == 0 ? "-1" : String.valueOf((wbState.getSsh() * 100) / wbState.getRh()),
                    SystemClock.elapsedRealtime() - webViewPresenter.startTime,
                    str,
                    wbState
            );
        }
        webViewPresenter.reportExposure();
        return Unit.INSTANCE;
    }
}
