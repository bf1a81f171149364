// Stand-in for the next-gen mobile ads SDK's web-resource interceptor that its web-view clients may hold (ads_mobile_sdk.yu0's
// n; WebViewRequestInterceptor hands it to the coroutine bv0): no registry serves the SDK; no member of it is called.
package unnamed;

public interface WebResourceInterceptor {
}
