/*
 * Captures the generic type SearchConfigRsp in this subclass's superclass signature, where
 * reflection can read it despite type erasure.
 */
package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchConfigRsp;
import com.hihonor.search.utils.TypeToken;

public final class SearchConfigController$handleEscapeRemoteConfig$lambda$0$$inlined$fromJson$1 extends TypeToken<SearchConfigRsp> {
}
