package ads_mobile_sdk;

import java.util.Optional;

/** Stand-in for the next-gen mobile ads SDK's shrunk class vl (no registry serves the SDK): only the members its callers use. The base of the SDK's web-view ads that WebViewAd builds on, taking the ad id, the ad and common configurations, the trace metadata, the web view, the event emitter, the listener, the full-screen presenter (the app's FullscreenAdPresenter, which no file holds, so kept as an Object), the phantom references, the safe-browsing manager and the placement id. No ad loads here, so it keeps none of them. */
public class vl {
    public vl(String adId, w0 adConfiguration, jt commonConfiguration, e83 traceMetaSet, Optional webViewOptional, t1 adEventEmitter, fd0 delegatingAdListener, Object fullscreenAdPresenter, i62 phantomReferences, hr2 safeBrowsingManager, l62 placementIdWrapper) {
    }
}
