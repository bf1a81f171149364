/*
 * Runs one deferred job, chosen by type. Types 0 to 3 send a named timing event to an analytics
 * collector, reached through the target's owner or dispatcher; they use event code 1008 with flag
 * 1 or code 1016 with flag 0. Any other type takes the fragment branch. That branch checks that
 * the fragment is alive and whether posting is allowed, finds the first associate-word item in the
 * adapter's list, and posts scroll work to the fragment's scroll view. Both constructors fix
 * target and arg to match the casts in run.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.reflect.KProperty;
import androidx.media3.common.util.Util;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DataHandlerTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;
    public final long startTime;
    public final long endTime;

    /**
     * Any type outside 0 to 3 falls to the fragment branch, which casts target to
     * GeneralTabFragment and arg to ResultAdapter, so a String arg there would fail the cast.
     */
    public DataHandlerTask(Object target, String arg, long startTime, long endTime, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Sets type 4, which matches no case and so reaches the default fragment branch; arg holds the
     * adapter, not a string.
     */
    public DataHandlerTask(GeneralTabFragment generalTabFragment, long startTime, long endTime, ResultAdapter resultAdapter) {
        this.type = 4;
        this.target = generalTabFragment;
        this.startTime = startTime;
        this.endTime = endTime;
        this.arg = resultAdapter;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object arg = this.arg;
        Object obj = this.target;
        long j = this.startTime;
        long j2 = this.endTime;
        switch (i) {
            case 0: {
                JsonKey jsonKey = (JsonKey) obj;
                String key = (String) arg;
                NetworkCallbacks callbacks = (NetworkCallbacks) jsonKey.owner;
                int sdkVersion = Util.SDK_INT;
                AnalyticsCollector collector = (AnalyticsCollector) callbacks.player.analyticsCollector;
                EventTime eventTime;
                // Code 1008 with last flag 1; endTime is passed before startTime to the event.
                collector.sendEvent(eventTime = collector.generateEventTime(), 1008, new NamedTimingEvent(eventTime, key, j2, j, 1));
                break;
            }
            case 1: {
                HandlerForwarder forwarder = (HandlerForwarder) obj;
                String str = (String) arg;
                forwarder.getClass();
                int sdkVersion = Util.SDK_INT;
                // Here the collector is reached through the forwarder's dispatcher instead of an
                // owner field; code 1016 with flag 0.
                AnalyticsCollector collector = (AnalyticsCollector) ((NetworkCallbacks) forwarder.dispatcher).player.analyticsCollector;
                EventTime eventTime;
                collector.sendEvent(eventTime = collector.generateEventTime(), 1016,
                        new NamedTimingEvent(eventTime, str, j2, j, 0));
                break;
            }
            case 2: {
                AnimationListener animationListener = (AnimationListener) obj;
                String str2 = (String) arg;
                MediaNetworkCallbacks callbacks = (MediaNetworkCallbacks) animationListener.owner;
                int sdkVersion = BinarySearch.sdkVersion;
                // Same as case 0, but against the media collector reached through the owner's
                // player.
                MediaAnalyticsCollector collector = (MediaAnalyticsCollector) callbacks.player.mediaAnalyticsCollector;
                MediaEventTime eventTime;
                collector.sendEvent(eventTime = collector.generateEventTime(), 1008, new MediaNamedTimingEvent(eventTime, str2, j2,
                        j, 1));
                break;
            }
            case 3: {
                HandlerDispatcher dispatcher = (HandlerDispatcher) obj;
                String str3 = (String) arg;
                dispatcher.getClass();
                int sdkVersion = BinarySearch.sdkVersion;
                // Media counterpart of case 1: dispatcher path, code 1016, flag 0.
                MediaAnalyticsCollector collector = (MediaAnalyticsCollector) ((MediaNetworkCallbacks) dispatcher.dispatcher).player.mediaAnalyticsCollector;
                MediaEventTime eventTime;
                collector.sendEvent(eventTime = collector.generateEventTime(), 1016,
                        new MediaNamedTimingEvent(eventTime, str3, j2, j, 0));
                break;
            }
            default:
                GeneralTabFragment generalTabFragment = (GeneralTabFragment) obj;
                ResultAdapter resultAdapter = (ResultAdapter) arg;
                KProperty[] properties = GeneralTabFragment.delegatedProperties;

                // L is the adapter's AsyncListDiffer; its current list is what gets checked and
                // scanned below.
                androidx.recyclerview.widget.AsyncListDiffer listDiffer = resultAdapter.L;

                try {
                    // Binding and view-model access can throw; the catch logs the exception so
                    // that it never escapes run.
                    if (FragmentStateUtils.isFragmentAlive(generalTabFragment)) {
                        long j11 = j;
                        long j12 = j2;

                        boolean canPostNotify;
                        // Posting is allowed when startTime exceeds endTime or the scroll view is
                        // at offset 0. Otherwise it depends on the current search intercepting
                        // back press. For example, start 5 and end 3 allow posting whatever the
                        // scroll position.
                        if (j11 > j12 || generalTabFragment.getBinding3().scrollView.computeVerticalScrollOffset() == 0) {
                            canPostNotify = true;
                        } else {
                            SearchWordData searchWordData = generalTabFragment.getResultViewModel().currentSearch;
                            canPostNotify = searchWordData != null && searchWordData.isInterceptBackPress();
                        }

                        // Returns without posting for a negative endTime, an empty current list,
                        // or when posting is not allowed.
                        if (j12 < 0 || ((Collection) listDiffer.getCurrentList()).isEmpty() || !canPostNotify) {
                            return;
                        }

                        List items = listDiffer.getCurrentList();

                        // Find the first associate-word item to hand to the scroll view.
                        IndexedValue content;
                        // If no TabAssociateWord is found, content stays null, and that null is
                        // still handed to the posted runnable.
                        Iterator it = CollectionsKt.withIndex((Iterable) items).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                content = null;
                                break;
                            }
                            Object next = it.next();
                            if (((BaseListItem) ((IndexedValue) next).getValue()) instanceof TabAssociateWord) {
                                content = (IndexedValue) next;
                                break;
                            }
                        }
                        View scrollView = generalTabFragment.getBinding3().scrollView;
                        // post defers the scroll work to the view's message queue, so it runs
                        // after the current layout pass instead of inside run.
                        scrollView.post(new DispatchRunnable2(scrollView, generalTabFragment, content, resultAdapter, 5));
                        break;
                    }
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("HS_GeneralTabFragment", "handleData", e);
                }
                break;
        }
    }
}
