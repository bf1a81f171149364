/*
 * Keeps Map<String, CardListInfo> reachable at runtime through this class's generic superclass,
 * since a plain Map class token would lose both type arguments.
 */
package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.search.feature.mainpage.data.remote.model.CardListInfo;
import com.hihonor.search.utils.TypeToken;

import java.util.Map;

public final class SearchNoticeController$filterOperate$$inlined$toJson$3 extends TypeToken<Map<String, CardListInfo>> {
}
