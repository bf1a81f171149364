/*
 * Flattens a remote feed record and page configuration into the smaller objects the feed list
 * uses: negative-feedback info, tracking fields, the brand header, the image cover and download
 * info. Each builder is static and tolerates nulls: most missing strings become "" or a fixed
 * default such as "0" or "1:1", missing lists become the shared empty list, and numbers and
 * booleans become their text. The feed card type picks which nested card is read, with type 4
 * taking the ads card and most other types the content card.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.EcCover;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultAdsCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedAdsCpBrand;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultSpecialSubjectCard;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Cover;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.CpBrand;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ImgCover;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class FeedTrackMapper {
    /**
     * Holds no state; every method is static.
     */
    public static final FeedTrackMapper INSTANCE = new FeedTrackMapper();

    /**
     * Each string is defaulted to "", the card type becomes its decimal text, and cardSource is
     * passed through and may be null.
     */
    public static ResultFeed.NegFeedback buildNegFeedback(
            com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed feed) {
        String feedCardTypeText;
        String businessId = feed.getBusinessId();
        if (businessId == null) {
            businessId = "";
        }
        Integer cardSource = feed.getCardSource();
        String accessCode = feed.getAccessCode();
        if (accessCode == null) {
            accessCode = "";
        }
        Integer feedCardType = feed.getFeedCardType();
        // A null card type gives "", otherwise its text, e.g. 4 becomes "4".
        if (feedCardType == null || (feedCardTypeText = feedCardType.toString()) == null) {
            feedCardTypeText = "";
        }
        String cpName = feed.cpName();
        if (cpName == null) {
            cpName = "";
        }
        String cpId = feed.getCpId();
        if (cpId == null) {
            cpId = "";
        }
        String title = feed.title();
        if (title == null) {
            title = "";
        }
        return new ResultFeed.NegFeedback(businessId, cardSource, accessCode, feedCardTypeText, cpName, cpId, title);
    }

    /**
     * Collects tracking values from the feed and the page config; each nested card is looked up
     * again for every field rather than stored once.
     */
    public static ResultFeed.Track buildTrack(
            com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed feed, ResultPageCfg cfg) {
        String feedCardTypeText;
        String supportText;
        String cardTitle;
        String cardCpName;
        String compId;
        String styleCode;
        String feedsShowStyleText;
        ResultPageCfg.ResultFeeds resultFeeds = null;
        // Without a page style resultFeeds stays null, so compId and styleCode fall back to ""
        // further down.
        ResultPageCfg.ResultPageStyle pageStyle = cfg.getPageStyle();
        if (pageStyle != null) {
            resultFeeds = pageStyle.getResultFeeds();
        }
        String businessId = feed.getBusinessId();
        String empty = "";
        if (businessId == null) {
            businessId = empty;
        }
        String cpId = feed.getCpId();
        if (cpId == null) {
            cpId = empty;
        }
        String algoId = feed.getAlgoId();
        if (algoId == null) {
            algoId = empty;
        }
        String algoTraceId = feed.getAlgoTraceId();
        if (algoTraceId == null) {
            algoTraceId = empty;
        }
        Integer feedCardType = feed.getFeedCardType();
        if (feedCardType == null || (feedCardTypeText = feedCardType.toString()) == null) {
            feedCardTypeText = empty;
        }
        String accessCode = feed.getAccessCode();
        if (accessCode == null) {
            accessCode = empty;
        }
        Boolean isSupport = feed.isSupport();
        // A null flag gives "", otherwise "true" or "false".
        if (isSupport == null || (supportText = isSupport.toString()) == null) {
            supportText = empty;
        }
        // These three, tagName and requestId are passed through unchanged and may be null.
        String bRequestId = feed.getBRequestId();
        String bQuery = feed.getBQuery();
        String bQueryType = feed.getBQueryType();
        Integer feedCardType2 = feed.getFeedCardType();
        // Card type 4 takes the ads card title; any other type, null included, reads the content
        // card; a missing card or title gives "".
        if (feedCardType2 != null && feedCardType2.intValue() == 4) {
            ResultAdsCard adsCard = feed.getAdsCard();
            if (adsCard != null) {
                cardTitle = adsCard.getTitle();
                if (cardTitle == null) {
                    cardTitle = empty;
                }
            } else {
                cardTitle = empty;
            }
        } else {
            ResultContentCard contentCard = feed.getContentCard();
            if (contentCard != null) {
                cardTitle = contentCard.getTitle();
                if (cardTitle == null) {
                    cardTitle = empty;
                }
            } else {
                cardTitle = empty;
            }
        }
        Integer feedCardType3 = feed.getFeedCardType();
        // Same split for the brand name: ads card brand for type 4, content card brand otherwise,
        // "" when any link in the chain is missing.
        if (feedCardType3 != null && feedCardType3.intValue() == 4) {
            ResultAdsCard adsCard2 = feed.getAdsCard();
            if (adsCard2 != null) {
                ResultFeedAdsCpBrand cpBrand = adsCard2.getCpBrand();
                if (cpBrand != null) {
                    cardCpName = cpBrand.getCpName();
                    if (cardCpName == null) {
                        cardCpName = empty;
                    }
                } else {
                    cardCpName = empty;
                }
            } else {
                cardCpName = empty;
            }
        } else {
            ResultContentCard contentCard2 = feed.getContentCard();
            if (contentCard2 != null) {
                CpBrand cpBrand2 = contentCard2.getCpBrand();
                if (cpBrand2 != null) {
                    cardCpName = cpBrand2.getCpName();
                    if (cardCpName == null) {
                        cardCpName = empty;
                    }
                } else {
                    cardCpName = empty;
                }
            } else {
                cardCpName = empty;
            }
        }
        // Stays "0" when the card, brand or flag is missing; ads cards use isIsv, content cards
        // isV, e.g. isV 1 gives "1".
        String verifiedText = "0";
        Integer feedCardType4 = feed.getFeedCardType();
        if (feedCardType4 != null && feedCardType4.intValue() == 4) {
            ResultAdsCard adsCard3 = feed.getAdsCard();
            if (adsCard3 != null) {
                ResultFeedAdsCpBrand cpBrand3 = adsCard3.getCpBrand();
                if (cpBrand3 != null) {
                    Integer isIsv = cpBrand3.isIsv();
                    String isvText;
                    if (!(isIsv == null || (isvText = isIsv.toString()) == null)) {
                        verifiedText = isvText;
                    }
                }
            }
        } else {
            ResultContentCard contentCard3 = feed.getContentCard();
            if (contentCard3 != null) {
                CpBrand cpBrand4 = contentCard3.getCpBrand();
                if (cpBrand4 != null) {
                    Integer isV = cpBrand4.isV();
                    String isVText;
                    if (!(isV == null || (isVText = isV.toString()) == null)) {
                        verifiedText = isVText;
                    }
                }
            }
        }
        String coverTypeText = empty;
        Integer feedCardType5 = feed.getFeedCardType();
        // Types 4 and 5 both read the ads card's EcCover; every other type, null included, reads
        // the content card's Cover; the cover type's text or "" results.
        if (feedCardType5 == null || feedCardType5.intValue() != 5) {
            Integer feedCardType6 = feed.getFeedCardType();
            if (feedCardType6 == null || feedCardType6.intValue() != 4) {
                ResultContentCard contentCard4 = feed.getContentCard();
                if (contentCard4 != null) {
                    Cover cover = contentCard4.getCover();
                    if (cover != null) {
                        Integer coverType = cover.getCoverType();
                        String text;
                        if (!(coverType == null || (text = coverType.toString()) == null)) {
                            coverTypeText = text;
                        }
                    }
                }
            } else {
                ResultAdsCard adsCard4 = feed.getAdsCard();
                if (adsCard4 != null) {
                    EcCover cover2 = adsCard4.getCover();
                    if (cover2 != null) {
                        Integer coverType2 = cover2.getCoverType();
                        String text;
                        if (!(coverType2 == null || (text = coverType2.toString()) == null)) {
                            coverTypeText = text;
                        }
                    }
                }
            }
        } else {
            ResultAdsCard adsCard5 = feed.getAdsCard();
            if (adsCard5 != null) {
                EcCover cover3 = adsCard5.getCover();
                if (cover3 != null) {
                    Integer coverType3 = cover3.getCoverType();
                    String text;
                    if (!(coverType3 == null || (text = coverType3.toString()) == null)) {
                        coverTypeText = text;
                    }
                }
            }
        }
        String tagName = feed.getTagName();
        String requestId = feed.getRequestId();
        String pageId = cfg.getPageId();
        if (pageId == null) {
            pageId = empty;
        }
        if (resultFeeds == null || (compId = resultFeeds.getCompId()) == null) {
            compId = empty;
        }
        if (resultFeeds == null || (styleCode = resultFeeds.getStyleCode()) == null) {
            styleCode = empty;
        }
        // Converted with String.valueOf rather than defaulted like the fields around it.
        String valueOf = String.valueOf(cfg.getFeedsType());
        Integer feedsShowStyle = feed.getFeedsShowStyle();
        if (feedsShowStyle == null || (feedsShowStyleText = feedsShowStyle.toString()) == null) {
            feedsShowStyleText = empty;
        }
        // The last argument is always false.
        return new ResultFeed.Track(businessId, cpId, algoId, algoTraceId, feedCardTypeText, accessCode, supportText, bRequestId, bQuery, bQueryType, cardTitle, cardCpName, verifiedText, coverTypeText, tagName, requestId, pageId, compId, styleCode, valueOf, feedsShowStyleText, false);
    }

    /**
     * Switches on the passed card type, not the feed's own: 1 builds the brand from the content
     * card, 7 from the special-subject card, and any other value, null included, returns null.
     */
    public static ResultFeed.CpBrand buildCpBrand(
            com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed feed, Integer feedCardType) {
        List emptyList = EmptyList.INSTANCE;
        boolean verified = false;
        if (feedCardType != null && feedCardType.intValue() == 1) {
            ResultContentCard contentCard = feed.getContentCard();
            CpBrand cpBrand = contentCard != null ? contentCard.getCpBrand() : null;
            String empty = "";
            String cpName = cpBrand != null ? cpBrand.getCpName() : null;
            if (cpName == null) {
                cpName = empty;
            }
            String iconUrl = cpBrand != null ? cpBrand.getIconUrl() : null;
            if (iconUrl == null) {
                iconUrl = empty;
            }
            Integer isV = cpBrand != null ? cpBrand.isV() : null;
            // Verified only when isV is exactly 1; null or any other number gives false.
            if (isV != null && isV.intValue() == 1) {
                verified = true;
            }
            List cpBrandLinkList = cpBrand != null ? cpBrand.getCpBrandLinkList() : null;
            if (cpBrandLinkList == null) {
                cpBrandLinkList = emptyList;
            }
            // The second slot is null here, where the type 7 branch puts the subject title.
            return new ResultFeed.CpBrand(cpName, null, iconUrl, verified, cpBrandLinkList);
        } else if (feedCardType != null && feedCardType.intValue() == 7) {
            ResultSpecialSubjectCard specialSubjectCard = feed.getSpecialSubjectCard();
            String empty = "";
            String cpName2 = specialSubjectCard != null ? specialSubjectCard.getCpName() : null;
            if (cpName2 == null) {
                cpName2 = empty;
            }
            ResultSpecialSubjectCard specialSubjectCard2 = feed.getSpecialSubjectCard();
            String title = specialSubjectCard2 != null ? specialSubjectCard2.getTitle() : null;
            if (title == null) {
                title = empty;
            }
            // Type 7 brands always have an empty icon, are never verified and carry no links.
            return new ResultFeed.CpBrand(cpName2, title, empty, false, emptyList);
        } else {
            return null;
        }
    }

    /**
     * Type 7 uses the special-subject image with a fixed "1:1" spec; every other type reads the
     * content card's cover.
     */
    public static ResultFeed.ImgCover buildImgCover(
            com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed feed, Integer feedCardType) {
        List emptyList = EmptyList.INSTANCE;
        if (feedCardType != null && feedCardType.intValue() == 7) {
            ResultSpecialSubjectCard specialSubjectCard = feed.getSpecialSubjectCard();
            String imgCoverUrl = specialSubjectCard != null ? specialSubjectCard.getImgCoverUrl() : null;
            if (imgCoverUrl == null) {
                imgCoverUrl = "";
            }
            ResultSpecialSubjectCard specialSubjectCard2 = feed.getSpecialSubjectCard();
            List<LinkInfo> imgLinkList = specialSubjectCard2 != null ? specialSubjectCard2.getImgLinkList() : null;
            return new ResultFeed.ImgCover(imgCoverUrl, "1:1", imgLinkList != null ? imgLinkList : emptyList);
        }
        ResultContentCard contentCard = feed.getContentCard();
        Cover cover = contentCard != null ? contentCard.getCover() : null;
        ImgCover imgCover = cover != null ? cover.getImgCover() : null;
        String imgCoverUrl2 = imgCover != null ? imgCover.getImgCoverUrl() : null;
        if (imgCoverUrl2 == null) {
            imgCoverUrl2 = "";
        }
        String imgSpecs = imgCover != null ? imgCover.getImgSpecs() : null;
        if (imgSpecs == null) {
            // A missing spec defaults to "1:1", matching the type 7 case.
            imgSpecs = "1:1";
        }
        ResultContentCard contentCard2 = feed.getContentCard();
        Cover cover2 = contentCard2 != null ? contentCard2.getCover() : null;
        if (cover2 != null) {
            List<LinkInfo> linkList = cover2.getLinkList();
            if (linkList != null) {
                // The empty list is replaced only when the cover has a link list.
                emptyList = linkList;
            }
        }
        return new ResultFeed.ImgCover(imgCoverUrl2, imgSpecs, emptyList);
    }

    /**
     * A missing download flag counts as false and a missing package name becomes "".
     */
    public static ResultFeed.CommonDld buildCommonDld(
            com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed feed) {
        Boolean supportDownload = feed.getSupportDownload();
        boolean supported = false;
        if (supportDownload != null) {
            supported = supportDownload.booleanValue();
        }
        String pkgName = feed.getPkgName();
        return new ResultFeed.CommonDld(supported, pkgName != null ? pkgName : "");
    }
}
