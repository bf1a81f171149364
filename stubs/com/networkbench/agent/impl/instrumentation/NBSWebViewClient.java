// Stand-in for the com.networkbench APM agent's WebViewClient base class; it adds
// nothing to android.webkit.WebViewClient.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
