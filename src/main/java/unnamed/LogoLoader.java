/*
 * Coroutine body that puts a logo into a download item's logo view by handing the context, bitmap,
 * target view and URL to AppLog.loadImageInto. It has no suspension point, so one call to
 * invokeSuspend does all the work.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LogoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Bitmap $bitmap;
    public final /* synthetic */ Context $context;
    public final /* synthetic */ DownloadItemBinding $mBinding;
    public final /* synthetic */ String $url;

    public LogoLoader(Context context, Bitmap bitmap, DownloadItemBinding downloadItemBinding, String url, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$bitmap = bitmap;
        this.$mBinding = downloadItemBinding;
        this.$url = url;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance with the same captured values for each new continuation.
        return new LogoLoader(this.$context, this.$bitmap, this.$mBinding, this.$url, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance, runs its body straight away and returns Unit.
        LogoLoader logoLoader = (LogoLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        logoLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Context context = this.$context;
        // A null context fails here with an exception before any loading starts.
        Intrinsics.checkNotNull(context);
        HwImageView hwImageView = this.$mBinding.logoView;
        Intrinsics.checkNotNullExpressionValue(hwImageView, "ivLogo");
        AppLog.loadImageInto(context, this.$bitmap, hwImageView, this.$url);
        return Unit.INSTANCE;
    }
}
