/*
 * Concrete ad type whose constructor passes its eleven arguments, in the same order, straight to
 * the ads SDK base class vl; WebViewAd defines no behavior beyond what it inherits.
 */
package unnamed;

import java.util.Optional;

public final class WebViewAd extends ads_mobile_sdk.vl {

  public WebViewAd(
      String adId,
      ads_mobile_sdk.w0 adConfiguration,
      ads_mobile_sdk.jt commonConfiguration,
      ads_mobile_sdk.e83 traceMetaSet,
      Optional webViewOptional,
      ads_mobile_sdk.t1 adEventEmitter,
      ads_mobile_sdk.fd0 delegatingAdListener,
      FullscreenAdPresenter fullscreenAdPresenter,
      ads_mobile_sdk.i62 phantomReferences,
      ads_mobile_sdk.hr2 safeBrowsingManager,
      ads_mobile_sdk.l62 placementIdWrapper) {
    // Argument order must match the base constructor exactly, since several parameters share SDK
    // types.
    super(
        adId,
        adConfiguration,
        commonConfiguration,
        traceMetaSet,
        webViewOptional,
        adEventEmitter,
        delegatingAdListener,
        fullscreenAdPresenter,
        phantomReferences,
        safeBrowsingManager,
        placementIdWrapper);
  }
}
