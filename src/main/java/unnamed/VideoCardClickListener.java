/*
 * Handles clicks on a home-feed video card and on its mute control. Kind 0 reads the presenter's
 * current holder and feed. From the feed card type and the clicked view id, it decides whether to
 * open links, then reports the click area, list position and item tag to the presenter's
 * playerCallback. Any other kind closes the soft keyboard and logs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCardClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlaybackPresenter presenter;

    public VideoCardClickListener(VideoPlaybackPresenter videoPlaybackPresenter, int kind) {
        this.kind = kind;
        this.presenter = videoPlaybackPresenter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NBSActionInstrumentation.onClickEventEnter(view);
                VideoPlaybackPresenter videoPlaybackPresenter = presenter;
                Intrinsics.checkNotNullParameter(videoPlaybackPresenter, "this$0");
                Intrinsics.checkNotNull(view);
                // A null holder or a null feed ends the click with no action. A null
                // playerCallback ends it after the log line.
                HomeFeedItemHolder2 homeFeedItemHolder = videoPlaybackPresenter.currentVideoHolder;
                if (homeFeedItemHolder != null) {
                    HomeFeed homeFeed = homeFeedItemHolder.getFeed();
                    if (homeFeed != null) {
                        LogUtils logUtils = LogUtils.INSTANCE;
                        logUtils.i("HfVideoPresenter", StringFormat.concat("clickVideoView,  linkInfo:", homeFeed.getLinkInfo()));
                        FeedClickHandler playerCallback = videoPlaybackPresenter.playerCallback;
                        if (playerCallback != null) {
                            View itemView = homeFeedItemHolder.itemView;
                            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                            FeedClickHandler feedClickHandler = playerCallback;
                            Integer feedCardType = homeFeed.getFeedCardType();
                            // Card types 1 and 3 skip link opening and go straight to the report
                            // below. Any other type, including null, is handled by view id here.
                            if (feedCardType == null || feedCardType.intValue() != 1) {
                                Integer feedCardType2 = homeFeed.getFeedCardType();
                                if (feedCardType2 == null || feedCardType2.intValue() != 3) {
                                    int id = view.getId();
                                    // ivCover, ivBackground and item_video count as cover-like
                                    // views.
                                    if (id != R.id.ivCover && id != R.id.ivBackground && id != R.id.item_video) {
                                        // A view that is neither cover-like nor the logo, title or
                                        // summary opens nothing and reports nothing.
                                        if (id != R.id.ivLogo && id != R.id.tvTitle && id != R.id.tvSummary) {
                                            NBSActionInstrumentation.onClickEventExit();
                                            return;
                                        }
                                        logUtils.i("HomeFeedPresenter", StringFormat.concat("onCoverTitleClick, feedCardType=", homeFeed.getFeedCardType()));
                                        // Title-area clicks open titleLinkInfos and report area
                                        // "13" along with the value openLinkInfos returned.
                                        int result = feedClickHandler.openLinkInfos(homeFeed, homeFeed.getTitleLinkInfos());
                                        Integer position = homeFeed.getPosition();
                                        // A null position is reported as 0.
                                        int intValue = position != null ? position.intValue() : 0;
                                        Object tag = itemView.getTag(R.id.itemView);
                                        feedClickHandler.onExposureBound(result, "13", intValue, homeFeed, tag);
                                        NBSActionInstrumentation.onClickEventExit();
                                        return;
                                    }
                                    logUtils.i("HomeFeedPresenter", StringFormat.concat("onCoverTitleClick, ivCover, feedCardType=", homeFeed.getFeedCardType()));
                                    List<LinkInfo> linkInfo = homeFeed.getLinkInfo();
                                    // Cover-like clicks prefer the feed's linkInfo and fall back
                                    // to titleLinkInfos only when it is null, then report area
                                    // "0".
                                    int result = feedClickHandler.openLinkInfos(homeFeed, linkInfo == null ? homeFeed.getTitleLinkInfos() : linkInfo);
                                    Integer position = homeFeed.getPosition();
                                    int intValue = position != null ? position.intValue() : 0;
                                    Object tag = itemView.getTag(R.id.itemView);
                                    feedClickHandler.onExposureBound(result, "0", intValue, homeFeed, tag);
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                            }
                            String clickArea;
                            // Example: with feed type 3, a click on tvTitle gives area "13" and a
                            // click on ivCover gives "0". Any id other than the three cover-like
                            // ones counts as "13" here.
                            if (view.getId() != R.id.ivCover && view.getId() != R.id.ivBackground && view.getId() != R.id.item_video) {
                                clickArea = "13";
                            } else {
                                clickArea = "0";
                            }
                            Integer position = homeFeed.getPosition();
                            int intValue = position != null ? position.intValue() : 0;
                            Object tag = itemView.getTag(R.id.itemView);
                            // Passes -1 as the result because openLinkInfos is not called for
                            // these card types.
                            feedClickHandler.onExposureBound(-1, clickArea, intValue, homeFeed, tag);
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            default: {
                NBSActionInstrumentation.onClickEventEnter(view);
                VideoPlaybackPresenter videoPlaybackPresenter2 = presenter;
                Intrinsics.checkNotNullParameter(videoPlaybackPresenter2, "this$0");
                MutableLiveData mutableLiveData = ImeStatement.sharedLiveData;
                // The context is read through contextRef.get() at click time and passed to
                // closeKeyboard with a fixed label string.
                AppSearchHelper.closeKeyboard((Context) videoPlaybackPresenter2.contextRef.get(), "hideFeedVideoMuteButtonSoft");
                LogUtils.INSTANCE.i("HfVideoPresenter", "set mute");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
    }
}
