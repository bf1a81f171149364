package ads_mobile_sdk;

import java.util.List;
import unnamed.InternalStateException;
import unnamed.ProcessingException2;
import unnamed.ProcessingException3;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class that the app's copies name AdResultMapper (no registry serves the
 * SDK): only the members its callers use. The step MapperDispatch maps an ad request's outcome through (an error, an
 * internal-state or processing failure, nothing, or a list); no ad loads, so it gives nothing (null).
 */
public final class AdResultMapper {
    private AdResultMapper() {
    }

    public static Object fromError(Throwable error) {
        return null;
    }

    public static Object fromInternalState(InternalStateException error) {
        return null;
    }

    public static Object fromProcessingFailure(ProcessingException3 error) {
        return null;
    }

    public static Object fromProcessingError(ProcessingException2 error) {
        return null;
    }

    public static Object fromVoid(Void value) {
        return null;
    }

    public static Object fromList(List list) {
        return null;
    }
}
