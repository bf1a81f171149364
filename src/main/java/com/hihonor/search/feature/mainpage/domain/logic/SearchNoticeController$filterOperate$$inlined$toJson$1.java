/*
 * Records Map<String, CardListInfo> as its generic superclass argument, so the full map type
 * survives erasure and can be read at runtime.
 */
package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.search.feature.mainpage.data.remote.model.CardListInfo;
import com.hihonor.search.utils.TypeToken;

import java.util.Map;

public final class SearchNoticeController$filterOperate$$inlined$toJson$1 extends TypeToken<Map<String, CardListInfo>> {
}
