/*
 * Holds the suspended state of FloorDataSource.getItems. invokeSuspend saves the resumed result,
 * sets the sign bit of label and calls getItems with this object. source and target are public
 * slots, and target is a kotlinx Mutex.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

public final class ReadCallContinuation extends ContinuationImpl3 {
    public ReadCallContinuation(FloorDataSource owner,
                                Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return owner.getItems(this);
    }

    public final FloorDataSource owner;
    public Object result;
    public int label;
    public FloorDataSource source;
    public Mutex target;
}
