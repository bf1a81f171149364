/*
 * Continuation state for WebBlankChecker.checkBlank: the fields hold its step and locals (canvas,
 * bitmap, scale, size) across suspensions, and each resume stores the result and re-enters
 * checkBlank with this object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlankCheckContinuation extends ContinuationImpl {
    /**
     * Step of checkBlank's state machine; invokeSuspend sets its top bit.
     */
    public int label;
    public WebBlankChecker checker;
    public Object subject;
    public Canvas canvas;
    public Bitmap bitmap;
    public float scale;
    public int width;
    public int height;
    public Object result;
    public final WebBlankChecker owner;

    public BlankCheckContinuation(WebBlankChecker webBlankChecker, Continuation continuation) {
        super(continuation);
        this.owner = webBlankChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBlank(this);
    }
}
