/*
 * The constructor fixes all four sources in final fields, and each accessor reads them afresh, so
 * every call rebuilds its result objects from the current source state. Most values come from
 * streamExt; contentCard supplies title, author, video duration and read counts; channel supplies
 * the from-category, category-draw and experiment values; homeFeed supplies only cpId and the
 * cover image. No accessor calls another, so they may be called in any order. infoClass is the one
 * accessor that answers with an empty string instead of null.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.feed.net.model.AttrJson;
import com.hihonor.feed.net.model.BizStrategyiesJson;
import com.hihonor.feed.net.model.DislikeReasonsJson;
import com.hihonor.feed.net.model.ExperimentJson;
import com.hihonor.feed.net.model.InfoIdJson;
import com.hihonor.feed.net.model.VideoListJson;
import com.hihonor.feed.route.PageParams;
import com.hihonor.feed.track.bean.ClickReportParams;
import com.hihonor.search.feature.mainpage.data.remote.model.AttrInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.Author;
import com.hihonor.search.feature.mainpage.data.remote.model.BizStrategie;
import com.hihonor.search.feature.mainpage.data.remote.model.DislikeReasons;
import com.hihonor.search.feature.mainpage.data.remote.model.Experiment;
import com.hihonor.search.feature.mainpage.data.remote.model.FeatureIndo;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.InfoStreamChannel;
import com.hihonor.search.feature.mainpage.data.remote.model.InfoStreamExt;
import com.hihonor.search.feature.mainpage.data.remote.model.VideoInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Cover;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ImgCover;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts one feed item to PageParams by reading from four sources, any of which may be null. Each
 * accessor returns null when its source or an intermediate object is missing, and never throws for
 * that reason. The same values make the card's click report (ClickReportParams), logInfo from the
 * item's stream extension.
 */
public final class FeedPageParams implements PageParams, ClickReportParams {

    /**
     * Read by attr, both author accessors, title and videoDuration; it is separate from the card
     * inside homeFeed, which coverImageUrl reads.
     */
    public final HomeFeedContentCard contentCard;

    /**
     * Source for fromCategoryId, fromCategoryVersion, categoryDrawId, categoryDrawVersion and
     * experiment.
     */
    public final InfoStreamChannel channel;

    /**
     * Only cpId and coverImageUrl read this field.
     */
    public final HomeFeed homeFeed;

    /**
     * Source of most accessors; when it is null they return null, except infoClass, which returns
     * an empty string.
     */
    public final InfoStreamExt streamExt;

    public FeedPageParams(InfoStreamExt infoStreamExt, HomeFeedContentCard homeFeedContentCard, InfoStreamChannel infoStreamChannel, HomeFeed homeFeed) {
        this.streamExt = infoStreamExt;
        this.contentCard = homeFeedContentCard;
        this.channel = infoStreamChannel;
        this.homeFeed = homeFeed;
    }

