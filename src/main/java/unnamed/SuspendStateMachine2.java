/*
 * Continuation for SettingsUploadManager.upload: invokeSuspend stores the resumed result in
 * result, sets the sign bit of stateBits, and calls upload again with itself and a null string, so
 * upload continues with the state saved in these fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine2 extends SuspendingContinuation2 {
    public ValueHolder2 firstState;
    public String key;
    public SettingsUploadManager owner;
    public Object pendingValue;
    public Object result;
    public ValueHolder2 secondState;
    public int stateBits;
    public long timestamp;
    public final SettingsUploadManager this$0;

    public SuspendStateMachine2(SettingsUploadManager settingsUploadManager, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsUploadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return SettingsUploadManager.upload(this.this$0, (String) null, this);
    }
}
