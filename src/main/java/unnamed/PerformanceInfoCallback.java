package unnamed;

/**
 * Receives the app's UI-thread performance figures once they are measured (used by its
 * callers: DisplayCallback implements it and posts the result on to the main thread, where
 * DispatchRunnable10 type 19 hands it to the waiting callback).
 */
public interface PerformanceInfoCallback {
    void onSuccess(ThreadPerformanceInfo threadPerformanceInfo);
}
