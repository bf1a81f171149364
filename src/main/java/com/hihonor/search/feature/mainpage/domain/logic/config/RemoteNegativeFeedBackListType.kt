/*
 * Module-internal TypeToken subclass whose supertype carries the generic type
 * List<NegativeFeedBack>.
 */
package com.hihonor.search.feature.mainpage.domain.logic.config

import com.hihonor.search.feature.mainpage.data.remote.model.NegativeFeedBack
import com.hihonor.search.utils.TypeToken

internal class RemoteNegativeFeedBackListType : TypeToken<List<NegativeFeedBack>>()
