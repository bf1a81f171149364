package unnamed;

/**
 * The web client a SafeWebView starts with: SafeWebViewClient's handling (a crashed render
 * process reloads the retry address) and the platform defaults for everything else.
 */
public final class DefaultWebViewClient extends SafeWebViewClient {
}
