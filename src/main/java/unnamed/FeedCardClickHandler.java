/*
 * A result-feed card that turns a tap into a link jump and a click analytics event, and that runs
 * inline video for the card. onItemClick reads the bound feed from this.data and picks a link list
 * by feed card type and by whether the tap was on the provider brand. It passes that list with
 * jump info to CoroutineDispatchUtils.openLinks, then builds a flat string map from the feed and
 * the track field and reports it. play, refreshPlay and stop share one PlayerView from
 * AutoPlayController, moving it into the card that plays and releasing the previous player.
 * playPosition carries the resume point from one stop to a later play.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.IFeedsData;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.feature.mainpage.data.remote.model.EcCover;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.PicCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultAdsCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedAdsCpBrand;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Cover;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.CpBrand;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.servicecore.utils.DoubleClickUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * onItemClick and getTitle both cast this.data to the remote-model ResultFeed, so a bound non-null
 * item of another type throws ClassCastException when either one runs.
 */
public final class FeedCardClickHandler extends BaseResultCard {
    /**
     * Page tracking data, read only for the page_id, comp_id, ux_style, feeds_show_type and
     * feeds_show_style fields of the click report; each of these falls back to an empty string
     * when the track or its field is null.
     */
    public ResultFeed.Track track;

    /**
     * z marks a tap on the provider brand area. It switches the link source to the brand's links
     * and sets click_type to 14 instead of 0.
     */
    @Override
    public final void onItemClick(View view, boolean z) {
        Integer num;
        Integer feedCardType;
        // A repeated tap on the same view is logged and dropped before any link is opened or any
        // event is reported.
        if (DoubleClickUtils.INSTANCE.isDoubleClick(view, false, null)) {
            LogUtils.INSTANCE.i(getLogTag(), "isDoubleClick");
            return;
        }
        com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed resultFeed =
                (com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed) this.data;
        // The position is read once here and later reported as its string value.
        int position = getPosition();
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i(getLogTag(), "feedCardType=" + (resultFeed != null ? resultFeed.getFeedCardType() : null) + ",isCp=" + z);
        List<LinkInfo> list = null;
        // num ends up equal to the feed card type, or null when either the feed or its type is
        // missing.
        if (resultFeed == null || (feedCardType = resultFeed.getFeedCardType()) == null) {
            num = null;
        } else {
            num = feedCardType;
        }
        // Types 1, 2 and 3 take links from the content card, 4 and 5 from the ads card, and 6 from
        // the pic card; any other type, or a null type, leaves list null. A non-null num implies a
        // non-null resultFeed, so the dereferences below only run when a feed is present.
        if ((num != null && num.intValue() == 1) || ((num != null && num.intValue() == 3) || (num != null && num.intValue() == 2))) {
            // For content cards, a brand tap uses the brand's link list and any other tap uses the
            // cover's; a missing card, brand or cover leaves list null.
            if (z) {
                ResultContentCard contentCard = resultFeed.getContentCard();
                if (contentCard != null) {
                    CpBrand cpBrand = contentCard.getCpBrand();
                    if (cpBrand != null) {
                        list = cpBrand.getCpBrandLinkList();
                    }
                }
            } else {
                ResultContentCard contentCard2 = resultFeed.getContentCard();
                if (contentCard2 != null) {
                    Cover cover = contentCard2.getCover();
                    if (cover != null) {
                        list = cover.getLinkList();
                    }
                }
            }
        } else if ((num == null || num.intValue() != 4) && (num == null || num.intValue() != 5)) {
            if (num != null && num.intValue() == 6) {
                PicCard picCard = resultFeed.getPicCard();
                if (picCard != null) {
                    list = picCard.getLinkList();
                }
            }
        } else if (z) {
            ResultAdsCard adsCard = resultFeed.getAdsCard();
            if (adsCard != null) {
                ResultFeedAdsCpBrand cpBrand2 = adsCard.getCpBrand();
                if (cpBrand2 != null) {
                    list = cpBrand2.getEshopLinkedList();
                }
            }
        } else {
            ResultAdsCard adsCard2 = resultFeed.getAdsCard();
            if (adsCard2 != null) {
                EcCover cover2 = adsCard2.getCover();
                if (cover2 != null) {
                    list = cover2.getLinkList();
                }
            }
        }
        // Only a found list is logged. The else branch keeps list null, so openLinks receives null
        // when no source matched.
        Context context = this.context;
        if (list != null) {
            LogUtils logUtils2 = LogUtils.INSTANCE;
            String tag = getLogTag();
            logUtils2.specialLog(tag, "linkInfo=" + list);
        } else {
            list = null;
        }
        // The jump info takes the feed's download support, package, provider id and access code,
        // each of which is null when there is no feed; the remaining fields are fixed values.
        Boolean supportDownload = resultFeed != null ? resultFeed.getSupportDownload() : null;
        String pkgName = resultFeed != null ? resultFeed.getPkgName() : null;
        String cpId = resultFeed != null ? resultFeed.getCpId() : null;
        String accessCode = resultFeed != null ? resultFeed.getAccessCode() : null;
        // Links are opened before the analytics map is built, so the report is sent after the jump
        // attempt within the same call.
        CoroutineDispatchUtils.openLinks(context, list,
                new LinkJumpInfo("H02", "result_page", null, supportDownload, pkgName, "7", null, null, cpId, accessCode));
        // The feed is read again from this.data for the report. Almost every feed-derived value
        // falls back to an empty string when the feed or the field is null; is_v is the exception.
        com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed resultFeed2 =
                (com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed) this.data;
        // The tracker from AnalyticsHolder supplies the round id and receives the finished map.
        Tracker2 analyticsReporter = AnalyticsHolder.tracker;
        LinkedHashMap map = new LinkedHashMap<>();
        String feedCpId;
        if (resultFeed2 == null || (feedCpId = resultFeed2.getCpId()) == null) {
            feedCpId = "";
        }
        map.put("cp_id", feedCpId);
        map.put("tp_id", "H02");
        String businessId;
        if (resultFeed2 == null || (businessId = resultFeed2.getBusinessId()) == null) {
            businessId = "";
        }
        map.put("feed_id", businessId);
        String algoId;
        if (resultFeed2 == null || (algoId = resultFeed2.getAlgoId()) == null) {
            algoId = "";
        }
        map.put("algo_id", algoId);
        String algoTraceId;
        if (resultFeed2 == null || (algoTraceId = resultFeed2.getAlgoTraceId()) == null) {
            algoTraceId = "";
        }
        // puts the trace id and then the click position under "position"
        map.put("algo_trace_id", algoTraceId);
        map.put("position", String.valueOf(position));
        map.put("event_type", "0");
        Integer reportCardType;
        String reportCardTypeText;
        // The card type and the support flag are reported as their toString text; for example,
        // type 4 becomes "4" and support true becomes "true".
        if (resultFeed2 == null || (reportCardType = resultFeed2.getFeedCardType()) == null
                || (reportCardTypeText = reportCardType.toString()) == null) {
            reportCardTypeText = "";
        }
        map.put("feed_card_type", reportCardTypeText);
        String feedAccessCode;
        if (resultFeed2 == null || (feedAccessCode = resultFeed2.getAccessCode()) == null) {
            feedAccessCode = "";
        }
        map.put("access_code", feedAccessCode);
        Boolean support;
        String supportText;
        if (resultFeed2 == null || (support = resultFeed2.isSupport()) == null || (supportText = support.toString()) == null) {
            supportText = "";
        }
        map.put("is_support", supportText);
        map.put("click_type", z ? "14" : "0");
        String bRequestId;
        if (resultFeed2 == null || (bRequestId = resultFeed2.getBRequestId()) == null) {
            bRequestId = "";
        }
        // puts the request id and then the reporter's round id under "b_round_id"
        map.put("b_request_id", bRequestId);
        map.put("b_round_id", analyticsReporter.getRoundId());
        String bQuery;
        if (resultFeed2 == null || (bQuery = resultFeed2.getBQuery()) == null) {
            bQuery = "";
        }
        map.put("b_query", bQuery);
        String bQueryType;
        if (resultFeed2 == null || (bQueryType = resultFeed2.getBQueryType()) == null) {
            bQueryType = "";
        }
        map.put("b_query_type", bQueryType);
        String webReqId;
        // web_req_id is read through getBRequestId, so it carries the same value as b_request_id.
        if (resultFeed2 == null || (webReqId = resultFeed2.getBRequestId()) == null) {
            webReqId = "";
        }
        map.put("web_req_id", webReqId);
        Integer titleCardType;
        String feedTitle;
        // For feed_title, cp_name and is_v, type 4 reads the ads card and every other type,
        // including 5, reads the content card. cover_type below instead groups 4 with 5.
        if (resultFeed2 != null && (titleCardType = resultFeed2.getFeedCardType()) != null && titleCardType.intValue() == 4) {
            ResultAdsCard adsCard = resultFeed2.getAdsCard();
            if (adsCard == null || (feedTitle = adsCard.getTitle()) == null) {
                feedTitle = "";
            }
        } else {
            ResultContentCard contentCard;
            if (resultFeed2 == null || (contentCard = resultFeed2.getContentCard()) == null
                    || (feedTitle = contentCard.getTitle()) == null) {
                feedTitle = "";
            }
        }
        map.put("feed_title", feedTitle);
        Integer nameCardType;
        String cpName;
        if (resultFeed2 != null && (nameCardType = resultFeed2.getFeedCardType()) != null && nameCardType.intValue() == 4) {
            ResultAdsCard adsCard = resultFeed2.getAdsCard();
            ResultFeedAdsCpBrand cpBrand;
            if (adsCard == null || (cpBrand = adsCard.getCpBrand()) == null || (cpName = cpBrand.getCpName()) == null) {
                cpName = "";
            }
        } else {
            ResultContentCard contentCard;
            CpBrand cpBrand;
            if (resultFeed2 == null || (contentCard = resultFeed2.getContentCard()) == null
                    || (cpBrand = contentCard.getCpBrand()) == null || (cpName = cpBrand.getCpName()) == null) {
                cpName = "";
            }
        }
        map.put("cp_name", cpName);
        // is_v defaults to "0", not to an empty string, when no flag is found along the chain. The
        // ads brand's isIsv or the content brand's isV supplies it.
        String isV = "0";
        Integer verifiedCardType;
        String verifiedText;
        if (resultFeed2 != null && (verifiedCardType = resultFeed2.getFeedCardType()) != null && verifiedCardType.intValue() == 4) {
            ResultAdsCard adsCard = resultFeed2.getAdsCard();
            ResultFeedAdsCpBrand cpBrand;
            Integer isv;
            if (adsCard != null && (cpBrand = adsCard.getCpBrand()) != null && (isv = cpBrand.isIsv()) != null
                    && (verifiedText = isv.toString()) != null) {
                isV = verifiedText;
            }
        } else if (resultFeed2 != null) {
            ResultContentCard contentCard = resultFeed2.getContentCard();
            if (contentCard != null) {
                CpBrand cpBrand = contentCard.getCpBrand();
                if (cpBrand != null) {
                    Integer v = cpBrand.isV();
                    if (v != null) {
                        verifiedText = v.toString();
                        if (verifiedText != null) {
                            isV = verifiedText;
                        }
                    }
                }
            }
        }
        map.put("is_v", isV);
        Integer coverCardType;
        Integer coverCardType2;
        // The condition holds unless the type is 4 or 5. The else branch therefore always sees one
        // of those two types, which means resultFeed2 is non-null there.
        if ((resultFeed2 == null || (coverCardType = resultFeed2.getFeedCardType()) == null || coverCardType.intValue() != 5)
                && (resultFeed2 == null || (coverCardType2 = resultFeed2.getFeedCardType()) == null || coverCardType2.intValue() != 4)) {
            ResultContentCard contentCard;
            Cover cover;
            Integer coverType;
            String coverTypeText;
            if (resultFeed2 == null || (contentCard = resultFeed2.getContentCard()) == null || (cover = contentCard.getCover()) == null
                    || (coverType = cover.getCoverType()) == null || (coverTypeText = coverType.toString()) == null) {
                coverTypeText = "";
            }
            map.put("cover_type", coverTypeText);
        } else {
            ResultAdsCard adsCard = resultFeed2.getAdsCard();
            EcCover cover;
            Integer coverType;
            String coverTypeText;
            if (adsCard == null || (cover = adsCard.getCover()) == null || (coverType = cover.getCoverType()) == null
                    || (coverTypeText = coverType.toString()) == null) {
                coverTypeText = "";
            }
            map.put("cover_type", coverTypeText);
        }
        String tagName;
        if (resultFeed2 == null || (tagName = resultFeed2.getTagName()) == null) {
            tagName = "";
        }
        map.put("tag_name", tagName);
        PicCard picCard;
        List<LinkInfo> picLinks;
        LinkInfo firstLink;
        String link;
        // nps_link is the link of the first entry in the pic card's list. It is empty when any
        // step of the chain is null or the list is empty.
        if (resultFeed2 == null || (picCard = resultFeed2.getPicCard()) == null || (picLinks = picCard.getLinkList()) == null
                || (firstLink = CollectionsKt.firstOrNull(picLinks)) == null || (link = firstLink.getLink()) == null) {
            link = "";
        }
        map.put("nps_link", link);
        String requestId;
        if (resultFeed2 == null || (requestId = resultFeed2.getRequestId()) == null) {
            requestId = "";
        }
        map.put("req_id", requestId);
        ResultFeed.Track pageTrack = this.track;
        String pageId;
        if (pageTrack == null || (pageId = pageTrack.getPageId()) == null) {
            pageId = "";
        }
        map.put("page_id", pageId);
        ResultFeed.Track compTrack = this.track;
        String compId;
        if (compTrack == null || (compId = compTrack.getCompId()) == null) {
            compId = "";
        }
        map.put("comp_id", compId);
        ResultFeed.Track uxTrack = this.track;
        String uxStyle;
        if (uxTrack == null || (uxStyle = uxTrack.getUxStyle()) == null) {
            uxStyle = "";
        }
        map.put("ux_style", uxStyle);
        ResultFeed.Track typeTrack = this.track;
        String showType;
        if (typeTrack == null || (showType = typeTrack.getType()) == null) {
            showType = "";
        }
        map.put("feeds_show_type", showType);
        // feeds_show_style starts as an empty string and is replaced only when both the track and
        // its style are non-null.
        String showStyle = "";
        ResultFeed.Track styleTrack = this.track;
        if (styleTrack != null) {
            String style = styleTrack.getStyle();
            if (style != null) {
                showStyle = style;
            }
        }
        map.put("feeds_show_style", showStyle);
        // Because the map is a LinkedHashMap, its entries keep the order in which they were put
        // when reported under this fixed event id.
        analyticsReporter.report("881301118", map);
    }