    /**
     * aiTag is returned only when the info class is exactly "102"; any other class, or none, gives
     * null even if an aiTag exists. areEqual copes with a null streamExt, so reaching the return
     * means streamExt is non-null.
     */
    @Override // com.hihonor.feed.route.PageParams
    public String aiTag() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (Intrinsics.areEqual(infoStreamExt != null ? infoStreamExt.getInfoClass() : null, "102")) {
            return infoStreamExt.getAiTag();
        }
        return null;
    }

    /**
     * Tag, source, label, tip, digg count and share count come from attr, while read count and
     * video duration come from contentCard; a new AttrJson is built on each call.
     */
    @Override // com.hihonor.feed.route.PageParams
    public AttrJson attr() {
        AttrInfo attrInfo;
        InfoStreamExt infoStreamExt = this.streamExt;
        // A null streamExt, a null attr or a null contentCard gives null.
        if (infoStreamExt == null || (attrInfo = infoStreamExt.getAttr()) == null || this.contentCard == null) {
            return null;
        }
        // The read count fills both of the first two AttrJson slots; isLike starts false on every
        // call, whatever the card holds.
        return new AttrJson(this.contentCard.getReadCount(), this.contentCard.getReadCount(), attrInfo.getTag(), attrInfo.getSource(), attrInfo.getLabel(), attrInfo.getTip(), attrInfo.getDiggCount(), attrInfo.getShareCount(), this.contentCard.getVideoDuration(), false);
    }

    /**
     * Reads the author of the contentCard field; a missing card or author gives null.
     */
    @Override // com.hihonor.feed.route.PageParams
    public String authorAvatarUrl() {
        Author author;
        HomeFeedContentCard homeFeedContentCard = this.contentCard;
        if (homeFeedContentCard == null || (author = homeFeedContentCard.getAuthor()) == null) {
            return null;
        }
        return author.getAvatarUrl();
    }

    /**
     * Uses the same card-then-author path as authorAvatarUrl.
     */
    @Override // com.hihonor.feed.route.PageParams
    public String authorName() {
        Author author;
        HomeFeedContentCard homeFeedContentCard = this.contentCard;
        if (homeFeedContentCard == null || (author = homeFeedContentCard.getAuthor()) == null) {
            return null;
        }
        return author.getName();
    }

    /**
     * Only element 0 of the strategy list, fetched through ListUtils.getOrNull, is turned into a
     * BizStrategyiesJson; a null from that call, or a missing streamExt or list, gives null, and
     * later strategies are not carried over.
     */
    @Override // com.hihonor.feed.route.PageParams
    public BizStrategyiesJson bizStrategies() {
        List<BizStrategie> bizStrategies;
        BizStrategie first;
        BizStrategyiesJson bizStrategiesJson;
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt == null || (bizStrategies = infoStreamExt.getBizStrategies()) == null || (first = ListUtils.getOrNull(0, bizStrategies)) == null) {
            bizStrategiesJson = null;
        } else {
            bizStrategiesJson = new BizStrategyiesJson(first.getStrategyId(), first.getStrategyValue());
        }
        return bizStrategiesJson;
    }

    /**
     * Passed through from streamExt; it is not computed from the list that bizStrategies reads.
     */
    @Override // com.hihonor.feed.route.PageParams
    public String bizStrategiesDigest() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getBizStrategiesDigest();
        }
        return null;
    }

    /**
     * Returns whatever streamExt reports for the business key list, without conversion.
     */
    @Override // com.hihonor.feed.route.PageParams
    public List<Object> businessKeyList() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getBusinessKeyList();
        }
        return null;
    }

    /**
     * Both category-draw values come from the channel's feature object, so a channel without a
     * feature gives null for both.
     */
    @Override // com.hihonor.feed.route.PageParams
    public String categoryDrawId() {
        FeatureIndo feature;
        InfoStreamChannel infoStreamChannel = this.channel;
        if (infoStreamChannel == null || (feature = infoStreamChannel.getFeature()) == null) {
            return null;
        }
        return feature.getCategoryDrawId();
    }

    @Override // com.hihonor.feed.route.PageParams
    public Long categoryDrawVersion() {
        FeatureIndo feature;
        InfoStreamChannel infoStreamChannel = this.channel;
        if (infoStreamChannel == null || (feature = infoStreamChannel.getFeature()) == null) {
            return null;
        }
        return feature.getCategoryDrawVersion();
    }

    /**
     * categoryId and categoryVersion come from streamExt, while fromCategoryId and
     * fromCategoryVersion come from the channel.
     */
    @Override // com.hihonor.feed.route.PageParams
    public String categoryId() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getCategoryId();
        }
        return null;
    }

    @Override // com.hihonor.feed.route.PageParams
    public Long categoryVersion() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getCategoryVersion();
        }
        return null;
    }

    @Override // com.hihonor.feed.route.PageParams
    public String contentUrl() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getContentUrl();
        }
        return null;
    }

    /**
     * Walks homeFeed, its own content card, the cover, then the image cover; a null at any step
     * gives null. The contentCard field is not consulted, so this can be null even when that field
     * is set.
     */
    @Override // com.hihonor.feed.route.PageParams
    public String coverImageUrl() {
        ImgCover imgCover;
        HomeFeed homeFeed = this.homeFeed;
        if (homeFeed == null) {
            return null;
        }
        HomeFeedContentCard contentCard = homeFeed.getContentCard();
        if (contentCard == null) {
            return null;
        }
        Cover cover = contentCard.getCover();
        if (cover == null) {
            imgCover = null;
        } else {
            imgCover = cover.getImgCover();
        }
        if (imgCover == null) {
            return null;
        }
        return imgCover.getImgCoverUrl();
    }

    /**
     * cpId is the one plain value taken from homeFeed.
     */
    @Override // com.hihonor.feed.route.PageParams
    public String cpId() {
        HomeFeed homeFeed = this.homeFeed;
        if (homeFeed != null) {
            return homeFeed.getCpId();
        }
        return null;
    }

    @Override // com.hihonor.feed.route.PageParams
    public String cpRequestId() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getCpRequestId();
        }
        return null;
    }

    /**
     * Maps every reason to a DislikeReasonsJson of name and id, keeping the list order, into a new
     * list sized to the source list by collectionSizeOrDefault. Example: three reasons give a
     * capacity of 3 and three entries; an empty list gives an empty, non-null list.
     */
    @Override // com.hihonor.feed.route.PageParams
    public List<DislikeReasonsJson> dislikeReasons() {
        List<DislikeReasons> dislikeReasons;
        ArrayList arrayList;
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt == null || (dislikeReasons = infoStreamExt.getDislikeReasons()) == null) {
            arrayList = null;
        } else {
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(dislikeReasons, 10));
            for (DislikeReasons reasons : dislikeReasons) {
                arrayList2.add(new DislikeReasonsJson(reasons.getName(), reasons.getId()));
            }
            arrayList = arrayList2;
        }
        return arrayList;
    }

    /**
     * A missing channel or experiment gives null; otherwise expId, policyId and extInfo are copied
     * into a new ExperimentJson.
     */
    @Override // com.hihonor.feed.route.PageParams
    public ExperimentJson experiment() {
        ExperimentJson experimentJson;
        InfoStreamChannel infoStreamChannel = this.channel;
        if (infoStreamChannel == null) {
            experimentJson = null;
        } else {
            Experiment experiment = infoStreamChannel.getExperiment();
            if (experiment == null) {
                experimentJson = null;
            } else {
                experimentJson = new ExperimentJson(experiment.getExpId(), experiment.getPolicyId(), experiment.getExtInfo());
            }
        }
        return experimentJson;
    }

    @Override // com.hihonor.feed.route.PageParams
    public String fromCategoryId() {
        InfoStreamChannel infoStreamChannel = this.channel;
        if (infoStreamChannel != null) {
            return infoStreamChannel.getCategoryId();
        }
        return null;
    }

    @Override // com.hihonor.feed.route.PageParams
    public Long fromCategoryVersion() {
        InfoStreamChannel infoStreamChannel = this.channel;
        if (infoStreamChannel != null) {
            return infoStreamChannel.getCategoryVersion();
        }
        return null;
    }

    @Override // com.hihonor.feed.route.PageParams
    public String getRepoInfo() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getRepoInfo();
        }
        return null;
    }

    @Override // com.hihonor.feed.route.PageParams
    public String honorInfoId() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getHonorInfoId();
        }
        return null;
    }

    /**
     * Unlike the other accessors, this returns "" when streamExt or its info class is null, so
     * callers get a non-null string.
     */
    @Override // com.hihonor.feed.route.PageParams
    public String infoClass() {
        String infoClass;
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt == null || (infoClass = infoStreamExt.getInfoClass()) == null) {
            return "";
        }
        return infoClass;
    }

    /**
     * Wraps the id string in a new InfoIdJson; only a missing streamExt or id gives null, and an
     * empty id is still wrapped.
     */
    @Override // com.hihonor.feed.route.PageParams
    public InfoIdJson infoId() {
        LogUtils logUtils = LogUtils.INSTANCE;
        InfoStreamExt infoStreamExt = this.streamExt;
        String infoId = infoStreamExt == null ? null : infoStreamExt.getInfoId();
        InfoIdJson infoIdJson = null;
        if (infoId != null) {
            infoIdJson = new InfoIdJson(infoId);
        }
        Objects.toString(infoIdJson);
        return infoIdJson;
    }

    @Override // com.hihonor.feed.route.PageParams
    public String publishTime() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getPublishTime();
        }
        return null;
    }

    @Override // com.hihonor.feed.route.PageParams
    public String shareUrl() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getShareUrl();
        }
        return null;
    }

    /**
     * Title comes from the contentCard field, not from the card inside homeFeed.
     */
    @Override // com.hihonor.feed.route.PageParams
    public String title() {
        HomeFeedContentCard homeFeedContentCard = this.contentCard;
        if (homeFeedContentCard != null) {
            return homeFeedContentCard.getTitle();
        }
        return null;
    }

    @Override // com.hihonor.feed.route.PageParams
    public String uniqueId() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getUniqueId();
        }
        return null;
    }

    /**
     * The same card value that attr puts into its AttrJson.
     */
    @Override // com.hihonor.feed.route.PageParams
    public String videoDuration() {
        HomeFeedContentCard homeFeedContentCard = this.contentCard;
        if (homeFeedContentCard != null) {
            return homeFeedContentCard.getVideoDuration();
        }
        return null;
    }

    @Override // com.hihonor.feed.route.PageParams
    public String videoId() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getVideoId();
        }
        return null;
    }

    /**
     * Only the first VideoInfo is used, reached through ListUtils.getOrNull; its ten fields are
     * copied in order into a new VideoListJson.
     */
    @Override // com.hihonor.feed.route.PageParams
    public VideoListJson videoInfo() {
        List<VideoInfo> videoInfoList;
        VideoInfo first;
        VideoListJson videoListJson;
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt == null || (videoInfoList = infoStreamExt.getVideoInfoList()) == null || (first = ListUtils.getOrNull(0, videoInfoList)) == null) {
            videoListJson = null;
        } else {
            videoListJson = new VideoListJson(first.getDefinition(), first.getVtype(), first.getBitrate(), first.getVheight(), first.getVwidth(), first.getSize(), first.getMainUrl(), first.getBackupUrl(), first.getCodecType(), first.getUrlExpire());
        }
        return videoListJson;
    }

    /**
     * Serves ClickReportParams rather than PageParams, and like most values is read from
     * streamExt.
     */
    @Override // com.hihonor.feed.track.bean.ClickReportParams
    public String logInfo() {
        InfoStreamExt infoStreamExt = this.streamExt;
        if (infoStreamExt != null) {
            return infoStreamExt.getLogInfo();
        }
        return null;
    }
}
