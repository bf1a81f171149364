package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class mk0 (no registry serves the SDK): only the members its
 * callers use. A component the SDK calls from a background task (CallableTask, with an argument) or a provider
 * (with none); no ad service runs, so it gives nothing (null).
 */
public class mk0 {
    public Object b(Object argument) {
        return null;
    }

    public Object b() {
        return null;
    }
}
