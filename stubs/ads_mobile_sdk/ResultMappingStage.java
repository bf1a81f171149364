package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class that the app's copies name ResultMappingStage (no registry serves the
 * SDK): only the members its callers use. A stage MapperDispatch maps a stage result through (StageResult, which no
 * file defines, so taken as Object); no ad loads, so it gives nothing (null).
 */
public final class ResultMappingStage {
    private ResultMappingStage() {
    }

    public static Object fromResult(Object result) {
        return null;
    }
}
