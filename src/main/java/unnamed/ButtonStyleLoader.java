/*
 * Coroutine body that applies a styled horizontal gap to a ButtonContainer. When run, it reads
 * dimension index 1 from the TypedArray, uses defaultGap if that attribute is absent, and then
 * recycles the array.
 */
package unnamed;

import android.content.res.TypedArray;

import com.dorbebex.feed.noticeview.widgetex.button.ButtonContainer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ButtonStyleLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ TypedArray typedArray;
    public final /* synthetic */ int defaultGap;
    public final /* synthetic */ ButtonContainer container;

    public ButtonStyleLoader(ButtonContainer buttonContainer, TypedArray typedArray, int defaultGap, Continuation continuation) {
        super(2, continuation);
        this.container = buttonContainer;
        this.typedArray = typedArray;
        this.defaultGap = defaultGap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured container, array and default into a fresh instance bound to the new
        // continuation.
        return new ButtonStyleLoader(this.container, this.typedArray, this.defaultGap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it directly and returns Unit itself instead of
        // the body's result.
        ButtonStyleLoader buttonStyleLoader = (ButtonStyleLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        buttonStyleLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.container.setHorizontalGap(this.typedArray.getDimensionPixelSize(1, this.defaultGap));
        // Recycled only after the single read, because a recycled TypedArray must not be read
        // again.
        this.typedArray.recycle();
        return Unit.INSTANCE;
    }
}
