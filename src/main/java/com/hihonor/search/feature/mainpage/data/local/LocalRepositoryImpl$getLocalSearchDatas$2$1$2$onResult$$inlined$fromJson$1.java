/*
 * Empty subclass that fixes TypeToken's type argument to BrainResultBean, so the argument is kept
 * in its generic superclass.
 */
package com.hihonor.search.feature.mainpage.data.local;

import com.hihonor.search.feature.mainpage.data.local.model.BrainResultBean;
import com.hihonor.search.utils.TypeToken;

public final class LocalRepositoryImpl$getLocalSearchDatas$2$1$2$onResult$$inlined$fromJson$1 extends TypeToken<BrainResultBean> {
}
