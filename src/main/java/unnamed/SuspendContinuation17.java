/*
 * A continuation frame for a suspending call to Logger5.execute. Its fields keep that call's
 * locals, lists and values across suspension points, and label records which step to resume.
 * invokeSuspend stores the resumed value in result and then re-enters owner.execute, passing this
 * same frame.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation17 extends ContinuationImpl {
    public IntHolder viewModel;
    public boolean stateHolder;
    public Object result;
    public int label;
    public Logger5 itemBuffer;
    public List firstList;
    public List secondList;
    public List thirdList;
    public List fourthList;
    public Serializable firstValue;
    public Serializable secondValue;
    public ArrayList items;
    public String text;
    public final Logger5 owner;

    public SuspendContinuation17(Logger5 logger5, Continuation continuation2) {
        super(continuation2);
        owner = logger5;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label marks this frame as being resumed, following the usual
        // Kotlin coroutine state-machine convention.
        label |= 0x80000000;
        return owner.execute(false, null, this);
    }
}
