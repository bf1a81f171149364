/*
 * Extends TypeToken with ActivePageCfg as its type argument, which is kept in this class's
 * superclass signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg
import com.hihonor.search.utils.TypeToken

class CloudCompControllerHandleConfigLambda0ToJsonType : TypeToken<ActivePageCfg>()
