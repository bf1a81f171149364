/*
 * Handles a click on a content card by building a list of LinkInfo entries, handing it to the
 * presenter, then recording a tracking event. The constructor that is called fixes kind:
 * presenter-first arguments give kind 0, card-first arguments give kind 1. Kind 0 maps the card's
 * CpBrandLinkList entries through linkMapper. Kind 1 prefers the button's TitleLinkList and
 * converts each field itself, falling back to the same mapping when the button or its list is
 * null. Every path opens the list with cardId and pageTag, then tracks, all between the click
 * instrumentation enter and exit calls.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.remote.model.ButtonInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.CpBrandLinkList;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TitleLinkList;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CardClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 takes the brand-only path and any other value takes the
     * button-first path. Only the constructors set it.
     */
    public final int kind;
    public final BaseContentCardView presenter;
    public final ContentCard contentCard;
    public final String cardId;
    public final String pageTag;
    public final String sourceId;
    public final String cardName;
    public final String cardTag;
    /**
     * Turns one CpBrandLinkList into a LinkInfo. onClick casts each result, so anything that is
     * not a LinkInfo or null throws ClassCastException there.
     */
    public final Function1 linkMapper;

    /**
     * The two constructors differ only in the order of their first two parameters, so swapping
     * presenter and card at a call site changes the click behavior. This order gives kind 0.
     */
    public CardClickListener2(
            BaseContentCardView presenter,
            ContentCard contentCard,
            String cardId,
            String pageTag,
            String sourceId,
            String cardName,
            String cardTag,
            MultiActionLambda linkMapper
    ) {
        this.kind = 0;
        this.presenter = presenter;
        this.contentCard = contentCard;
        this.cardId = cardId;
        this.pageTag = pageTag;
        this.sourceId = sourceId;
        this.cardName = cardName;
        this.cardTag = cardTag;
        this.linkMapper = linkMapper;
    }

    /**
     * Card-first argument order gives kind 1, the button-first path.
     */
    public CardClickListener2(
        ContentCard contentCard,
        BaseContentCardView presenter,
        String cardId,
        String pageTag,
        String sourceId,
        String cardName,
        String cardTag,
        MultiActionLambda linkMapper
        ) {
        this.kind = 1;
        this.contentCard = contentCard;
        this.presenter = presenter;
        this.cardId = cardId;
        this.pageTag = pageTag;
        this.sourceId = sourceId;
        this.cardName = cardName;
        this.cardTag = cardTag;
        this.linkMapper = linkMapper;
    }

    @Override
    public final void onClick(final View view) {
        int kind = this.kind;
        String pageTag = this.pageTag;
        // Stays null when no source list exists, so openLinkList can receive null rather than an
        // empty list.
        ArrayList<LinkInfo> list = null;
        Function1 linkMapper = this.linkMapper;
        BaseContentCardView presenter = this.presenter;
        ContentCard contentCard = this.contentCard;

        switch (kind) {
            case 0: {
                String cardId = this.cardId;
                String sourceId = this.sourceId;
                String cardName = this.cardName;
                String cardTag = this.cardTag;
                NBSActionInstrumentation.onClickEventEnter(view);
                // Kotlin's null check throws before any mapping starts if a captured value is
                // null.
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(contentCard, "$contentCardData");
                Intrinsics.checkNotNullParameter(linkMapper, "$cpBrand2linkInfo");
                List<CpBrandLinkList> cpBrandLinkList = contentCard.getCpBrandLinkList();
                if (cpBrandLinkList != null) {
                    Iterable<CpBrandLinkList> iterable = cpBrandLinkList;
                    // The capacity hint is the list's size when it is a Collection, otherwise 10,
                    // so the list rarely has to grow while it fills.
                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (CpBrandLinkList cpBrandLink : iterable) {
                        // Order is kept: the nth brand entry becomes the nth LinkInfo. A null
                        // returned by the mapper is added as it is.
                        list.add((LinkInfo) linkMapper.invoke(cpBrandLink));
                    }
                }
                // Example: three brand entries give a three-element list, and a null
                // cpBrandLinkList passes null. Tracking runs after opening, with the literal "14"
                // marking this path apart from the "13" of the other kind.
                presenter.openLinkList(cardId, pageTag, list);
                presenter.trackCardEvent(contentCard, sourceId, cardName, cardTag, cardId, "14");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            default: {
                String cardId = this.cardId;
                String sourceId = this.sourceId;
                String cardName = this.cardName;
                String cardTag = this.cardTag;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(contentCard, "$contentCardData");
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(linkMapper, "$cpBrand2linkInfo");
                ButtonInfo button = contentCard.getButton();
                // Only a null button or a null title list sends control to the brand fallback. An
                // empty but non-null title list still takes this branch and yields an empty list.
                if ((button != null ? button.getTitleLinkList() : null) != null) {
                    Iterable<TitleLinkList> titleLinkList = contentCard.getButton().getTitleLinkList();
                    ArrayList<LinkInfo> titleLinks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleLinkList, 10));
                    for (TitleLinkList titleLink : titleLinkList) {
                        String linkType = titleLink.getLinkType();
                        // linkType is only null-checked, so an empty string still reaches
                        // NumberParser.toIntOrNull, unlike the three numeric fields below.
                        Integer linkTypeInt = linkType == null ? null : NumberParser.toIntOrNull(linkType);
                        String link = titleLink.getLink();
                        String appName = titleLink.getAppName();
                        String pkgName = titleLink.getPkgName();
                        String minVersionCode = titleLink.getMinVersionCode();
                        // Null or empty text becomes null without calling the parser. Any other
                        // text goes to NumberParser.toIntOrNull, whose result is stored as it is.
                        Integer minVersionCodeInt = minVersionCode == null || minVersionCode.length() == 0 ? null : NumberParser.toIntOrNull(titleLink.getMinVersionCode());

                        String minAndroidApiLevel = titleLink.getMinAndroidApiLevel();
                        Integer minAndroidApiLevelInt = minAndroidApiLevel == null || minAndroidApiLevel.length() == 0 ? null : NumberParser.toIntOrNull(titleLink.getMinAndroidApiLevel());
                        String type = titleLink.getType();
                        String appId = titleLink.getAppId();
                        String path = titleLink.getPath();
                        String key = titleLink.getKey();
                        String priorityLevel = titleLink.getPriorityLevel();
                        Integer priorityLevelInt = priorityLevel == null || priorityLevel.length() == 0 ? null : NumberParser.toIntOrNull(titleLink.getPriorityLevel());

                        // Arguments follow the LinkInfo constructor order. The seventh slot is
                        // always null on this path, so no TitleLinkList value fills it.
                        titleLinks.add(new LinkInfo(
                            linkTypeInt,
                            link,
                            appName,
                            pkgName,
                            minVersionCodeInt,
                            minAndroidApiLevelInt,
                            null,
                            type,
                            appId,
                            path,
                            key,
                            priorityLevelInt
                        ));
                    }
                    list = titleLinks;
                } else {
                    List<CpBrandLinkList> links = contentCard.getCpBrandLinkList();
                    if (links != null) {
                        Iterable<CpBrandLinkList> iterable = links;
                        list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (CpBrandLinkList cpBrandLink : iterable) {
                            list.add((LinkInfo) linkMapper.invoke(cpBrandLink));
                        }
                    }
                }
                // Opens and tracks the same way as kind 0, but with the literal "13".
                presenter.openLinkList(cardId, pageTag, list);
                presenter.trackCardEvent(contentCard, sourceId, cardName, cardTag, cardId, "13");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
    }
}
