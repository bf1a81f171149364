/*
 * Encodes Map<String, CardListInfo> in its generic superclass, giving reflection the key and value
 * types that erasure removes from instances.
 */
package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.search.feature.mainpage.data.remote.model.CardListInfo;
import com.hihonor.search.utils.TypeToken;

import java.util.Map;

public final class SearchNoticeController$updateCache$lambda$0$$inlined$toJson$1 extends TypeToken<Map<String, CardListInfo>> {
}
