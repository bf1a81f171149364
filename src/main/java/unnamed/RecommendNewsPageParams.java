/*
 * Adapts a RecommendNews search result to the feed's PageParams interface so a news page can be
 * opened from it. Most values come from the item's NewsStreamExt, author or cover, each guarded so
 * a missing part yields null instead of an exception. Methods with no source in RecommendNews
 * return constants: null for most, and "" for the video duration, the video id and a missing info
 * class.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.feed.net.model.AttrJson;
import com.hihonor.feed.net.model.BizStrategyiesJson;
import com.hihonor.feed.net.model.ExperimentJson;
import com.hihonor.feed.net.model.InfoIdJson;
import com.hihonor.feed.net.model.VideoListJson;
import com.hihonor.feed.route.PageParams;
import com.hihonor.search.feature.resultpage.data.entity.Attr;
import com.hihonor.search.feature.resultpage.data.entity.Author;
import com.hihonor.search.feature.resultpage.data.entity.Cover;
import com.hihonor.search.feature.resultpage.data.entity.CoverImage;
import com.hihonor.search.feature.resultpage.data.entity.NewsStreamExt;
import com.hihonor.search.feature.resultpage.data.entity.RecommendNews;
import com.hihonor.servicecore.utils.NumberUtils;

import java.util.List;

public final class RecommendNewsPageParams implements PageParams {

    /**
     * Every accessor reads this item again on each call; no value is cached.
     */
    public final RecommendNews recommendNews;

    public RecommendNewsPageParams(RecommendNews recommendNews) {
        this.recommendNews = recommendNews;
    }

    @Override
    public String getRepoInfo() {
        // A missing extension gives null; the same guard is repeated in each extension-backed
        // accessor below.
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        return newsStreamExt != null ? newsStreamExt.getRepoInfo() : null;
    }

    @Override
    public String title() {
        return recommendNews.getTitle();
    }

    @Override
    public String authorName() {
        Author author = recommendNews.getAuthor();
        // A missing author gives null, the same as in authorAvatarUrl.
        return author != null ? author.getName() : null;
    }

    @Override
    public String publishTime() {
        return recommendNews.getPublishTime();
    }

    @Override
    public String categoryId() {
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        return newsStreamExt != null ? newsStreamExt.getCategoryId() : null;
    }

    @Override
    public String cpId() {
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        return newsStreamExt != null ? newsStreamExt.getCpId() : null;
    }

    @Override
    public Long categoryVersion() {
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        // The raw category version goes through NumberUtils.toLongSafely; a missing extension
        // hands it null.
        return NumberUtils.INSTANCE.toLongSafely(newsStreamExt != null ? newsStreamExt.getCategoryVersion() : null);
    }

    @Override
    public Long fromCategoryVersion() {
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        // Reads the same getCategoryVersion as categoryVersion, so both return equal values.
        return NumberUtils.INSTANCE.toLongSafely(newsStreamExt != null ? newsStreamExt.getCategoryVersion() : null);
    }

    @Override
    public String fromCategoryId() {
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        // Same source as categoryId, so both return equal values.
        return newsStreamExt != null ? newsStreamExt.getCategoryId() : null;
    }

    @Override
    public List dislikeReasons() {
        // No dislike reasons are supplied; always null.
        return null;
    }

    @Override
    public String cpRequestId() {
        // Always null, as are aiTag, infoId, categoryDrawId, categoryDrawVersion, bizStrategies,
        // bizStrategiesDigest, experiment and videoInfo.
        return null;
    }

    @Override
    public String aiTag() {
        return null;
    }

    @Override
    public AttrJson attr() {
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        // Returns null when either the extension or its attr is missing.
        if (newsStreamExt != null) {
            Attr attr = newsStreamExt.getAttr();
            if (attr != null) {
                // The read count fills both of the first two slots. The three trailing string
                // fields are empty and the flag is false.
                return new AttrJson(attr.getReadCount(), attr.getReadCount(), attr.getTag(), attr.getSource(), attr.getLabel(), attr.getTip(), "", "", "", false);
            }
        }
        return null;
    }

    @Override
    public String infoClass() {
        String infoClass = recommendNews.getInfoClass();
        // A null info class becomes "" so this accessor never returns null.
        return infoClass != null ? infoClass : "";
    }

    @Override
    public InfoIdJson infoId() {
        return null;
    }

    @Override
    public String categoryDrawId() {
        return null;
    }

    @Override
    public Long categoryDrawVersion() {
        return null;
    }

    @Override
    public BizStrategyiesJson bizStrategies() {
        return null;
    }

    @Override
    public String bizStrategiesDigest() {
        return null;
    }

    @Override
    public ExperimentJson experiment() {
        return null;
    }

    @Override
    public String videoDuration() {
        // Returns "" rather than null, as videoId does.
        return "";
    }

    @Override
    public VideoListJson videoInfo() {
        return null;
    }

    @Override
    public String videoId() {
        return "";
    }

    @Override
    public String shareUrl() {
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        // Share, unique id, business keys, content URL and honor info id all come straight from
        // the extension with no conversion.
        return newsStreamExt != null ? newsStreamExt.getShareUrl() : null;
    }

    @Override
    public String uniqueId() {
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        return newsStreamExt != null ? newsStreamExt.getUniqueId() : null;
    }

    @Override
    public List businessKeyList() {
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        return newsStreamExt != null ? newsStreamExt.getBusinessKeyList() : null;
    }

    @Override
    public String authorAvatarUrl() {
        Author author = recommendNews.getAuthor();
        return author != null ? author.getAvatarUrl() : null;
    }
    @Override
    public String coverImageUrl() {
        Cover cover = recommendNews.getCover();
        if (cover != null) {
            List<CoverImage> coverImageList = cover.getCoverImageList();
            if (coverImageList != null) {
                // Only the first cover image is used; a null cover, a null list or an empty list
                // gives null. Example: a list of two images returns the first one's main URL.
                CoverImage coverImage = CollectionsKt.firstOrNull(coverImageList);
                return coverImage != null ? coverImage.getMainUrl() : null;
            }
        }
        return null;
    }
    @Override
    public String contentUrl() {
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        return newsStreamExt != null ? newsStreamExt.getContentUrl() : null;
    }

    @Override
    public String honorInfoId() {
        NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
        return newsStreamExt != null ? newsStreamExt.getHonorInfoId() : null;
    }
}
