/*
 * Runs as a coroutine body that loads one photo or video thumbnail into a square image view. It
 * applies rounded corners and shows a placeholder while loading. An already decoded bitmap is used
 * first; if there is none, the file path is used. The view's content description is then set to
 * say video or image. The body has no suspension point, so it runs straight through once started.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData;
import com.hihonor.search.feature.mainpage.presentation.floor.view.PhotosResultView;
import com.hihonor.search.feature.mainpage.presentation.floor.view.SquareImageView;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoLoadContinuation  extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotosResultView photosResultView;

    public final Bitmap $bitmap;

    public final SquareImageView $imageView;

    public final ItemKind2 $imageConfig;

    public final GradientDrawable $placeholder;

    public final LocalCommonData $photoData;

    public final boolean $isVideo;

    public PhotoLoadContinuation(PhotosResultView photosResultView, Bitmap bitmap, SquareImageView squareImageView, ItemKind2 itemKind, GradientDrawable gradientDrawable, LocalCommonData localCommonData, boolean booleanV, Continuation continuation) {
        super(2, continuation);
        this.photosResultView = photosResultView;
        this.$bitmap = bitmap;
        this.$imageView = squareImageView;
        this.$imageConfig = itemKind;
        this.$placeholder = gradientDrawable;
        this.$photoData = localCommonData;
        this.$isVideo = booleanV;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance carrying the same captured values, tied to the given
        // continuation.
        return new PhotoLoadContinuation(this.photosResultView, this.$bitmap, this.$imageView, this.$imageConfig, this.$placeholder, this.$photoData, this.$isVideo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance and runs its body at once. It always returns Unit.
        PhotoLoadContinuation photoLoadContinuation = (PhotoLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        photoLoadContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure, the failure is rethrown here, before any
        // loading.
        ResultKt.throwOnFailure(obj);
        SquareImageView squareImageView = this.$imageView;
        GradientDrawable gradientDrawable = this.$placeholder;
        LocalCommonData localCommonData = this.$photoData;
        // The data is cast to PhotoItemData, so any other LocalCommonData type throws
        // ClassCastException.
        String filePath = ((PhotoItemData) localCommonData).getFilePath();
        float f = this.photosResultView.cornerRadius;
        // Corner transforms built from the image config and the view's corner radius
        ArrayList arrayList = CornerTransformFactory.createCornerTransforms(this.$imageConfig, f);
        ImagePolicy imagePolicy = ImagePolicy.defaultPolicy;
        Bitmap bitmap = this.$bitmap;
        // A supplied bitmap skips file loading. The same placeholder is passed twice, so one
        // drawable shows both while loading and on error.
        if (bitmap != null) {
            ImageEffect[] effect = {new ImageTransformDefault(0), new RoundedCornerRectValue(arrayList)};
            ImageLoader3.loadImage(squareImageView, bitmap, 0, 0, gradientDrawable, 0, gradientDrawable, 0, true, imagePolicy, null, new ResourceTransformer[0], effect, null, null, 7600558);
        } else {
            LogUtils utils = LogUtils.INSTANCE;
            // The logged flag is true when the path is null or blank, so the log records whether a
            // path is missing, not the path itself.
            utils.i("PhotosResultView", StringFormat.concat("intoImage by filePath : ", filePath == null || StringsKt.isBlank(filePath)));
            // Only a null path skips loading; a blank but non-null path is still passed to the
            // loader.
            if (filePath != null) {
                ImageEffect[] effectRound = {new ImageTransformDefault(0), new RoundedCornerRectValue(arrayList)};
                ImageLoader3.loadImage(squareImageView, filePath, 0, 0, gradientDrawable, 0, gradientDrawable, 0, true, imagePolicy, null, new ResourceTransformer[0], effectRound, null, null, 7600558);
            }
        }
        boolean z = this.$isVideo;
        View squareImageView2 = this.$imageView;
        // The description is set even when no image was loaded. It reads "video" for videos and
        // "image" otherwise.
        if (z) {
            if (squareImageView2 != null) {
                squareImageView2.setContentDescription(this.photosResultView.getResources().getString(R.string.video_des));
            }
        } else if (squareImageView2 != null) {
            squareImageView2.setContentDescription(this.photosResultView.getResources().getString(R.string.image_des));
        }
        return Unit.INSTANCE;
    }
}
