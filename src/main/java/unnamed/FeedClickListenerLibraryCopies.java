package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;
import com.hihonor.adsdk.base.widget.base.AdRootView;
import com.hihonor.adsdk.base.widget.base.BaseAdView;
import com.hihonor.feed.data.bean.InfoStream;
import com.hihonor.feed.ui.channel.viewholder.AdShortVideoListViewHolder;
import com.hihonor.feed.ui.channel.viewholder.BigCoverViewHolder;
import com.hihonor.feed.ui.channel.viewholder.RightCoverViewHolder;
import com.hihonor.feed.ui.channel.viewholder.ShortVideoViewHolder;
import com.hihonor.feed.ui.channel.viewholder.ThreeCoverViewHolder;
import com.hihonor.feed.ui.channel.viewholder.VitalNewsViewHolder;
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData;
import com.hihonor.feed.widget.ad.AdBigCoverView;
import com.hihonor.feed.widget.ad.AdLittleCoverView;
import com.hihonor.feed.widget.ad.AdThreeCoverView;
import com.hihonor.feed.widget.ad.AdVideoView;

// FeedClickListenerLibraryCopies: kept out of the build (build-excludes.txt). Holds FeedClickListener's
// click kinds 0 to 12 and their handlers, moved unchanged: the decompiled click lambdas of the feed
// module's holders and ad views (AdRootView, BaseAdView, BigCoverViewHolder, ShortVideoViewHolder,
// AdVideoView ...). No file in the tree creates these kinds; the Kotlin holders set their own click
// lambdas (e.g. ShortVideoViewHolder's honorVideoView/ivMore listeners), and the static members these
// handlers call do not exist there (AdRootView.c, BaseAdView.b are the SDK's synthetic names).
final class FeedClickListenerLibraryCopies {
    private final Object owner;
    private final Object payload;

    private FeedClickListenerLibraryCopies(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    private final void handleAdRootClick(View view) {
        AdRootView.c((AdRootView) this.owner, (View.OnClickListener) this.payload, view);
    }

    private final void handleBaseAdClick(View view) {
        BaseAdView.b((BaseAdView) this.owner, (View.OnClickListener) this.payload, view);
    }

    private final void handleShortVideoListClick(View view) {
        AdShortVideoListViewHolder.handleReplayClick((Function1) this.owner, (AdShortVideoListViewHolder) this.payload, view);
    }

    private final void handleBigCoverClick(View view) {
        BigCoverViewHolder.onRootClick((BigCoverViewHolder) this.owner, (InfoStream) this.payload, view);
    }

    private final void handleRightCoverClick(View view) {
        RightCoverViewHolder.onCoverClick((RightCoverViewHolder) this.owner, (InfoStream) this.payload, view);
    }

    private final void handleShortVideoDetailClick(View view) {
        ShortVideoViewHolder.onVideoViewClick((ShortVideoViewHolder) this.owner, (Function02) this.payload, view);
    }

    private final void handleShortVideoItemClick(View view) {
        ShortVideoViewHolder.onMoreClick((ShortVideoViewHolder) this.owner, (FeedVideoDetailListData) this.payload, view);
    }

    private final void handleThreeCoverClick(View view) {
        ThreeCoverViewHolder.onRootClick((ThreeCoverViewHolder) this.owner, (InfoStream) this.payload, view);
    }

    private final void handleVitalNewsClick(View view) {
        VitalNewsViewHolder.onRootClick((VitalNewsViewHolder) this.owner, (InfoStream) this.payload, view);
    }

    private final void handleAdBigCoverClick(View view) {
        AdBigCoverView.onAdClick((AdBigCoverView) this.owner, (InfoStream) this.payload, view);
    }

    private final void handleAdLittleCoverClick(View view) {
        AdLittleCoverView.onAdItemClick((AdLittleCoverView) this.owner, (InfoStream) this.payload, view);
    }

    private final void handleAdThreeCoverClick(View view) {
        AdThreeCoverView.onAdClick((AdThreeCoverView) this.owner, (InfoStream) this.payload, view);
    }

    // The cases, as they stood in FeedClickListener.onClick's switch:
    private void onClick(int type, View view) {
        Object owner = this.owner;
        Object payload = this.payload;
        switch (type) {
            case 0:
                handleAdRootClick(view);
                return;
            case 1:
                handleBaseAdClick(view);
                return;
            case 2:
                handleShortVideoListClick(view);
                return;
            case 3:
                handleBigCoverClick(view);
                return;
            case 4:
                handleRightCoverClick(view);
                return;
            case 5:
                handleShortVideoDetailClick(view);
                return;
            case 6:
                handleShortVideoItemClick(view);
                return;
            case 7:
                handleThreeCoverClick(view);
                return;
            case 8:
                handleVitalNewsClick(view);
                return;
            case 9:
                handleAdBigCoverClick(view);
                return;
            case 10:
                handleAdLittleCoverClick(view);
                return;
            case 11:
                handleAdThreeCoverClick(view);
                return;
            case 12:
                AdVideoView.onAdItemClick((AdVideoView) owner, (InfoStream) payload, view);
                return;
        }
    }
}