    /**
     * Returns the ads card title for type 5 and the content card title for type 2. Any other type,
     * or a missing feed, card or title, gives an empty string; for example, a type 1 feed with a
     * content title still returns "".
     */
    @Override
    public final String getTitle() {
        ResultContentCard contentCard;
        ResultAdsCard adsCard;
        Integer feedCardType;
        String str = "";
        com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed resultFeed =
                (com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed) this.data;
        // Type 4 does not reach the ads branch here, unlike the title in the click report.
        if (resultFeed == null || (feedCardType = resultFeed.getFeedCardType()) == null || feedCardType.intValue() != 5) {
            com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed resultFeed2 =
                    (com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed) this.data;
            if (resultFeed2 == null) {
                return str;
            }
            Integer feedCardType2 = resultFeed2.getFeedCardType();
            if (feedCardType2 == null || feedCardType2.intValue() != 2) {
                return str;
            }
            com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed resultFeed3 =
                    (com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed) this.data;
            if (resultFeed3 == null || (contentCard = resultFeed3.getContentCard()) == null) {
                return str;
            }
            String title = contentCard.getTitle();
            if (title == null) {
                return str;
            }
            str = title;
        } else {
            com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed resultFeed4 =
                    (com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed) this.data;
            if (resultFeed4 == null || (adsCard = resultFeed4.getAdsCard()) == null) {
                return str;
            }
            String title2 = adsCard.getTitle();
            if (title2 == null) {
                return str;
            }
            str = title2;
        }
        return str;
    }

