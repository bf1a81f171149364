/*
 * Extends TypeToken with ResultPageCfg as its type argument, which is kept in this class's
 * superclass signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg
import com.hihonor.search.utils.TypeToken

class CloudCompControllerHandleConfigLambda4ToJsonType : TypeToken<ResultPageCfg>()
