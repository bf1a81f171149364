/*
 * Coroutine body that, when run, puts a shared default bitmap on a history row's image, but only
 * while that row still shows the URL it was started for. The image view's URL tag is the guard, so
 * a row that is now bound to another URL is left alone. create copies the captured holder, URL and
 * cache holder into a fresh instance for the given continuation, and invoke builds one and runs
 * its body at once.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.hihonor.search.R;

import java.util.Objects;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ImageLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
        public final String url;
        public final ValueHolder2 imageCache;
        public final BindingViewHolder3 holder;

        public ImageLoadContinuation(BindingViewHolder3 holder, String url, Continuation continuation, ValueHolder2 imageCache) {
            super(2, continuation);
            this.holder = holder;
            this.url = url;
            this.imageCache = imageCache;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new ImageLoadContinuation(this.holder, this.url, continuation, this.imageCache);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            ImageLoadContinuation lambda = (ImageLoadContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
            // The body never suspends, so invoke returns Unit right after it has run.
            lambda.invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the value passed in is a failure result, so nothing is drawn after an
            // error.
            ResultKt.throwOnFailure(obj);
            if (Objects.equals(((ItemHistoryBinding) this.holder.binding).imgHistory.getTag(R.id.tag_imageview_url), this.url)) {
                AppCompatImageView imgHistory = ((ItemHistoryBinding) holder.binding).imgHistory;
                // The drawable comes from a lazy value shared on BindingViewHolder3; it is stored
                // in DrawableCache under the string held in imageCache and only then set on the
                // view.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) BindingViewHolder3.defaultLazyValue.getValue();
                DrawableCache.putDrawable((String) this.imageCache.value, bitmapDrawable);
                imgHistory.setImageDrawable(bitmapDrawable);
            }
            return Unit.INSTANCE;
        }
    }
