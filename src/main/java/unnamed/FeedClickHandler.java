/*
 * Handles clicks and lifecycle events for home feed cards, working with a VideoPlaybackPresenter
 * and a RecyclerView. The constructor registers this handler as the presenter's playerCallback, so
 * both share the presenter's current video holder, and when that holder's view detaches its video
 * is stopped. isPageSwitched checks a feed against the activity's page id and the visible layout
 * positions. showLongClickMenu opens a lazily built negative-feedback menu, and openLinkInfos
 * tries a card's links in order. Exposure events go unchanged to the tracker callback.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class FeedClickHandler implements FeedClickListener2, FeedAdapterCallback {
	public final Context context;
	public final VideoPlaybackPresenter host;
	public final RecyclerView recyclerView;
	public final FeedAdapterCallback tracker;
	public final WeakReference<Context> contextRef;
	public final Lazy longClickMenu;

	public FeedClickHandler(Context context, VideoPlaybackPresenter videoPlaybackPresenter, HomeAndMatchRecyclerView recyclerView, FeedAdapterCallback callback) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(callback, "tracker");
		this.context = context;
		this.host = videoPlaybackPresenter;
		// The presenter's video card clicks reach the feed through this handler.
		videoPlaybackPresenter.playerCallback = this;
		this.recyclerView = recyclerView;
		this.tracker = callback;
		this.contextRef = new WeakReference<>(context);
		// The menu is built on the first getValue in showLongClickMenu. LazyViewFactory mode 12
		// receives this handler.
		this.longClickMenu = kotlin.LazyKt.lazy(new LazyViewFactory(this, 12));
	}

	public final HomeFeedItemHolder2 getHolder() {
		return this.host.currentVideoHolder;
	}

	/**
	 * A feed card left the window (HomeFeedsAdapter.handleViewDetached): the video it plays is
	 * stopped and forgotten.
	 */
	public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		VideoPlaybackPresenter presenter = this.host;
		// Only the holder that is playing now stops playback. Other cards detaching leave it
		// alone, and a null holder is ignored.
		if (holder != null && holder == presenter.currentVideoHolder) {
			presenter.stopCurrentVideo("onViewDetachedFromWindow", true);
		}
	}

	/**
	 * Returns false only when the activity's page id matches str and the feed's position is among
	 * visible items. Any failure yields true.
	 */
	public static final boolean isPageSwitched(FeedClickHandler feedClickHandler, HomeFeed feed, String str) {
		ArrayList arrayList;
		feedClickHandler.getClass();
		boolean z = true;
		try {
			Context context = feedClickHandler.context;
			String str2 = "";
			// A missing or null page id counts as the empty string.
			if (context instanceof HomeActivity) {
				String str3 = ((HomeActivity) context).pageId;
				if (str3 != null) {
					str2 = str3;
				}
			}
			// A different page id means the feed is not on this page, so the visible items are not
			// scanned.
			if (!Intrinsics.areEqual(str, str2)) {
				return true;
			}
			arrayList = new ArrayList();
			RecyclerView recyclerView = feedClickHandler.recyclerView;
			try {
				if (recyclerView != null) {
					RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
					if (layoutManager != null) {
						// Walks each layout position from first to last inclusive and adds each
						// BaseFeedItemHolder's feed position, or -1 when the feed or its position
						// is null. Other holder types add nothing. Example: a visible range of
						// 3..5 with a feed holder at each position yields three entries.
						kotlin.ranges.IntRange buildVisibleRange = AutoPlayController.buildVisibleRange(layoutManager);
						if (buildVisibleRange != null) {
							int i = buildVisibleRange.getFirst();
							int i2 = buildVisibleRange.getLast();
							if (i <= i2) {
								while (true) {
									int i3 = i + 1;
									RecyclerView.ViewHolder findViewHolderForLayoutPosition = recyclerView.findViewHolderForLayoutPosition(i);
									if (findViewHolderForLayoutPosition instanceof BaseFeedItemHolder) {
										HomeFeed homeFeed = ((BaseFeedItemHolder) findViewHolderForLayoutPosition).getFeed();
										int intValue = (homeFeed == null || homeFeed.getPosition() == null) ? -1 : homeFeed.getPosition().intValue();
										arrayList.add(Integer.valueOf(intValue));
									}
									if (i == i2) {
										break;
									}
									i = i3;
								}
							}
						}
					}
				}
				// The feed counts as unswitched only if its position is among those collected. An
				// empty list leaves z true.
				if (ListUtils.containsItem(arrayList, feed.getPosition())) {
					z = false;
				}
			} catch (Throwable th) {
				LogUtils.INSTANCE.e("HomeFeedPresenter", StringUtils3.concat("get pageIsSwitchFailed: ", th.getMessage()));
			}
			return z;
		} catch (Throwable th3) {
			LogUtils.INSTANCE.e("HomeFeedPresenter", StringUtils3.concat("get pageIsSwitchFailed: ", th3.getMessage()));
			return true;
		}
	}

	public final boolean showLongClickMenu(HomeFeed feed, ViewGroup viewGroup, HwImageView hwImageView) {
		// With no negative-feedback options the menu is not shown, and the long click is reported
		// as unhandled.
		if (NegFeedbackManager.INSTANCE.getNegFeedbacks(feed).isEmpty()) {
			return false;
		}
		MutableLiveData liveData = ImeStatement.sharedLiveData;
		// The soft keyboard is closed before the menu appears.
		AppSearchHelper.closeKeyboard(contextRef.get(), "hideFeedsLongClickAppSoft");
		NegFeedbackManager2 negFeedbackManager2 = (NegFeedbackManager2) this.longClickMenu.getValue();
		if (negFeedbackManager2 != null) {
			// A null feed or feed position shows the menu at position 0. True is returned even
			// when the lazy menu is null.
			int position = 0;
			if (feed != null) {
				Integer feedPosition = feed.getPosition();
				if (feedPosition != null) {
					position = feedPosition;
				}
			}
			negFeedbackManager2.show(viewGroup, feed, position, hwImageView);
		}
		return true;
	}

	/**
	 * Opens the first of a feed card's links that starts (CoroutineDispatchUtils.openLinks) and
	 * gives its link type, the jump type the click report sends; -1 when none opened.
	 */
	public final int openLinkInfos(HomeFeed feed, java.util.List<LinkInfo> links) {
		if (links != null) {
			// Each link is tried on its own, in list order, and the first that opens ends the
			// loop. Example: for links [A, B], where A fails and B opens with link type 2, the
			// result is 2. A null link type also gives -1.
			for (LinkInfo link : links) {
				if (CoroutineDispatchUtils.openLinks(this.context, java.util.Collections.singletonList(link))) {
					Integer linkType = link.getLinkType();
					return linkType != null ? linkType.intValue() : -1;
				}
			}
		}
		return -1;
	}

	/**
	 * Exposure callbacks pass straight through to the tracker given to the constructor.
	 */
	@Override
	public void onExposureBound(int i, String str, int i2, HomeFeed feed, Object obj) {
		this.tracker.onExposureBound(i, str, i2, feed, obj);
	}

	@Override
	public void onExposureItemChanged(int i, HomeFeed feed, String str) {
		this.tracker.onExposureItemChanged(i, feed, str);
	}
}
