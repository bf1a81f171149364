/*
 * Captures the full type List<? extends NegativeFeedBack>, wildcard included, in this subclass's
 * superclass signature so reflection can read it at runtime.
 */
package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.search.feature.mainpage.data.remote.model.NegativeFeedBack;
import com.hihonor.search.utils.TypeToken;

import java.util.List;

public final class SearchConfigController$handleRemoteConfig$lambda$3$$inlined$toJson$1 extends TypeToken<List<? extends NegativeFeedBack>> {
}
