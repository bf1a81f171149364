/*
 * Keeps the element type of List<CardListInfo> reachable through the generic superclass, which a
 * plain List class token would lose to erasure.
 */
package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.search.feature.mainpage.data.remote.model.CardListInfo;
import com.hihonor.search.utils.TypeToken;

import java.util.List;

public final class SearchNoticeController$filterSearchNoticeData$$inlined$toJson$1 extends TypeToken<List<CardListInfo>> {
}
