package unnamed;

/**
 * The base-URL interceptor of the app's HTTP client, registered by HttpClientHolder when it builds
 * the client.
 */
public final class BaseUrlInterceptorHolder {
    public static volatile BaseUrlInterceptor instance;

    private BaseUrlInterceptorHolder() {
    }

    public static void setInstance(BaseUrlInterceptor interceptor) {
        instance = interceptor;
    }
}
