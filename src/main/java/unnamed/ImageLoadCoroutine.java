/*
 * Coroutine body that loads an image URL into a bitmap with Glide and stores it in a shared
 * holder. create copies the URL and the holder into a new instance, and invoke runs that instance.
 * invokeSuspend performs the blocking load and returns a ResultValue that holds either Unit or the
 * captured failure.
 */
package unnamed;

import com.bumptech.glide.Glide;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValueHolder2 holder;
    public final String imageUrl;

    public ImageLoadCoroutine(String imageUrl, Continuation continuation, ValueHolder2 holder) {
        super(2, continuation);
        this.holder = holder;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Continuation create(Object value, Continuation  continuation) {
        ValueHolder2  holder = this.holder;
        return new ImageLoadCoroutine(this.imageUrl,  continuation, holder);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageLoadCoroutine) create((CoroutineScope) scope, (Continuation ) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object valueValue;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        String imageUrl = this.imageUrl;
        ValueHolder2  holder = this.holder;
        try {
            // Integer.MIN_VALUE for both sizes asks Glide for the original size, and get() blocks
            // the calling thread until the bitmap or an error arrives.
            holder.value = Glide.with(AppContextHolder2.getAppContext()).asBitmap().load(imageUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            valueValue = Unit.INSTANCE;
        } catch (Throwable valueError) {
            valueValue = ResultKt.createFailure(valueError);
        }
        return new ResultValue(valueValue);
    }
}
