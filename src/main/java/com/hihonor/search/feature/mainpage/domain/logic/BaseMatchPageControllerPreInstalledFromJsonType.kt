/*
 * Extends TypeToken with LocalSearchConfigRsp as its argument, recording that type in the class
 * signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.LocalSearchConfigRsp
import com.hihonor.search.utils.TypeToken

class BaseMatchPageControllerPreInstalledFromJsonType: TypeToken<LocalSearchConfigRsp>()
