/*
 * Turns a search head response into an OnlineSearchModel holding an optional top card model and
 * the response's tags. The singleton INSTANCE is used statically, and entityToModel derives the
 * card type from the first top card only, then hands the whole card list and title to
 * TopCardModel.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.mapper;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRsp;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardsVo;

import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.OnlineSearchModel;
import unnamed.TopCardModel;

public final class OnlineSearchMapper {
    public static final OnlineSearchMapper INSTANCE = new OnlineSearchMapper();

    private OnlineSearchMapper() {
    }

    public final OnlineSearchModel entityToModel(SearchHeadRsp searchHeadRsp, boolean keepOriginalType) {
        TopCardModel topCardModel;
        TopCardVos firstTopCard;
        // A null response yields a default-constructed model rather than null.
        if (searchHeadRsp == null) {
            return new OnlineSearchModel();
        }
        TopCardsVo topCardsVo = searchHeadRsp.getTopCardsVo();
        if (topCardsVo == null) {
            topCardModel = null;
        } else {
            List<TopCardVos> topCardVos = topCardsVo.getTopCardVos();
            if (topCardVos == null) {
                firstTopCard = null;
            } else {
                // An empty or missing list leaves no first card, which, like a missing topCardsVo
                // or a missing type, results in a null top card model.
                firstTopCard = CollectionsKt.firstOrNull(topCardVos);
            }
            if (firstTopCard == null) {
                topCardModel = null;
            } else {
                Number topCardType = firstTopCard.getTopCardType();
                if (topCardType != null) {
                    int intValue = topCardType.intValue();
                    // Types 2 and 3 map to 5; type 4 maps to 6 unless the original type is kept
                    if (intValue == 2 || intValue == 3) {
                        intValue = 5;
                    } else if (intValue == 4 && !keepOriginalType) {
                        intValue = 6;
                    }
                    // The full card list is passed, not just the first card. For example, a first
                    // card of type 3 with keepOriginalType false gives a model of type 5 over all
                    // cards, while any type other than 2, 3 or 4 is kept as is.
                    topCardModel = new TopCardModel(intValue, topCardsVo.getTopTitle(), topCardsVo.getTopCardVos(), keepOriginalType);
                } else {
                    topCardModel = null;
                }
            }
        }
        return new OnlineSearchModel(topCardModel, searchHeadRsp.getTagsVo());
    }
}
