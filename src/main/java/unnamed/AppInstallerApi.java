/*
 * Declares the ad and content operations behind the installer. A few calls are plain setters or
 * teardown (setAdEnabled, setPaused, onDestroy). The rest take a Continuation and return Object,
 * which is the Kotlin suspend-function calling convention: the Object is either the result or the
 * suspension marker.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface AppInstallerApi {

  void setAdEnabled(String adType, boolean enabled);
  Object fetchAdStatus(Continuation completion);
  Object fetchHotSearch(Continuation completion);
  Object fetchConfig(Continuation completion);
  Object refreshAds(Continuation completion);
  Object loadCachedAds(Continuation completion);
  Object saveAds(List result, Continuation completion);
  Object queryAdData(String placementId, Continuation completion);
  Object fetchAdById(String adId, Continuation completion);
  Object clearAdCache(Continuation completion);
  Object streamAds(String placementId, Emitter emitter, Continuation completion);
  Object openAd(String invokeSource, Map params, Activity activity, String adId, String param, boolean flag, Continuation completion);
  Object resolveAdLink(String placementId, Continuation completion);
  Object showAd(Activity activity, Map params, Continuation completion);
  /**
   * onSuccess and onFailure are no-argument callbacks and dispatcher is a separate
   * ResultDispatchCallback; when each is invoked is up to the implementation.
   */
  Object requestAdDisplay(Activity source, Long id, String name, String slotId, String adId, String tpId, Map param, Function0 onSuccess, Function0 onFailure, ResultDispatchCallback dispatcher, Continuation completion);
  Object markAdShown(String adId, Continuation completion);
  void setPaused(boolean paused);
  void onDestroy();
  Object trackAdEvent(String placementId, Map params, Continuation completion);
  /**
   * Unlike the other suspend-style methods, the Continuation here comes before a trailing boolean,
   * so callers must keep that argument order; reportAdClick matches it.
   */
  Object reportAdExposure(String slotId, String adId, String tpId, Map param, Continuation completion, boolean flag);
  Object reportAdClick(String slotId, String adId, String tpId, Map param, Continuation completion, boolean flag);
}
