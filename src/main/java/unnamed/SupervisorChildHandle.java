/*
 * Job handle built on CompletableJobImpl whose childCancelled returns false for every throwable it
 * receives.
 */
package unnamed;

public final class SupervisorChildHandle extends CompletableJobImpl {
    public SupervisorChildHandle(CoroutineJob coroutineJob) {
        super(coroutineJob);
    }

    @Override // unnamed.CompletableJobImpl
    public final boolean childCancelled(Throwable th) {
        return false;
    }
}
