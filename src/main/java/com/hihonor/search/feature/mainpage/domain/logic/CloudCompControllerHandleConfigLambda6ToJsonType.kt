/*
 * Extends TypeToken with NewResultPageCfg as its type argument, which is kept in this class's
 * superclass signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.NewResultPageCfg
import com.hihonor.search.utils.TypeToken

class CloudCompControllerHandleConfigLambda6ToJsonType : TypeToken<NewResultPageCfg>()
