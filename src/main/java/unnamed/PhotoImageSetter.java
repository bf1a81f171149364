/*
 * Coroutine body that passes a bitmap to ThumbnailLoader.intoImage, together with its image view,
 * listener, drawable and the photo's file path. All arguments are captured in final fields, and
 * create copies them into a fresh instance for each start. invokeSuspend does the work in one step
 * and never suspends.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;

import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoImageSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final GradientDrawable drawable;
    public final ItemKind2 listener;
    public final ThumbnailLoader owner;
    public final PhotoItemData data;
    public final HwImageView imageView;

    public PhotoImageSetter(ThumbnailLoader owner, Bitmap bitmap, HwImageView imageView, ItemKind2 listener, GradientDrawable drawable, PhotoItemData data, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.bitmap = bitmap;
        this.imageView = imageView;
        this.listener = listener;
        this.drawable = drawable;
        this.data = data;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PhotoImageSetter(this.owner, this.bitmap, this.imageView, this.listener, this.drawable, this.data, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the new instance's body directly and always reports Unit, so the caller never sees
        // a suspension.
        PhotoImageSetter setter = (PhotoImageSetter) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before touching the view.
        ResultKt.throwOnFailure(result);
        this.owner.intoImage(this.bitmap, this.imageView, this.listener, this.drawable, this.data.getFilePath());
        return Unit.INSTANCE;
    }
}
