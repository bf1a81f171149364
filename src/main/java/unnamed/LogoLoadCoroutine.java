/*
 * Suspend lambda that loads a bitmap into a download item's logo view through
 * AppLog.loadImageInto, using the captured context, binding and logoKey. create copies the four
 * captured values into a new instance for each start. invoke runs the body at once and returns
 * Unit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LogoLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final DownloadItemBinding binding;
    public final String logoKey;
    public final Bitmap bitmap;

    public LogoLoadCoroutine(Context context, Bitmap bitmap, DownloadItemBinding binding, String logoKey, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.bitmap = bitmap;
        this.binding = binding;
        this.logoKey = logoKey;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogoLoadCoroutine(this.context, this.bitmap, this.binding, this.logoKey, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LogoLoadCoroutine coroutine = (LogoLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        // The context field may be null at construction; a null here makes checkNotNull throw a
        // NullPointerException before any view is touched.
        Intrinsics.checkNotNull(context);
        HwImageView ivLogo = this.binding.logoView;
        // Throws an exception naming ivLogo if the binding's logoView is null, rather than passing
        // null to the image loader.
        Intrinsics.checkNotNullExpressionValue(ivLogo, "ivLogo");
        AppLog.loadImageInto(context, this.bitmap, ivLogo, this.logoKey);
        return Unit.INSTANCE;
    }
}
