package unnamed;

import android.os.ConditionVariable;

public final class ChannelState {

    public Object lock;
    public boolean claimed;
    public long ownerThreadId;
    public SessionImpl session;
    public int result;
    public int state;

    public ConditionVariable condition;

    // The first calling thread becomes the owner; calls from any other thread get an error code.
    public final int acquire() {
        synchronized (this.lock) {
            if (!this.claimed) {
                this.claimed = true;
                // The first caller's thread id is kept for good; nothing here clears the claim.
                this.ownerThreadId = Thread.currentThread().getId();
                return this.result;
            }
            long id = Thread.currentThread().getId();
            if (id != this.ownerThreadId) {
                // Any thread other than the owner gets 600029 instead of the stored result.
                return 600029;
            }
            return this.result;
        }
    }
}
