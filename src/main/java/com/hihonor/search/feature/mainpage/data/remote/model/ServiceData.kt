/*
 * Mutable subclass of MoreBaseData over ServiceInfoData that adds two nullable strings, both null
 * until set.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.local.model.MoreBaseData
import com.hihonor.search.feature.mainpage.data.local.model.ServiceInfoData

open class ServiceData : MoreBaseData<ServiceInfoData>() {
    var subTpId: String? = null

    var floorStr: String? = null
}
