package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.oldbrain.search.model.queryunders.AppSynonyms;
import com.hihonor.search.utils.TypeToken;

/**
 * Type token for AppSynonyms, used when reading it from JSON.
 */
public final class LocalSearchConfigController$updateByOldKit$$inlined$fromJson$1 extends TypeToken<AppSynonyms> {
}
