package unnamed;

/**
 * The handle CoroutineJob.attachChild gives back: the job it belongs to, and handleException, which passes a
 * child's failure on and says whether it was handled (members as NoOpHandle and ChildJobHandle implement them).
 */
public interface ParentedThrowable {
    CoroutineJob getParent();

    boolean handleException(Throwable th);
}
