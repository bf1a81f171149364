/*
 * Picks one WebViewProviderFactory2 at class load: either the provider's factory, cast to the
 * boundary interface and wrapped, or UnsupportedWebViewProviderFactory when a class cannot be
 * found.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderFactoryLoader {
    public static final WebViewProviderFactory2 FACTORY;

    static {
        WebViewProviderFactory2 webViewProviderFactory2;
        try {
            webViewProviderFactory2 = new GestureListenerDetector(
                    (WebViewProviderFactoryBoundaryInterface) CoreHelpers.castToSupportClass(WebViewProviderFactoryBoundaryInterface.class, CidResolver.fetchProviderFactory()), 13);
        } catch (ClassNotFoundException unused) {
            webViewProviderFactory2 = new UnsupportedWebViewProviderFactory();
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e2) {
            throw new RuntimeException(e2);
        }
        FACTORY = webViewProviderFactory2;
    }
}
