/*
 * Shows the result of a thumbnail load on screen as a coroutine body. It hides the placeholder,
 * shows the low-quality tag only when the load succeeded, and posts a fail event when there is no
 * bitmap. It then passes the bitmap, target view, request options, shape and file path to
 * ThumbnailLoader.intoImage. Every value is captured in fields when the coroutine is created, and
 * the body never suspends.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AiThumbnailUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $placeholderView;
    public final PhotoItemData $photoItem;
    public final ItemKind2 $requestOptions;
    public final GradientDrawable $shapeDrawable;
    public final HwImageView $tagImageLow;
    public final HwImageView $tagImageView;
    public final Bitmap $thumbnail;
    /**
     * This flag alone sets the tag's visibility. It is not derived from whether the bitmap is
     * null.
     */
    public final boolean $thumbnailSuc;
    public final ThumbnailLoader this$0;

    public AiThumbnailUpdater(View view, boolean z, HwImageView hwImageView, Bitmap bitmap, ThumbnailLoader thumbnailLoader, HwImageView hwImageView2, ItemKind2 itemKind2, GradientDrawable gradientDrawable, PhotoItemData photoItemData, Continuation continuation) {
        super(2, continuation);
        this.$placeholderView = view;
        this.$thumbnailSuc = z;
        this.$tagImageLow = hwImageView;
        this.$thumbnail = bitmap;
        this.this$0 = thumbnailLoader;
        this.$tagImageView = hwImageView2;
        this.$requestOptions = itemKind2;
        this.$shapeDrawable = gradientDrawable;
        this.$photoItem = photoItemData;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start of the coroutine gets a fresh instance that carries the same captured values.
        return new AiThumbnailUpdater(this.$placeholderView, this.$thumbnailSuc, this.$tagImageLow, this.$thumbnail, this.this$0, this.$tagImageView, this.$requestOptions, this.$shapeDrawable, this.$photoItem, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and never used, and the body runs at once with Unit.
        return ((AiThumbnailUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        View view = this.$placeholderView;
        // Each view may be null and is then skipped, so the remaining steps still run.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (this.$thumbnailSuc) {
            HwImageView hwImageView = this.$tagImageLow;
            if (hwImageView != null) {
                hwImageView.setVisibility(View.VISIBLE);
            }
        } else {
            HwImageView hwImageView2 = this.$tagImageLow;
            if (hwImageView2 != null) {
                hwImageView2.setVisibility(View.GONE);
            }
        }
        // A null bitmap posts a fail event but does not return early. intoImage still runs
        // with the null bitmap and the item's file path.
        if (this.$thumbnail == null) {
            LiveEventBus.INSTANCE.get("cross_ai_thumbnail_fail_event", boolean.class).post(Boolean.TRUE);
        }
        // The photo item must be non-null here, because its file path is read even when the bitmap
        // is missing.
        this.this$0.intoImage(this.$thumbnail, this.$tagImageView, this.$requestOptions, this.$shapeDrawable, this.$photoItem.getFilePath());
        return Unit.INSTANCE;
    }
}
