/*
 * One LiveData observer for a HomeFeedsFloor, with behaviour picked by mode. Mode 0 maps feed load
 * states onto the floor's decor adapter and refresh button; mode 1 restarts a coroutine when the
 * feeds switch setting changes; any other value merges ads into the feed list. In ad mode, each
 * position from getAdPosition is paired with the ad at the same index in getFeedsData. That ad is
 * either inserted at, or written over, the adapter position, depending on the activation feed's ad
 * replace type. Notifications go out per item, and one delayed refresh follows if anything
 * changed.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.animation.AnimatorSet;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.FeedsAdInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFeedsObserver implements Observer {
    public final HomeFeedsFloor target;
    /**
     * Fixed per instance; it chooses the branch in onChanged and so decides which type obj is cast
     * to.
     */
    public final int mode;

    public HomeFeedsObserver(HomeFeedsFloor homeFeedsFloor, int mode) {
        this.mode = mode;
        this.target = homeFeedsFloor;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        HomeFeedsFloor homeFeedsFloor = this.target;
        switch (mode) {
            case 0:
                AbstractToggleable abstractToggleable = (AbstractToggleable) obj;
                Intrinsics.checkNotNullParameter(homeFeedsFloor, "this$0");
                Intrinsics.checkNotNullParameter(abstractToggleable, "it");
                AbstractToggleable newState = abstractToggleable;
                // The loading state (HomeFeedsViewModel.launchTask posts it for a next page) is shown as it is.
                if (!(abstractToggleable instanceof LoadingState)) {
                    // Other states with fewer than 10 items always become an empty-feed
                    // error; with 10 or more, an enabled load error is swapped for a silent one.
                    if (((HomeFeedsAdapter) homeFeedsFloor.getPresenter()).items.size() >= 10) {
                        if ((abstractToggleable instanceof FeedLoadError) && abstractToggleable.enabled) {
                            newState = new FeedLoadError(new SilentThrowable());
                        }
                    } else {
                        LogUtils.INSTANCE.getClass();
                        newState = new FeedLoadError(new EmptyFeedThrowable());
                    }
                }
                // With a null decorAdapter the state is dropped, but the refresh button below is
                // still handled.
                FloorDecorAdapter floorDecorAdapter = homeFeedsFloor.decorAdapter;
                if (floorDecorAdapter != null) {
                    floorDecorAdapter.updateState(newState);
                }
                // An enabled state stops the refresh button's spin and resets the button.
                if (abstractToggleable.enabled) {
                    RefreshBtnHelper controller = homeFeedsFloor.fragment.getRefreshBtnHelper();
                    // Only a button that is still refreshing is stopped, so repeated enabled
                    // states do not reset it twice.
                    if (controller.refreshing) {
                        controller.refreshing = false;
                        AnimatorSet animatorSet = controller.animatorSet;
                        if (animatorSet != null) {
                            animatorSet.cancel();
                        }
                        controller.resetState();
                    }
                }
                return;
            case 1:
                UserSettingValue userSettingValue = (UserSettingValue) obj;
                Intrinsics.checkNotNullParameter(homeFeedsFloor, "this$0");
                Intrinsics.checkNotNullParameter(userSettingValue, "it");
                // Changes to any other setting key are ignored.
                if (Intrinsics.areEqual(userSettingValue.typeName, "key_feeds_switch")) {
                    // Cancelling the earlier job first means only the latest switch value is
                    // applied when several changes arrive close together.
                    kotlinx.coroutines.Job coroutineJob = homeFeedsFloor.triggerJob;
                    if (coroutineJob != null) {
                        coroutineJob.cancel(null);
                    }
                    // launchWhenStarted holds the work back until the fragment's lifecycle is at
                    // least STARTED.
                    homeFeedsFloor.triggerJob = LifecycleOwnerKt.getLifecycleScope(homeFeedsFloor.fragment).launchWhenStarted(new ToggleStateCoroutine(userSettingValue, homeFeedsFloor, null));
                }
                return;
            default:
                FeedsAdInfo feedsAdInfo = (FeedsAdInfo) obj;
                Intrinsics.checkNotNullParameter(homeFeedsFloor, "this$0");
                Intrinsics.checkNotNullParameter(feedsAdInfo, "it");
                HomeFeedsAdapter adapter = (HomeFeedsAdapter) homeFeedsFloor.getPresenter();
                List feedsData = feedsAdInfo.getFeedsData();
                List adPosition = feedsAdInfo.getAdPosition();
                adapter.getClass();
                Intrinsics.checkNotNullParameter(feedsData, "ads");
                Intrinsics.checkNotNullParameter(adPosition, "adPos");
                ArrayList arrayList = adapter.items;
                // More ad positions than feed items counts as bad input, and nothing is placed:
                // for example, 3 positions against 2 items logs and returns. Equal sizes pass.
                if (arrayList.size() < adPosition.size()) {
                    LogUtils.INSTANCE.i("HomeFeedsAdapter",
                            CommonUtils.concatIntStringInt("insertAds wrong: adPosSize=", adPosition.size(), ", mListSize=", arrayList.size()));
                    return;
                }
                MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
                ActivePageCfg.ActivationFeed feeds = MainPageConfigManager.getActivationFeed();
                ActivePageCfg.HomeFeedsStyle compStyle = feeds != null ? feeds.getCompStyle() : null;
                String adReplaceType = compStyle != null ? compStyle.getAdReplaceType() : null;
                // A missing activation feed, style or type falls back to insert mode.
                if (adReplaceType == null) {
                    adReplaceType = "insert";
                }
                // Only the exact value "overwrite" replaces items; any other string inserts.
                boolean overwrite = Intrinsics.areEqual(adReplaceType, "overwrite");
                try {
                    Iterator it = ((Iterable) adPosition).iterator();
                    // index walks adPosition and pairs each position with the ad at the same index
                    // in feedsData.
                    int index = 0;
                    boolean changed = false;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // Throws if the counter has wrapped past Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int intValue = ((Number) next).intValue();
                        // A null ad skips this position without counting as a change.
                        HomeFeed homeFeed = (HomeFeed) ListUtils.getOrNull(index, feedsData);
                        if (homeFeed != null) {
                            HomeFeedCtrl homeFeedCtrl = HomeFeedCtrl.INSTANCE;
                            // Each placed ad is also added to the shared HomeFeedCtrl cache, in
                            // both modes.
                            HomeFeedCtrl.getCachedFeeds().add(homeFeed);
                            if (overwrite) {
                                // set keeps the list size and drops the feed item that held this
                                // position.
                                arrayList.set(intValue, homeFeed);
                                adapter.notifyItemChanged(intValue);
                            } else {
                                // Positions are applied in list order, so each insert shifts later
                                // items. For example, positions [2, 5] insert at 2 first, then at
                                // 5 of the already grown list. A position out of range throws and
                                // ends the loop in the catch below.
                                arrayList.add(intValue, homeFeed);
                                adapter.notifyItemInserted(intValue);
                            }
                            changed = true;
                        }
                        index = nextIndex;
                    }
                    if (changed) {
                        // One refresh 100 ms later covers every change in this batch.
                        adapter.taskScheduler.postDelayed(adapter.refreshRunnable, 100L);
                    }
                    return;
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("HomeFeedsAdapter", StringUtils3.concat("insertAds failed: ", e.getMessage()));
                    return;
                }
        }
    }
}