    public FeedCardClickHandler(ViewBinding cardBinding) {
        super(cardBinding);
    }

    /** Where this card's video stopped; a rebound card that shows the same feed resumes there. */
    public long playPosition;

    /** The result feed's shared player view (AutoPlayController's primary view). */
    public final PlayerView getPlayerView() {
        return AutoPlayController.INSTANCE.getPlayerView();
    }

    /** The card as the auto-play log names it: its position and title. */
    public final String logInfo() {
        return "pos=" + getBindingAdapterPosition() + ",title=" + getTitle();
    }

    /**
     * Plays the card's video, muted and repeating, in the shared player view moved into the card's
     * player container; with needPlayBack it resumes from playPosition, otherwise from the start.
     * A card without a video or a container plays nothing.
     */
    public final void play(Context context, boolean needPlayBack) {
        // The URL comes from IFeedsData.videoUrl(); data of any other type counts as having no
        // video.
        String videoUrl = this.data instanceof IFeedsData ? ((IFeedsData) this.data).videoUrl() : "";
        // The container is looked up in this card's own item view on each call, so a layout
        // without flPlayerContainer gets null and returns early.
        FrameLayout container = this.itemView.findViewById(R.id.flPlayerContainer);
        if (videoUrl.isEmpty() || container == null) {
            LogUtils.INSTANCE.i(getLogTag(), "play: no video, " + logInfo());
            return;
        }
        PlayerView playerView = getPlayerView();
        // The parent is captured before anything changes, so the checks below can tell whether the
        // shared view already sits in this card.
        ViewParent parent = playerView.getParent();
        // A player still on the shared view is released first; when it played this card, its
        // position is kept for the resume.
        Player previous = playerView.getPlayer();
        if (previous != null) {
            // The position is saved only when the old player was playing in this card. A player
            // from another card is released without touching this card's playPosition.
            if (parent == container) {
                this.playPosition = previous.getCurrentPosition();
            }
            previous.release();
            playerView.setPlayer(null);
        }
        // The view is detached from any other parent and added at index 0, so it draws beneath the
        // container's other children.
        if (parent != container) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(playerView);
            }
            container.addView(playerView, 0);
        }
        // Example: stop saved 12000 ms. play(context, true) seeks to 12000, while play(context,
        // false) resets playPosition and seeks to 0.
        if (!needPlayBack) {
            this.playPosition = 0L;
        }
        // The player for this URL is obtained from MediaCacheManager and attached to the view
        // before it is configured and started.
        ExoPlayer player = MediaCacheManager.instance.get(videoUrl);
        playerView.setPlayer(player);
        player.setVolume(0f);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.seekTo(this.playPosition);
        // Keep-screen-on stays set until stop clears it for this card.
        playerView.setKeepScreenOn(true);
        playerView.setVisibility(View.VISIBLE);
        player.play();
        LogUtils.INSTANCE.i(getLogTag(), "play " + logInfo() + " from " + this.playPosition);
    }

    /** The card is still the one playing: its player keeps going and the screen stays on. */
    public final void refreshPlay() {
        // Only a paused player is resumed. With no player attached, the method just sets
        // keep-screen-on.
        Player player = getPlayerView().getPlayer();
        if (player != null && !player.isPlaying()) {
            player.play();
        }
        getPlayerView().setKeepScreenOn(true);
    }

    /** Keeps where the video stopped, releases the player and takes the shared view out of the card. */
    @Override
    public void stop(String reason) {
        // The base stop runs first, even when the shared view belongs to another card and the rest
        // of this method is skipped.
        super.stop(reason);
        PlayerView playerView = getPlayerView();
        // Nothing else happens unless the shared view sits in this card's container, so stopping
        // this card leaves another card's playback untouched.
        if (playerView.getParent() == null || playerView.getParent() != this.itemView.findViewById(R.id.flPlayerContainer)) {
            return;
        }
        Player player = playerView.getPlayer();
        if (player != null) {
            // The saved position is what a later play with needPlayBack seeks to.
            this.playPosition = player.getCurrentPosition();
            player.release();
            playerView.setPlayer(null);
        }
        // Keep-screen-on is cleared even when no player was attached, and then the view is removed
        // from this card's container.
        playerView.setKeepScreenOn(false);
        ((ViewGroup) playerView.getParent()).removeView(playerView);
    }
}
