/*
 * Keeps the state of a suspended ShotUtil.captureShot call across suspension points. The fields
 * hold the canvas, views, bounds, header data and adapter that the call needs when it resumes, and
 * invokeSuspend re-enters captureShot with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.Continuation;

public final class DecorationDrawContinuation extends ContinuationImpl {
    public IntHolder headerState;
    public Paint paint;
    public int labelBits;

    public Iterator childIterator;
    public Object result;

    public ValueHolder viewHolderState;
    public IntHolder cachedState;
    public Canvas drawCanvas;
    public View headerView;

    public View currentView;
    public int index;
    public Integer startPosition;

    public Integer endPosition;
    public boolean isSticky;

    public boolean hasHeader;
    public long timestamp;

    public int bottom;

    public int right;
    public int top;
    public int left;

    public String headerText;
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    public Map headerMap;

    public DecorationDrawContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on the label marks this as a resumption, so captureShot reuses this
        // object instead of allocating a new continuation.
        this.labelBits |= 0x80000000;
        // The argument values are ignored on resume; captureShot reads its saved state from this
        // continuation.
        return ShotUtil.captureShot(null, false, false, 0, null, null, this);
    }
}
