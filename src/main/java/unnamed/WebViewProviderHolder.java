/*
 * Holds a single WebViewProviderBoundaryInterface reference, set once in the constructor and
 * exposed as a final public field.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderHolder {
    public final WebViewProviderBoundaryInterface webViewProvider;

    public WebViewProviderHolder(WebViewProviderBoundaryInterface webViewProviderBoundaryInterface) {
        this.webViewProvider = webViewProviderBoundaryInterface;
    }
}
