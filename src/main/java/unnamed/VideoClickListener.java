/*
 * Handles taps on a home-feed ad video card. Type 0 starts playback through the adapter's video
 * presenter. Any other type toggles mute on the feed item and its ad video, then swaps the volume
 * icon. Both paths then report an exposure change to the holder's tracker, with code 67 for play
 * and 66 for mute. Each path sits between instrumentation enter and exit calls.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.hihonor.adsdk.base.api.AdVideo;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener {

    // 0: play button, otherwise: mute button
    public final int clickType;

    public final HomeFeedItemHolder holder;

    public VideoClickListener(HomeFeedItemHolder cardHolder, int i2) {
        this.clickType = i2;
        this.holder = cardHolder;
    }

    @Override
    public final void onClick(View view) {
        PictureTextExpressAd pictureTextExpressAd;
        HomeFeedItemHolder cardHolder = this.holder;
        HomeFeedsAdapter homeFeedsAdapter = null;
        AdVideo adVideo = null;
        int i2 = this.clickType;
        switch (i2) {
            case 0:
                // Both branches begin with this enter call; the exit call after the switch closes
                // it.
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(cardHolder, "this$0");
                FeedAdapterCallback tracker = cardHolder.tracker;
                // If the tracker is not a HomeFeedsAdapter, playback is skipped, but the exposure
                // report below still runs.
                if (tracker instanceof HomeFeedsAdapter) {
                    homeFeedsAdapter = (HomeFeedsAdapter) tracker;
                }
                if (homeFeedsAdapter != null) {
                    AdVideoPresenter adVideoPresenter = homeFeedsAdapter.getAdVideoPresenter();
                    // Throws NullPointerException if the adapter returns no presenter.
                    adVideoPresenter.getClass();
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.i("HfAdVideoPresenter", StringFormat.concat("clickPlay, pos = ", cardHolder.getLayoutPosition()));
                    // Play errors are logged and swallowed, so the exposure report and the
                    // instrumentation exit still run.
                    try {
                        adVideoPresenter.addVideoAndPlay(cardHolder, true);
                    } catch (Throwable th) {
                        logUtils.e("HfAdVideoPresenter", "play error", th);
                    }
                }
                HomeFeed feed = cardHolder.getFeed();
                if (feed != null) {
                    // Position -1 with code 67 marks a play tap; the mute branch sends 66.
                    cardHolder.tracker.onExposureItemChanged(-1, feed, "67");
                }
                break;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(cardHolder, "this$0");
                FeedAdapterCallback tracker2 = cardHolder.tracker;
                HomeFeedsAdapter homeFeedsAdapter2 = tracker2 instanceof HomeFeedsAdapter ? (HomeFeedsAdapter) tracker2 : null;
                if (homeFeedsAdapter2 != null) {
                    AdVideoPresenter adVideoPresenter2 = homeFeedsAdapter2.getAdVideoPresenter();
                    LogUtils.INSTANCE.i("HomeFeedsAdapter", StringFormat.concat("clickMute, pos = ", cardHolder.getLayoutPosition()));
                    HomeFeed feed2 = cardHolder.getFeed();
                    // Only a feed that carries a picture-text express ad with a video can be
                    // toggled.
                    if (feed2 != null && (pictureTextExpressAd = feed2.getPictureTextExpressAd()) != null) {
                        adVideo = pictureTextExpressAd.getAdVideo();
                    }
                    if (adVideo != null) {
                        HomeFeed feed3 = cardHolder.getFeed();
                        // A missing feed counts as muted. For example, if isMute is false, the
                        // feed and the video are both set to muted.
                        boolean zIsMute = feed3 != null ? feed3.isMute() : true;
                        HomeFeed feed4 = cardHolder.getFeed();
                        if (feed4 != null) {
                            feed4.setMute(!zIsMute);
                        }
                        adVideo.setMuted(!zIsMute);
                        HomeFeed feed5 = cardHolder.getFeed();
                        // The icon is chosen from the feed's state after the toggle; a null feed
                        // shows the unmuted icon.
                        int iC = (feed5 == null || !feed5.isMute()) ? R.drawable.ic_feed_video_unmuted : R.drawable.ic_feed_video_mute;
                        // If the card or its volume view is absent, only the icon update is
                        // skipped.
                        AdVideoViewHolder2 adCard = adVideoPresenter2.getAdCard(cardHolder);
                        if (adCard != null) {
                            com.hihonor.uikit.hwimageview.widget.HwImageView muteIcon = adCard.vVol;
                            if (muteIcon != null) {
                                muteIcon.setImageResource(iC);
                            }
                        }
                    }
                }
                // The exposure report runs even when the tracker is not an adapter or no video was
                // found.
                HomeFeed feed6 = cardHolder.getFeed();
                if (feed6 != null) {
                    cardHolder.tracker.onExposureItemChanged(-1, feed6, "66");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
