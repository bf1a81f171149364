/*
 * Captures List<? extends CardListInfo> with its wildcard bound in the superclass signature, so
 * reflection sees the element bound rather than a raw List.
 */
package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.search.feature.mainpage.data.remote.model.CardListInfo;
import com.hihonor.search.utils.TypeToken;

import java.util.List;

public final class SearchNoticeController$updateCache$$inlined$toJson$1 extends TypeToken<List<? extends CardListInfo>> {
}
