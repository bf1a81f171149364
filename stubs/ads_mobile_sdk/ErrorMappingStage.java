package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class that the app's copies name ErrorMappingStage (no registry serves the
 * SDK): only the members its callers use. A stage MapperDispatch maps an ad-loading error through; no ad loads, so
 * it gives nothing (null).
 */
public final class ErrorMappingStage {
    private ErrorMappingStage() {
    }

    public static Object onError(Throwable error) {
        return null;
    }
}
