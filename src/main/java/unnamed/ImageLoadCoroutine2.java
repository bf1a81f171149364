/*
 * Coroutine body that loads an icon into an image view and finishes at once without suspending.
 * create rebuilds the lambda with the same five captured values and a new completion. invoke calls
 * create and then invokeSuspend with Unit, which is how a launched coroutine first runs it.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ImageLoadCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HwImageView imageView;
    public final boolean loadFlag;
    public final RecomBaseViewHolder repository;
    public final String requestKey;
    public final String imageUrl;
    public ImageLoadCoroutine2(String str, String str2, RecomBaseViewHolder repository, HwImageView hwImageView, boolean z, Continuation continuation) {
        super(2, continuation);
        this.requestKey = str;
        this.imageUrl = str2;
        this.repository = repository;
        this.imageView = hwImageView;
        this.loadFlag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each captured value is copied unchanged; only the completion differs from this instance.
        return new ImageLoadCoroutine2(this.requestKey, this.imageUrl, this.repository, this.imageView, this.loadFlag, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts fix the argument types; a non-CoroutineScope or non-Continuation argument
        // throws ClassCastException.
        return ((ImageLoadCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so no load starts after a failed resume.
        ResultKt.throwOnFailure(obj);
        LogUtils utils = LogUtils.INSTANCE;
        // An online icon (not the package's local one); loadFlag is the top-card flag that picks
        // the icon's corner radius.
        RecomBaseViewHolder.loadIcon(false, this.imageView, this.imageUrl, this.loadFlag, null);
        return Unit.INSTANCE;
    }
}
