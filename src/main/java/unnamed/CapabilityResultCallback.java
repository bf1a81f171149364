package unnamed;

/**
 * Receives the AI capability engine's answers (AiCapabilityEngine.resultData, read by
 * ServiceCallbackBinder): an error with its code (1001 service error, 1006 service disconnected,
 * 1007 no such service method) and message.
 */
public interface CapabilityResultCallback {
    void onError(int code, String message);
}
