package unnamed;

/**
 * Receives the result of an app-update check: UpdateAndMonitorTask hands its UpdateState to it on the
 * main thread (MultiTaskRunnable kind 16); UpdateCheckCallback resumes the waiting check with it.
 */
public interface UpdateCallback {
    void onResult(UpdateState state);
}
