/*
 * A SearchServiceApi that forwards each shown call to a wrapped delegate. There are four
 * exceptions. fetchPage always asks for 10 items, and queryApps always passes true for append
 * mode, whatever the caller supplied. downloadThumbnail and setSwitch reject a null argument
 * before the delegate is reached.
 */
package unnamed;

import com.hihonor.oldbrain.search.model.queryunders.AppSynonyms;
import com.hihonor.searchservice.common.model.SwitchType;
import com.hihonor.searchservice.common.transport.SearchResponse;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelegatingSearchService implements SearchServiceApi {
  public final SearchServiceApi delegate;
  /**
   * All behavior comes from this delegate, which is fixed at construction.
   */
  public DelegatingSearchService(final SearchServiceApi delegate) {
    this.delegate = delegate;
  }
  public boolean isAllowed(final String[] permissions) {
    return delegate.isAllowed(permissions);
  }
  public SearchResponse getResponse() {
    return delegate.getResponse();
  }
  /**
   * The pageLength argument is never used. The delegate always receives 10. For example, a caller
   * passing 25 still gets a 10-item page request.
   */
  public Object fetchPage(final String query, final String sessionId, final List range, final int pageLength, final Continuation callback) {
    // Methods taking a Continuation follow the Kotlin suspend calling convention. Their Object
    // result is either the value or the coroutine-suspended marker, and it is passed back
    // unchanged.
    return delegate.fetchPage(query, sessionId, range, 10, callback);
  }
  public Object fetchDetail(final String query, final Continuation callback) {
    return delegate.fetchDetail(query, callback);
  }
  public byte[] downloadThumbnail(final String url) {
    // A null url throws here, so the delegate never sees a null.
    Intrinsics.checkNotNullParameter(url, "url");
    return delegate.downloadThumbnail(url);
  }
  public void reset() {
    delegate.reset();
  }
  public boolean isReady() {
    return delegate.isReady();
  }
  public void floorExposure(final String rawTokens, final String paramBaseTypes) {
    delegate.floorExposure(rawTokens, paramBaseTypes);
  }
  public void floorOperation(final String value, final String paramName, final String turkeyTalk) {
    delegate.floorOperation(value, paramName, turkeyTalk);
  }
  public boolean setSwitch(final SwitchType switchType, final boolean isChecked) {
    // A null switch type throws before anything is forwarded.
    Intrinsics.checkNotNullParameter(switchType, "switchType");
    return delegate.setSwitch(switchType, isChecked);
  }
  /**
   * isAppendMode is ignored, and true is always forwarded. Every other argument passes through as
   * given.
   */
  public Object queryApps(final String rawQueryModifier, final List lock, final int pageNumber, final long delay, final boolean isAppendMode, final int resultSize, final String table, final Continuation join) {
    return delegate.queryApps(rawQueryModifier, lock, pageNumber, delay, true, resultSize, table, join);
  }
  public Object fetchSynonyms(final String query, final Continuation destination) {
    return delegate.fetchSynonyms(query, destination);
  }
  public void itemClick(final String string, final String query, final String sender, final String target) {
    delegate.itemClick(string, query, sender, target);
  }
  public void applySynonyms(final AppSynonyms appSynonyms) {
    delegate.applySynonyms(appSynonyms);
  }
  public Object fetchRange(List list, long start, long end, Continuation continuation) {
    // The delegate's result, whether a value or the suspension marker, is returned as is.
    Object result = this.delegate.fetchRange(list, start, end, continuation);
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    return result;
  }

  public void pageExposure() {
    delegate.pageExposure();
  }
}
