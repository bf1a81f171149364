package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.search.feature.mainpage.data.remote.model.LocalSearchConfigRsp;
import com.hihonor.search.utils.TypeToken;

/**
 * Type token for LocalSearchConfigRsp, used when reading it from JSON.
 */
public final class LocalSearchConfigController$handleLocalSearchConfig$lambda$0$$inlined$fromJson$1
        extends TypeToken<LocalSearchConfigRsp> {
}
