package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class ox2 (no registry serves the SDK): only the members its callers use. The coroutine scope holder that SuspendingRunner records for its run (from the runner's scope, a second argument and the Kotlin default-argument mask); it keeps the scope. */
public final class ox2 {
    public final et0 scope;

    public ox2(et0 scope, Object context, int defaults) {
        this.scope = scope;
    }
}
