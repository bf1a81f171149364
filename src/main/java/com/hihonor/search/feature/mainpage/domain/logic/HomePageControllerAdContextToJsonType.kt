/*
 * Extends TypeToken with AdContext as its argument, keeping that type in the superclass signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.business.model.AdContext
import com.hihonor.search.utils.TypeToken

class HomePageControllerAdContextToJsonType: TypeToken<AdContext>()
