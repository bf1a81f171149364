/*
 * Same empty TypeToken subclass for BrainResultBean, kept as its own class for a separate result
 * callback.
 */
package com.hihonor.search.feature.mainpage.data.local;

import com.hihonor.search.feature.mainpage.data.local.model.BrainResultBean;
import com.hihonor.search.utils.TypeToken;

public final class LocalRepositoryImpl$getLocalSearchDatas$2$1$3$onResult$$inlined$fromJson$1 extends TypeToken<BrainResultBean> {
}
