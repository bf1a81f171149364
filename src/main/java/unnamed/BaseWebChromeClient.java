package unnamed;

import android.webkit.WebChromeClient;

/**
 * The app's web pages' WebChromeClient base (WebChromeClientCallbacks extends it): the platform's
 * handling of geolocation prompts, permission requests and custom (full-screen) views, which the
 * subclass extends with its callbacks. Written from its caller.
 */
public class BaseWebChromeClient extends WebChromeClient {
}
