/*
 * Coroutine body that reports hot-search tracking for one app from a filter result. It first
 * records lost-game tracking when either the lost-game list or the shown list is non-empty. It
 * then sends one event with the item and shown counts, and finally records tracking URLs from the
 * filter's placed, lost, installed, invalid and filtered lists. It never suspends and returns
 * Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendTrackingTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final FeedBackAppFilter trackingState;
  public final HotSearchApp hotSearchApp;
  public final String pageTag;
  public final List items;

  public SendTrackingTask(HotSearchApp app, FeedBackAppFilter trackingState, String pageTag, List items, Continuation continuation) {
    super(2, continuation);
    this.trackingState = trackingState;
    this.hotSearchApp = app;
    this.pageTag = pageTag;
    this.items = items;
  }

  /**
   * Builds a fresh instance bound to the new continuation, carrying over the same app, filter
   * state, tag and items.
   */
  @Override
  public final Continuation create(Object value, Continuation continuation) {
    FeedBackAppFilter state = this.trackingState;
    return new SendTrackingTask(this.hotSearchApp, state, this.pageTag, this.items, continuation);
  }

  /**
   * Each call creates a new instance and runs it at once with Unit as the resume value.
   */
  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((SendTrackingTask)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume value is rethrown before any tracking work starts.
    ResultKt.throwOnFailure(result);
    ArrayList recordedUrls = this.trackingState.showList;
    // For example, no lost games but three shown entries still triggers the lost-game record.
    if (!((Collection)this.trackingState.lostGames).isEmpty() || !recordedUrls.isEmpty()) {
      HotSearchController hotSearch = HotSearchController.INSTANCE;
      HotSearchController.recordGameLostTracking(this.trackingState.lostGames, recordedUrls);
    }

    HotSearchController controller = HotSearchController.INSTANCE;
    String tag = this.pageTag;
    List itemList = this.items;
    MainPageConfigManager configManager = MainPageConfigManager.INSTANCE;
    // Counts are sent as strings: item total and recorded url total, then the trailing nulls.
    controller.reportHotSearchEvent("H00", "1", "22", this.hotSearchApp.getAdLinkType(), "", tag, String.valueOf(itemList.size()), String.valueOf(recordedUrls.size()), null, null, null);
    controller.recordTrackingUrls("H00", this.pageTag, this.hotSearchApp, this.trackingState.placedAds, this.trackingState.lostAdList, recordedUrls, this.trackingState.installedApps, this.trackingState.invalidApps, this.trackingState.filteredAds);
    return Unit.INSTANCE;
  }
}
